/*
 * Shows one vehicle's name, seats, luggage, description, image and a list of fare rows. Callers
 * pass the vehicle and a fare JSON through the setters before the view exists, and onViewCreated
 * then runs bindDetails once. bindDetails reads the currency, distance unit and booking from the
 * presenter and builds ItemValue rows. These come from the booking's package rate for hourly
 * bookings, or else from the fee entry matching the currency. It then inflates one row view per
 * item into the fare container held by the binding that createBinding stored.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonElement;
import com.qupworld.plush.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public final class VehicleDetailFragment extends BaseFragment<VehicleDetailContract> {

  /**
   * Set by createBinding; bindDetails dereferences it without a check, so it must run after
   * createBinding.
   */
  public FragmentVehicleDetailBinding binding;

  /**
   * When either this or fareJson is null, bindDetails returns before touching any view.
   */
  public VehicleInfo vehicle;
  /**
   * Read as a JSON object keyed by vehicle type; bindDetails looks up the current vehicle's entry
   * by that key.
   */
  public JsonElement fareJson;

  @Inject
  public VehicleDetailFragment() {
    // no dependency needed
  }


  @Override
  public int getLayoutId() {
    return R.layout.vehicle_detail_item_frag;
  }


  @Override
  public ViewBinding createBinding(LayoutInflater inflater) {
    binding = FragmentVehicleDetailBinding.inflate(inflater);
    return binding;
  }

  public final VehicleInfo getVehicle() {
    return vehicle;
  }

  // A missing amount does not count as zero.
  private static boolean isZero(Double value) {
    // Because of this, the fare checks below treat a null amount as present: !isZero(null) is
    // true, so a row is still added with that null passed to formatCurrency.
    return value != null && value == 0.0;
  }

  /**
   * Early returns leave views partly bound: if no fare entry parses, the name, seats and
   * description are already set, but no image is requested and no fare rows are added.
   */
  public final void bindDetails() {
    final VehicleInfo vehicle = this.vehicle;
    if (vehicle == null) {
      return;
    }
    final JsonElement fareJson = this.fareJson;
    if (fareJson == null) {
      return;
    }
    // The vehicle type is the key into fareJson, so a missing type stops binding entirely.
    final String vehicleId = vehicle.getVehicleType();
    if (vehicleId == null) {
      return;
    }
    binding.tvVehicleName.setText(vehicle.getDisplayName());
    binding.tvSeat.setText(vehicle.getMaxPassengersStr());
    // Super-helper vehicles hide both seat and luggage texts; all others show them.
    if (vehicle.getSuperHelper()) {
      ViewExtensions.hide(binding.tvSeat);
      ViewExtensions.hide(binding.tvLuggage);
    } else {
      ViewExtensions.show(binding.tvSeat);
      ViewExtensions.show(binding.tvLuggage);
    }
    final String promotionText = vehicle.getShortDesc();
    // With no description, tvDescription keeps whatever visibility the layout gives it.
    if (promotionText != null && !TextUtils.isEmpty(promotionText)) {
      //display the short description if available
      ViewExtensions.show(binding.tvDescription);
      binding.tvDescription.setText(vehicle.getShortDesc());
    }
    final VehicleFareInfo fareInfo = VehicleFareInfo.Companion.parse(fareJson.getAsJsonObject().get(vehicleId));
    if (fareInfo == null) {
      return;
    }
    // A missing luggage count clears the text rather than showing "null".
    binding.tvLuggage.setText(fareInfo.getMaxLuggages() == null ? null : fareInfo.getMaxLuggages().toString());
    // The string passed to s is the presenter's image base URL followed directly by the vehicle's
    // image path, with no separator added.
    bv2.x(getActivity())
        .s(getPresenter().getImageBaseUrl() + (vehicle.getImage()))
        .L()
        .l(new h27<Bitmap>() {
          @Override
          public void b(final Bitmap bitmap, final cv2<? super Bitmap> glideAnimation) {
            // The result can arrive after the fragment is detached, so the bitmap is set only
            // while it is still added.
            if (isAdded() && bitmap != null) {
              binding.ivVehicle.setImageBitmap(bitmap);
            }
          }
        });
    final String currency = getPresenter().getCurrencyIso();
    final String distanceUnit = getPresenter().getDistanceUnit();
    // No break in the loop, so when several fees share the currency the last one wins; it stays
    // null if none match or the fare or list is missing.
    VehicleFareInfo.CurrencyFee perCurrencyFare = null;
    final VehicleFareInfo.FareInfo fare = fareInfo.getFare();
    if (fare != null) {
      final List<VehicleFareInfo.CurrencyFee> fees = fare.getFeesByCurrencies();
      if (fees != null) {
        for (final VehicleFareInfo.CurrencyFee f : fees) {
          if (Objects.equals(currency, f.getCurrencyISO())) {
            perCurrencyFare = f;
          }
        }
      }
    }
    final ArrayList<ItemValue> items = new ArrayList<>();
    // Hourly bookings with a package rate take the first branch, other bookings with a matching
    // fee take the second, and all the rest hide the fare container.
    final boolean packageBooking = getPresenter().getBooking().isHourly();
    PriceEstimate packageRate = getPresenter().getBooking().getPackageRate();
    if (packageBooking && packageRate != null) {
      ViewExtensions.show(binding.tvPackageName);
      binding.tvPackageName.setText(packageRate.getName());
      final boolean convertToKilometers = getPresenter().shouldConvertDistance();
      // Used below without a null check, so the package must have a fee entry for this currency.
      final PriceEstimate.CurrencyFee rate = packageRate.feeByCurrencies(currency);
      final String unit;
      final double extraDistance;
      final String coverDistance;
      // For miles with conversion on, the per-distance value is scaled by 1.609344 (2.0 becomes
      // 3.218688), and the covered distance is divided by it (16.09344 becomes 10).
      if (Objects.equals(distanceUnit, "mi")) {
        unit = getString(R.string.mi);
        final double d = rate.getExtraDistance();
        extraDistance = convertToKilometers ? d * 1609.344 / 1000 : d;
        final double cd = packageRate.getCoveredDistance();
        final double d1 = convertToKilometers ? cd * 1000 / 1609.344 : cd;
        coverDistance = String.format("%s " + getString(R.string.mi), CurrencyFormatter.INSTANCE.formatNumber(d1));
      } else {
        // Any unit other than "mi", including null, uses kilometres and the raw values.
        unit = getString(R.string.km);
        extraDistance = rate.getExtraDistance();
        coverDistance = String.format("%s " + getString(R.string.km), CurrencyFormatter.INSTANCE.formatNumber(packageRate.getCoveredDistance()));
      }
      final String unitTime;
      // The duration type is matched ignoring case: "Day" gives day, "MINUTE" gives minute, and
      // null or any other value gives hour.
      if (packageRate.getExtraDurationType() != null &&
          Objects.equals(packageRate.getExtraDurationType().toLowerCase(Locale.ROOT), "day")) {
        unitTime = getString(R.string.day);
      } else if (packageRate.getExtraDurationType() != null &&
          Objects.equals(packageRate.getExtraDurationType().toLowerCase(Locale.ROOT), "minute")) {
        unitTime = getString(R.string.minute);
      } else {
        unitTime = getString(R.string.hour);
      }
      final String perExtraTime = getString(R.string.fare_per_extra, unitTime);
      final String extraDuration = CurrencyFormatter.INSTANCE.formatCurrency(currency, rate.getExtraDuration());
      // Rows with a null resId carry their title in str instead; the row loop shows str over the
      // resource title.
      items.add(new ItemValue(
          null,
          extraDuration,
          perExtraTime
      ));
      items.add(new ItemValue(
          R.string.distance_coverage,
          coverDistance,
          null
      ));
      final String perExtraDistance = getString(R.string.fare_per_extra, unit);
      final String extraDist = CurrencyFormatter.INSTANCE.formatCurrency(currency, extraDistance);
      items.add(new ItemValue(
          null,
          extraDist,
          perExtraDistance
      ));
      // A base fee row appears only for a positive amount.
      if (rate.getBasedFee() > 0) {
        final String baseCharge = CurrencyFormatter.INSTANCE.formatCurrency(currency, rate.getBasedFee());
        items.add(new ItemValue(
            R.string.base_fare,
            baseCharge,
            null
        ));
      }
    } else if (perCurrencyFare != null) {
      // A null scheduled time means an immediate booking, so each pair below picks its "Now" or
      // its "Reservation" amount.
      final Date reserveDate = getPresenter().getBooking().getScheduledTime();
      if (!isZero(perCurrencyFare.getMinNow()) && reserveDate == null) {
        items.add(
            new ItemValue(
                R.string.minimum_fare,
                CurrencyFormatter.INSTANCE.formatCurrency(currency, perCurrencyFare.getMinNow()),
                null
            )
        );
      }
      if (!isZero(perCurrencyFare.getMinReservation()) && reserveDate != null) {
        items.add(
            new ItemValue(
                R.string.minimum_fare_reservation,
                CurrencyFormatter.INSTANCE.formatCurrency(currency, perCurrencyFare.getMinReservation()),
                null
            )
        );
      }
      // The else-if together with the opposite date conditions allows at most one base fare row.
      if (!isZero(perCurrencyFare.getStartingNow()) && reserveDate == null) {
        items.add(
            new ItemValue(
                R.string.base_fare,
                CurrencyFormatter.INSTANCE.formatCurrency(currency, perCurrencyFare.getStartingNow()),
                null
            )
        );
      } else if (!isZero(perCurrencyFare.getStartingReservation()) && reserveDate != null) {
        items.add(
            new ItemValue(
                R.string.base_fare,
                CurrencyFormatter.INSTANCE.formatCurrency(currency, perCurrencyFare.getStartingReservation()),
                null
            )
        );
      }
      // Any unit other than "km", including null, is labelled per mile.
      final int perDistance = Objects.equals(distanceUnit, "km")
          ? R.string.per_kilometre
          : R.string.per_mile;

      // Prefers the fee after the second distance and falls back to the second-distance fee; both
      // zero gives null. For example, 0.0 and 1.5 yield 1.5 formatted.
      final String fees = !isZero(perCurrencyFare.getFeeAfterSecondDistance())
          ? CurrencyFormatter.INSTANCE.formatCurrency(currency, perCurrencyFare.getFeeAfterSecondDistance())
          : (
              !isZero(perCurrencyFare.getFeeSecondDistance()) ?
                  CurrencyFormatter.INSTANCE.formatCurrency(currency, perCurrencyFare.getFeeSecondDistance()) :
                  null
          );

      // The per-distance row is added only when the formatted text is non-empty.
      if (fees != null && !TextUtils.isEmpty(fees)) {
        items.add(
            new ItemValue(
                perDistance,
                fees,
                null
            )
        );
      }
      if (!isZero(perCurrencyFare.getFeePerMinute())) {
        items.add(
            new ItemValue(
                R.string.per_minute,
                CurrencyFormatter.INSTANCE.formatCurrency(currency, perCurrencyFare.getFeePerMinute()),
                null
            )
        );
      }
    } else {
      // Items stays empty here, yet it can still get the all-inclusive row below, which is added
      // into this hidden container.
      ViewExtensions.gone(binding.cstFareInfo);
     }
    // The estimate text is the formatted fare, replaced by a markup fare when both the markup
    // estimate and the ETA fare are positive; a missing markup amount counts as 0.
    final BookEtaInfo bm = vehicle.getBookETA();
    final Double fare_min_max = bm != null ? bm.getEtaFare() : null;
    String fare_as_directed = bm != null ? CurrencyFormatter.INSTANCE.formatCurrency(
        bm.getCurrencyISO(), bm.getFare()
    ) : null;
    if (bm != null && bm.getMarkupEstimate() != null && bm.getMarkupEstimate().doubleValue() > 0 &&
        fare_min_max != null && fare_min_max > 0) {
      fare_as_directed = CurrencyFormatter.INSTANCE.formatMarkupFare(
          bm.getMarkupEstimateAmount() != null ? bm.getMarkupEstimateAmount() : 0,
          fare_min_max,
          bm.getCurrencyISO()
      );
    }
    // Holds the single estimate string; removing it leaves the list empty, which the all-inclusive
    // row turns into a null value.
    final ArrayList<String> fares = new ArrayList<>();
    fares.add(fare_as_directed);
    // Only ONEWAY is in this list.
    final List<RideEstimate.RideType> rideTypes = new ArrayList(Arrays.asList(RideEstimate.RideType.ONEWAY));
    // the estimated fare is left out for one-way rides with rate type 2, or when the presenter hides fares
    if (rideTypes.contains(getPresenter().getBooking().getServiceMode()) && bm != null && bm.getTypeRate() == 2) {
      fares.remove(fare_as_directed);
    } else if (getPresenter().shouldHideFare()) {
      fares.remove(fare_as_directed);
    }
    // Flat-rate and round-trip rates discard every row built above and show a single all-inclusive
    // row with the estimate.
    final Integer typeRate = bm != null ? bm.getTypeRate() : null;
    final Booking.RateType type = typeRate != null ? Booking.RateType.Companion.fromValue(
        typeRate
    ) : null;
    if (type != null && Arrays.asList(
        Booking.RateType.FLAT_RATE,
        Booking.RateType.ROUND_TRIP
    ).contains(type)) {
      items.clear();
      items.add(new ItemValue(
          R.string.all_inclusive_rates,
          fares.isEmpty() ? null : fares.get(0),
          null
      ));
    }
    // The resource title is set first and then overridden by a non-empty str. Rows are appended
    // without clearing cstFareInfo, so each bindDetails call adds its rows after any that are
    // already there.
    for (ItemValue item : items) {
      final ItemFareInfoBinding itemBinding = ItemFareInfoBinding.inflate(getLayoutInflater());
      if (item.getResId() != null) itemBinding.tvTitle.setText(item.getResId());
      if (item.getStr() != null && !TextUtils.isEmpty(item.getStr())) {
        itemBinding.tvTitle.setText(item.getStr());
      }
      itemBinding.tvValue.setText(item.getValue());
      binding.cstFareInfo.addView(itemBinding.getRoot());
    }
  }

  /**
   * Must be set before onViewCreated; later calls change nothing on screen unless bindDetails runs
   * again.
   */
  public final void setFareJson(JsonElement fareJson) {
    this.fareJson = fareJson;
  }

  public final void setVehicle(VehicleInfo vehicle) {
    this.vehicle = vehicle;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the superclass setup, so the view and binding exist when rows are inflated.
    bindDetails();
  }

  // Simple data class to represent a row in the fare list.
  public static final class ItemValue {
    /**
     * A string resource used as the row title, or null when str supplies it.
     */
    public final Integer resId;
    public final String value;
    /**
     * Title text that, when non-empty, takes precedence over resId.
     */
    public final String str;

    public ItemValue(Integer resId, String value, String str) {
      this.resId = resId;
      this.value = value;
      this.str = str;
    }

    public final Integer getResId() {
      return this.resId;
    }


    public final String getStr() {
      return this.str;
    }

    public final String getValue() {
      return this.value;
    }

    /**
     * Compares all three fields null-safely, matching hashCode.
     */
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ItemValue)) {
        return false;
      }
      ItemValue that = (ItemValue) other;
      if (!Objects.equals(this.resId, that.resId)) {
        return false;
      }
      if (!Objects.equals(this.value, that.value)) {
        return false;
      }
      if (!Objects.equals(this.str, that.str)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      // Null fields contribute 0, so a row with all three fields null hashes to 0.
      int result = this.resId == null ? 0 : this.resId.hashCode();
      result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
      result = result * 31 + (this.str == null ? 0 : this.str.hashCode());
      return result;
    }

    public String toString() {
      return "ItemValue(resId=" + this.resId + ", value=" + this.value + ", str=" + this.str + ")";
    }
  }
}
