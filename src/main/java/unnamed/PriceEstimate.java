/*
 * A serializable price estimate, filled through setters or by Gson, which maps the id field from
 * the JSON key "_id". Its identity is the id alone: equals and hashCode ignore every other field,
 * so two estimates with the same id but different prices count as equal. feeByCurrencies looks a
 * currency code up in the per-currency fee list and falls back to an empty CurrencyFee instead of
 * returning null. isDaily tests the type string against "day".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class PriceEstimate implements Serializable {

   /**
    * May be null; feeByCurrencies treats a null list the same as one with no match.
    */
   private List<CurrencyFee> feesByCurrencies;
   @SerializedName("_id")
   private String id;
   private String name;
   private String type;
   private double value;
   private double duration;
   private double coveredDistance;
   private BookEtaInfo estimate;
   private VehicleInfo vehicleNear;
   /**
    * Held as a boxed Double so it can be null, unlike the primitive value, duration and distance
    * fields, which default to 0.0.
    */
   private Double basedFee;
   private String extraDurationType;

   public final Double getBasedFee() {
      return this.basedFee;
   }

   public final double getCoveredDistance() {
      return this.coveredDistance;
   }

   public final double getDuration() {
      return this.duration;
   }

   public final BookEtaInfo getEstimate() {
      return this.estimate;
   }

   public final String getExtraDurationType() {
      return this.extraDurationType;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getType() {
      return this.type;
   }

   public final double getValue() {
      return this.value;
   }

   public final VehicleInfo getVehicleNear() {
      return this.vehicleNear;
   }

   public final boolean isDaily() {
      String type = this.type;
      // Throws NullPointerException when type was never set. The match ignores case, so "DAY" and
      // "Day" both count as daily.
      Intrinsics.checkNotNull(type);
      return StringsKt.equals("day", type, true);
   }

   public final void setBasedFee(Double basedFee) {
      this.basedFee = basedFee;
   }

   public final void setCoveredDistance(double coveredDistance) {
      this.coveredDistance = coveredDistance;
   }

   public final void setDuration(double duration) {
      this.duration = duration;
   }

   public final void setEstimate(BookEtaInfo estimate) {
      this.estimate = estimate;
   }

   public final void setExtraDurationType(String extraDurationType) {
      this.extraDurationType = extraDurationType;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setType(String type) {
      this.type = type;
   }

   public final void setValue(double value) {
      this.value = value;
   }

   public final void setVehicleNear(VehicleInfo vehicleNear) {
      this.vehicleNear = vehicleNear;
   }

   @Override
   public boolean equals(Object other) {
      // Only the id is compared; two estimates whose ids are both null are equal.
      boolean isEstimate = other instanceof PriceEstimate;
      boolean result = false;
      if (isEstimate) {
         String id = this.id;
         result = Intrinsics.areEqual(((PriceEstimate)other).id, id);
      }

      return result;
   }

   @Override
   public int hashCode() {
      String id = this.id;
      int hash;
      // A null id hashes to 0, which matches equals treating two null ids as equal.
      if (id != null) {
         hash = id.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public final CurrencyFee feeByCurrencies(String currencyISO) {
      Intrinsics.checkNotNullParameter(currencyISO, "currencyISO");
      List<CurrencyFee> fees = this.feesByCurrencies;
      if (fees != null) {
         Iterator<CurrencyFee> iterator = fees.iterator();

         while(iterator.hasNext()) {
            CurrencyFee fee = iterator.next();
            // The first fee whose code matches wins, so a duplicate code later in the list is
            // never returned. A fee with a null code never matches, because the argument is
            // checked to be non-null.
            if (Intrinsics.areEqual(currencyISO, fee.getCurrencyISO())) {
               return fee;
            }
         }
      }

      // Fallback when there is no list or no match: a fresh CurrencyFee with every double at 0.0
      // and a null code, so callers never receive null.
      return new CurrencyFee();
   }

   /**
    * Declared as a non-static inner class, so each instance holds a reference to its enclosing
    * PriceEstimate; the fallback in feeByCurrencies is bound to this estimate.
    */
   public final class CurrencyFee implements Serializable {
      private double basedFee;
      private String currencyISO;
      private double extraDistance;
      private double extraDuration;

      public final double getBasedFee() {
         return this.basedFee;
      }

      public final String getCurrencyISO() {
         return this.currencyISO;
      }

      public final double getExtraDistance() {
         return this.extraDistance;
      }

      public final double getExtraDuration() {
         return this.extraDuration;
      }

      public final void setBasedFee(double basedFee) {
         this.basedFee = basedFee;
      }

      public final void setCurrencyISO(String currencyISO) {
         this.currencyISO = currencyISO;
      }

      public final void setExtraDistance(double extraDistance) {
         this.extraDistance = extraDistance;
      }

      public final void setExtraDuration(double extraDuration) {
         this.extraDuration = extraDuration;
      }
   }
}
