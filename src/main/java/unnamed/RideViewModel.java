/*
 * Holds the state of one ride booking while it is being built: places and stops, trip and rate
 * types, vehicle choice, payment and driver details, and observable values that publish estimates,
 * vehicle types, quote state and stops to observers. Most members are plain getters and setters
 * over public fields. The rest derive answers from several fields at once; isHourly,
 * isPrepaidRide, isWalletSufficient and getCurrencyCode read the latest published estimate or the
 * trip fields. findPackageRates links package rates to vehicles through the published vehicle
 * types, and reset clears the booking-specific fields between bookings while leaving others in
 * place.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Marked as a singleton for the injector, so every user of the injected instance sees the same
 * values until they are reset or overwritten.
 */
@Singleton
public final class RideViewModel {
    public static final Companion companion = new Companion(null);
    public String airportCode;
    public String airportName;
    public final ObservableValue<Boolean> isPending = new ObservableValue<>();
    /**
     * One of the three fields isHourly checks; reset does not touch it, and its setter rejects
     * null.
     */
    public Booking.RateType rideMode = Booking.RateType.REGULAR;
    public boolean isSharing;
    public Booking.TripType tripType = Booking.TripType.ONE_WAY;
    public Integer extraCount;
    public int seatCount;
    /**
     * Starts at -1 and is not changed by reset.
     */
    public int selectedIndex = -1;
    public long etaMillis;
    public int etaMinutes;
    public double distanceKm;
    /**
     * Starts at 1, and reset restores 1; isMultiSeat is true only when it equals exactly 2.
     */
    public int passengerCount = 1;
    public Integer minSeats;
    public Integer maxSeats;
    /**
     * Another field isHourly checks; reset sets it to null.
     */
    public RideEstimate.RideType serviceMode;
    public String destination = "";
    public String destinationNote;
    public String note;
    public String vehicleType;
    public String origin = "";
    public String vehiclePlate;
    public String vehicleModel;
    public String driverName;
    public String driverPhone;
    /**
     * Only set through setCurrency; getCurrencyCode does not read it but takes the code from the
     * published estimate.
     */
    public String currency = "";
    public String surge = "";
    public Promotion promotion;
    public boolean isScheduled;
    public boolean isPaying;
    public boolean isConfirmed;
    /**
     * Backs setPrepaid and isPrepaid, not the isPrepaid field below.
     */
    public Boolean isFavorite;
    /**
     * Set by setPrepaidFlag and read by isPrepaidRide, where null counts as false.
     */
    public Boolean isPrepaid;
    public Boolean prepaidOption;
    public Boolean prepaidState;
    /**
     * While true, reset keeps the published estimate.
     */
    public boolean isLoading;
    public String label = "";
    public boolean isAvailable = true;
    public boolean isVisible = true;
    public PaymentMethod selectedCard;
    public List<PaymentMethod> paymentOptions;
    public PaymentMethods paymentMethods;
    public Passenger passenger;
    public Date scheduledTime;
    public BookEtaInfo coupon;
    public RideEstimate.RateType category;
    public LatLng pickupLatLng;
    public LatLng destinationLatLng;
    public FeedDestination pickupStop;
    /**
     * Its last element is treated as the final stop by getLastStop, and getIntermediateStops
     * returns the others; null and empty both mean no stops.
     */
    public ArrayList<FeedDestination> intermediateStops;
    public AppSettings.AdditionalService providerOption;
    public ArrayList<Extra> extras;
    /**
     * Cleared by removeVehicleIfUnavailable when the vehicle no longer offers it; isPrepaidRide
     * needs its id.
     */
    public PriceEstimate packageRate;
    public String token;
    public final ObservableValue<quoteState> quoteStateLiveData = new ObservableValue<>();
    public final ObservableValue<ArrayList<FeedDestination>> stopsLiveData = new ObservableValue<>();
    /**
     * Final list exposed directly by getVehicleTypes; only reset empties it here.
     */
    public final ArrayList<VehicleMarker> vehicleList = new ArrayList<>();
    public final ObservableValue<QuoteResponse.PaymentMethod> quoteResult = new ObservableValue<>();
    /**
     * The list findPackageRates searches for a matching vehicle type.
     */
    public final ObservableValue<ArrayList<VehicleInfo>> vehicleTypesLiveData = new ObservableValue<>();
    public final ObservableValue<kotlin.Pair<String, Boolean>> pairLiveData = new ObservableValue<>();
    public final ObservableValue<String> stringLiveData = new ObservableValue<>();
    /**
     * Latest estimate; getCurrencyCode, isWalletSufficient and setEstimates all read it.
     */
    public final ObservableValue<RideEstimate> estimateLiveData = new ObservableValue<>();
    public final ObservableValue<kotlin.Pair<Boolean, Long>> pendingLiveData = new ObservableValue<>();
    /** The payment chosen for the booking, and whether it was chosen on the business page. */
    public final ObservableValue<PaymentMethod> selectedPaymentLiveData = new ObservableValue<>();
    public boolean isBusinessPayment;
    public boolean isWalletBalancePositive;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    @Inject
    public RideViewModel() {
    }

    /**
     * Observables are emptied, most nullable fields set to null, passengerCount goes back to 1,
     * and isAvailable and isVisible go back to true. tripType, rideMode, origin, destination,
     * pickupLatLng, driverPhone, selectedIndex, isPrepaid, prepaidOption and the payment-choice
     * observables keep their values, so a caller that needs them fresh must set them itself.
     */
    public final void reset() {
        this.passengerCount = 1;
        this.vehicleList.clear();
        this.quoteStateLiveData.clear();
        this.pairLiveData.clear();
        // While an estimate load is in progress, the current estimate is kept, so setEstimates can
        // still carry booking ETAs over from it.
        if (!this.isLoading) {
            this.estimateLiveData.clear();
        }
        this.destinationLatLng = null;
        this.stopsLiveData.clear();
        this.paymentMethods = null;
        this.extras = null;
        this.coupon = null;
        this.packageRate = null;
        this.passenger = null;
        this.pickupStop = null;
        // Sets the list to null instead of clearing it as clearStops does, so a list handed out
        // earlier by getStops keeps its contents.
        this.intermediateStops = null;
        this.providerOption = null;
        this.airportCode = null;
        this.airportName = null;
        this.vehicleType = null;
        this.scheduledTime = null;
        this.vehiclePlate = null;
        this.vehicleModel = null;
        this.driverName = null;
        this.token = null;
        this.isSharing = false;
        this.isScheduled = false;
        this.selectedCard = null;
        this.paymentOptions = null;
        this.minSeats = null;
        this.maxSeats = null;
        this.promotion = null;
        this.serviceMode = null;
        this.prepaidState = null;
        this.category = null;
        this.extraCount = null;
        this.isAvailable = true;
        this.isVisible = true;
        this.isFavorite = null;
        this.vehicleTypesLiveData.clear();
    }

    public final boolean isBusinessPayment() {
        return this.isBusinessPayment;
    }

    public final void setBusinessPayment(boolean z) {
        this.isBusinessPayment = z;
    }

    public final void clearSelectedPayment(PaymentMethod paymentMethod) {
        // Sets the selection observable to whatever the caller passes; the method only clears the
        // selection when that argument does.
        this.selectedPaymentLiveData.setValue(paymentMethod);
    }

    /** The payment choice is open while this holds true; cancelling it drops the value. */
    public final ObservableValue<Boolean> getPendingState() {
        return this.isPending;
    }

    public final boolean isWalletBalancePositive() {
        return this.isWalletBalancePositive;
    }

    public final void setWalletBalancePositive(boolean z) {
        this.isWalletBalancePositive = z;
    }

    /** The wallet holds the chosen vehicle type's estimated fare in the estimate's currency. */
    public final boolean isWalletSufficient() {
        // The balance is converted using the estimate's currency code; with no payment methods
        // loaded there is no balance and the result is false.
        CurrencyValue balance = this.paymentMethods == null ? null : PaymentMethodsExt.toCurrencyValue(this.paymentMethods, getCurrencyCode());
        RideEstimate estimate = this.estimateLiveData.getValue();
        // Looks up the estimate entry for the chosen vehicle type; without an estimate or a chosen
        // type the result is false.
        VehicleInfo vehicle = estimate == null || this.vehicleType == null ? null : estimate.getVehicleNearByType(this.vehicleType);
        BookEtaInfo eta = vehicle == null ? null : vehicle.getBookETA();
        // The comparison is inclusive; for example, a balance of 12.5 against a fare of 12.5
        // counts as enough.
        return balance != null && eta != null && balance.getValue() >= eta.getFare();
    }

    public final ObservableValue<kotlin.Pair<Boolean, Long>> getPendingStateLiveData() {
        return this.pendingLiveData;
    }

    public final String getVehicleModel() {
        return this.vehicleModel;
    }

    public final void setVehicleModel(String str) {
        this.vehicleModel = str;
    }

    public final String getVehiclePlate() {
        return this.vehiclePlate;
    }

    public final void setVehiclePlate(String str) {
        this.vehiclePlate = str;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final void setDriverName(String str) {
        this.driverName = str;
    }

    public final String getDriverPhone() {
        return this.driverPhone;
    }

    public final void setDriverPhone(String str) {
        this.driverPhone = str;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public final RideEstimate.RateType getCategory() {
        return this.category;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        // Kotlin null check: passing null throws instead of storing it, so label never holds null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.label = str;
    }

    /** Calls {@link #findPackageRates} with the package rate id defaulted to null when bit 2 of the mask is set. */
    public static ArrayList findPackageRatesDefault(RideViewModel rideViewModel, VehicleInfo vehicleInfo, String packageRateId, int i, Object obj) {
        // Bit 2 of the mask selects the default; a mask of 2 passes null instead of packageRateId,
        // and a mask of 0 passes packageRateId through.
        return rideViewModel.findPackageRates(vehicleInfo, (i & 2) != 0 ? null : packageRateId);
    }

    /**
     * Drops the chosen package rate unless three things hold: the ride is hourly, the rates found
     * for the vehicle are non-empty, and they pass the contains check against it.
     */
    public final void removeVehicleIfUnavailable(VehicleInfo vehicleNear) {
        Intrinsics.checkNotNullParameter(vehicleNear, "vehicleNear");
        // Looks up the vehicle without a package rate filter. As side effects of findPackageRates,
        // this also updates the vehicle's duration and links the found rates to it.
        Collection findPackageRatesDefault = findPackageRatesDefault(this, vehicleNear, null, 2, null);
        // Any one failing condition clears the rate; for example, a ride that is not hourly always
        // loses it, even when the vehicle offers it. The contains check uses equals.
        if (!isHourly() || findPackageRatesDefault == null || findPackageRatesDefault.isEmpty() || !CollectionsKt.contains(findPackageRatesDefault, this.packageRate)) {
            this.packageRate = null;
        }
    }

    public final void setServiceMode(RideEstimate.RideType rideType) {
        this.serviceMode = rideType;
    }

    public final void setPrepaidFlag(Boolean bool) {
        this.isPrepaid = bool;
    }

    public final PriceEstimate getPackageRate() {
        return this.packageRate;
    }

    public final void setPackageRate(PriceEstimate priceEstimate) {
        this.packageRate = priceEstimate;
    }

    public final Booking.TripType getTripType() {
        return this.tripType;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final void setOrigin(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.origin = str;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final void setDestination(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.destination = str;
    }

    public final Date getScheduledTime() {
        return this.scheduledTime;
    }

    public final void setScheduledTime(Date date) {
        this.scheduledTime = date;
    }

    public final int getPassengerCount() {
        return this.passengerCount;
    }

    public final int getSeatCount() {
        return this.seatCount;
    }

    public final void setSeatCount(int i) {
        this.seatCount = i;
    }

    public final ObservableValue<ArrayList<FeedDestination>> getStopsLiveData() {
        return this.stopsLiveData;
    }

    public final boolean isConfirmed() {
        return this.isConfirmed;
    }

    public final void setConfirmed(boolean z) {
        this.isConfirmed = z;
    }

    public final ObservableValue<QuoteResponse.PaymentMethod> getQuoteResult() {
        return this.quoteResult;
    }

    public final void setPaying(boolean z) {
        this.isPaying = z;
    }

    public final Promotion getPromotion() {
        return this.promotion;
    }

    public final void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final void setAvailable(boolean z) {
        this.isAvailable = z;
    }

    public final ArrayList<VehicleMarker> getVehicleTypes() {
        return this.vehicleList;
    }

    public final ObservableValue<quoteState> getQuoteStateLiveData() {
        return this.quoteStateLiveData;
    }

    public final ObservableValue<ArrayList<VehicleInfo>> getVehicleTypesLiveData() {
        return this.vehicleTypesLiveData;
    }

    public final ObservableValue<kotlin.Pair<String, Boolean>> getPairLiveData() {
        return this.pairLiveData;
    }

    public final ObservableValue<String> getStringLiveData() {
        return this.stringLiveData;
    }

    /** Publishes new estimates, carrying over the booking ETA of vehicle types already known. */
    public final void setEstimates(RideEstimate vehicleDriverNear) {
        Intrinsics.checkNotNullParameter(vehicleDriverNear, "vehicleDriverNear");
        // The previous estimate is read before the new one is published, because it is the source
        // of the ETAs to carry over.
        RideEstimate value = this.estimateLiveData.getValue();
        for (VehicleInfo next : vehicleDriverNear.getVehicleTypes()) {
            List<VehicleInfo> vehicleTypes;
            Integer valueOf;
            if (value != null && (vehicleTypes = value.getVehicleTypes()) != null) {
                // indexOf relies on VehicleInfo equality, so a type counts as known when it equals
                // an old entry, not only when it is the same object.
                valueOf = vehicleTypes.indexOf(next);
            } else {
                valueOf = null;
            }
            if (valueOf != null && valueOf.intValue() >= 0) {
                // For example, if the old list held an equal entry at index 3 with a booking ETA,
                // that ETA is copied onto the new entry. Types absent from the old list keep
                // whatever the new estimate carries.
                next.setBookETA(value.getVehicleTypes().get(valueOf).getBookETA());
            }
        }
        this.estimateLiveData.setValue(vehicleDriverNear);
    }

    public final ObservableValue<RideEstimate> getEstimateLiveData() {
        return this.estimateLiveData;
    }

    public final BookEtaInfo getCoupon() {
        return this.coupon;
    }

    public final void setCoupon(BookEtaInfo bookEtaInfo) {
        this.coupon = bookEtaInfo;
    }

    public final void setTripType(Booking.TripType tripType) {
        Intrinsics.checkNotNullParameter(tripType, "<set-?>");
        this.tripType = tripType;
    }

    public final String getSurge() {
        return this.surge;
    }

    public final void setSurge(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.surge = str;
    }

    public final ObservableValue<Boolean> getIsPendingLiveData() {
        return this.isPending;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final void setVisible(boolean z) {
        this.isVisible = z;
    }

    public final void setLoading(boolean z) {
        this.isLoading = z;
    }

    public final long getEtaMillis() {
        return this.etaMillis;
    }

    public final void setEtaMillis(long j) {
        this.etaMillis = j;
    }

    public final int getEtaMinutes() {
        return this.etaMinutes;
    }

    public final void setEtaMinutes(int i) {
        this.etaMinutes = i;
    }

    public final double getDistanceKm() {
        return this.distanceKm;
    }

    public final void setDistanceKm(double d) {
        this.distanceKm = d;
    }

    public final Integer getMinSeats() {
        return this.minSeats;
    }

    public final void setMinSeats(Integer num) {
        this.minSeats = num;
    }

    public final Integer getMaxSeats() {
        return this.maxSeats;
    }

    public final void setMaxSeats(Integer num) {
        this.maxSeats = num;
    }

    public final Booking.RateType getRideMode() {
        return this.rideMode;
    }

    public final void setRideMode(Booking.RateType rateType) {
        Intrinsics.checkNotNullParameter(rateType, "<set-?>");
        this.rideMode = rateType;
    }

    public final RideEstimate.RideType getServiceMode() {
        return this.serviceMode;
    }

    public final String getNote() {
        return this.destinationNote;
    }

    public final void setDestinationNote(String str) {
        this.destinationNote = str;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.currency = str;
    }

    /** ISO code of the estimate's currency, "USD" when unknown. */
    public final String getCurrencyCode() {
        JsonElement jsonElement;
        JsonObject asJsonObject;
        JsonElement element;
        String str = null;
        RideEstimate value = this.estimateLiveData.getValue();
        // Each step may yield null. getAsJsonObject needs the currency element to be a JSON
        // object, and any other kind throws instead of falling back to the default.
        if (value != null && (jsonElement = value.getCurrency()) != null
                && (asJsonObject = jsonElement.getAsJsonObject()) != null && (element = asJsonObject.get("iso")) != null) {
            str = element.getAsString();
        }
        // For example, a currency object whose iso key is EUR yields EUR; no estimate, no currency
        // or no iso key yields USD.
        return str == null ? "USD" : str;
    }

    public final String getAirportNameIfFrom() {
        // Only a FROM_AIRPORT trip returns the airport name; any other trip type gives null even
        // when a name is stored.
        return this.tripType == Booking.TripType.FROM_AIRPORT ? this.airportName : null;
    }

    public final boolean isPrepaidRide() {
        if (isHourly()) {
            PriceEstimate priceEstimate = this.packageRate;
            // Needs all three: an hourly ride, a package rate with a non-null id, and isPrepaid
            // set to TRUE. A null isPrepaid counts as not prepaid.
            if ((priceEstimate != null ? priceEstimate.getId() : null) != null && Intrinsics.areEqual(this.isPrepaid, Boolean.TRUE)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isHourly() {
        // Any one of the three fields is enough, so clearing serviceMode alone, as reset does,
        // leaves hourly mode on while tripType or rideMode is still HOURLY.
        return this.serviceMode == RideEstimate.RideType.HOURLY || this.tripType == Booking.TripType.HOURLY || this.rideMode == Booking.RateType.HOURLY;
    }

    public final String getNoteText() {
        return this.note;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(String str) {
        this.vehicleType = str;
    }

    public final Passenger getPassenger() {
        return this.passenger;
    }

    public final void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    public final void setNote(String str) {
        this.note = str;
    }

    public final List<PaymentMethod> getPaymentOptions() {
        return this.paymentOptions;
    }

    public final void setPaymentOptions(List<PaymentMethod> list) {
        this.paymentOptions = list;
    }

    public final PaymentMethods getPaymentMethods() {
        return this.paymentMethods;
    }

    public final void setPaymentMethods(PaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public final PaymentMethods.AddCardOption getAddCard() {
        PaymentMethods paymentMethods = this.paymentMethods;
        // Null when no payment methods are loaded.
        return paymentMethods != null ? paymentMethods.getAddCard() : null;
    }

    public final void setPassengerCount(int i) {
        this.passengerCount = i;
    }

    public final PaymentMethod getSelectedCard() {
        return this.selectedCard;
    }

    public final void setSelectedCard(PaymentMethod paymentCard) {
        this.selectedCard = paymentCard;
    }

    public final void setIsSharing(boolean z) {
        this.isSharing = z;
    }

    public final boolean isMultiSeat() {
        // True only for exactly two passengers; three or more gives false.
        return this.passengerCount == 2;
    }

    public final void addStop(FeedDestination feedDestination) {
        // The list is created on the first call even when the argument is null, so from then on
        // getStops returns an empty list instead of null.
        if (this.intermediateStops == null) {
            this.intermediateStops = new ArrayList<>();
        }
        // Null stops are skipped, so this method never adds a null element.
        if (feedDestination != null) {
            ArrayList<FeedDestination> arrayList3 = this.intermediateStops;
            if (arrayList3 != null) {
                arrayList3.add(feedDestination);
            }
        }
    }

    public final void clearStops() {
        ArrayList<FeedDestination> arrayList = this.intermediateStops;
        // Empties the existing list in place, so references obtained from getStops see the change.
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    /** Copy of all stops without the last one. */
    public final ArrayList<FeedDestination> getIntermediateStops() {
        boolean z;
        ArrayList<FeedDestination> arrayList = new ArrayList<>();
        ArrayList<FeedDestination> arrayList2 = this.intermediateStops;
        if (arrayList2 != null && !arrayList2.isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            ArrayList<FeedDestination> arrayList3 = this.intermediateStops;
            Intrinsics.checkNotNull(arrayList3);
            arrayList.addAll(arrayList3);
        }
        FeedDestination last = getLastStop();
        // ArrayList.remove drops the first element equal to the last stop, which is an earlier
        // element when the same stop appears twice. With no stops, last is null and nothing is
        // removed.
        TypeIntrinsics.asMutableCollection(arrayList).remove(last);
        return arrayList;
    }

    public final ArrayList<FeedDestination> getStops() {
        // Returns the live list, not a copy, and it may be null.
        return this.intermediateStops;
    }

    public final void setIntermediateStops(ArrayList<FeedDestination> arrayList) {
        this.intermediateStops = arrayList;
    }

    public final LatLng getPickupLatLng() {
        return this.pickupLatLng;
    }

    public final void setPickupLatLng(LatLng latLng) {
        this.pickupLatLng = latLng;
    }

    public final LatLng getDestinationLatLng() {
        return this.destinationLatLng;
    }

    public final void setDestinationLatLng(LatLng latLng) {
        this.destinationLatLng = latLng;
    }

    public final FeedDestination getPickupStop() {
        return this.pickupStop;
    }

    public final void setPickupStop(FeedDestination feedDestination) {
        this.pickupStop = feedDestination;
    }

    public final boolean isPrepaid() {
        Boolean bool = this.isFavorite;
        // True when isFavorite is TRUE or the stop list ends with a non-null element.
        return Intrinsics.areEqual(bool, Boolean.TRUE) || getLastStop() != null;
    }

    public final void setPrepaid(Boolean bool) {
        // Writes isFavorite, the field that isPrepaid reads.
        this.isFavorite = bool;
    }

    public final Boolean getPrepaidOption() {
        return this.prepaidOption;
    }

    public final void setPrepaidOption(Boolean bool) {
        this.prepaidOption = bool;
    }

    public final Boolean getPrepaidState() {
        return this.prepaidState;
    }

    public final void setPrepaidState(Boolean bool) {
        this.prepaidState = bool;
    }

    public final FeedDestination getLastStop() {
        ArrayList<FeedDestination> arrayList = this.intermediateStops;
        if (arrayList != null) {
            // lastOrNull gives null for an empty list.
            return CollectionsKt.lastOrNull(arrayList);
        }
        return null;
    }

    public final int getStopCount() {
        ArrayList<FeedDestination> arrayList = this.intermediateStops;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public final boolean hasStops() {
        // Needs more than one stop, so a single stop, which getIntermediateStops drops as the last
        // one, counts as having none.
        return getStopCount() > 1;
    }

    public final boolean isSharing() {
        return this.isSharing;
    }

    public final boolean isScheduled() {
        return this.isScheduled;
    }

    public final void setScheduled(boolean z) {
        this.isScheduled = z;
    }

    public final AppSettings.AdditionalService getProviderOption() {
        return this.providerOption;
    }

    public final void setProviderOption(AppSettings.AdditionalService providerOption) {
        this.providerOption = providerOption;
    }

    public final ArrayList<Extra> getExtras() {
        return this.extras;
    }

    public final void setExtras(ArrayList<Extra> arrayList) {
        this.extras = arrayList;
    }

    /**
     * Finds the first known vehicle type matching the given vehicle (or, without a vehicle, offering the
     * given package rate), updates its duration and links its package rates to the vehicle.
     */
    public final ArrayList<PriceEstimate> findPackageRates(VehicleInfo vehicleInfo, String packageRateId) {
        // Searches the published vehicle types in order and keeps the first match.
        ArrayList<VehicleInfo> value = this.vehicleTypesLiveData.getValue();
        VehicleInfo vehicleInfo2 = null;
        if (value != null) {
            for (VehicleInfo vehicleInfo3 : value) {
                boolean z;
                // Without a vehicle, a type matches when any of its package rates has the
                // requested id; when both are null, a rate whose id is null matches.
                if (vehicleInfo == null) {
                    z = false;
                    ArrayList<PriceEstimate> packageRates2 = vehicleInfo3.getPackageRates();
                    if (packageRates2 != null) {
                        for (PriceEstimate priceEstimate : packageRates2) {
                            if (Intrinsics.areEqual(priceEstimate.getId(), packageRateId)) {
                                z = true;
                                break;
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(vehicleInfo3, vehicleInfo)) {
                    z = true;
                    if (packageRateId != null) {
                        z = false;
                        ArrayList<PriceEstimate> packageRates = vehicleInfo3.getPackageRates();
                        if (packageRates != null) {
                            for (PriceEstimate priceEstimate : packageRates) {
                                if (Intrinsics.areEqual(priceEstimate.getId(), packageRateId)) {
                                    z = true;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    z = false;
                }
                if (z) {
                    vehicleInfo2 = vehicleInfo3;
                    break;
                }
            }
        }
        if (vehicleInfo != null) {
            // Whenever a vehicle is passed, its duration is overwritten, and it is set to null
            // when no type matched.
            vehicleInfo.setDuration(vehicleInfo2 != null ? vehicleInfo2.getEstimateTimeFromTheNearestDriver() : null);
        }
        if (vehicleInfo2 != null) {
            ArrayList<PriceEstimate> packageRates3 = vehicleInfo2.getPackageRates();
            if (packageRates3 != null) {
                for (PriceEstimate priceEstimate : packageRates3) {
                    // Rates are linked to the passed vehicle when there is one, otherwise to the
                    // matched type itself.
                    priceEstimate.setVehicleNear(vehicleInfo == null ? vehicleInfo2 : vehicleInfo);
                }
            }
        }
        // Returns what the matched type's getPackageRates gives, or null when nothing matched. For
        // example, a vehicle V equal to the second published type, which has rates R1 and R2, gets
        // that type's nearest-driver time as its duration; R1 and R2 are linked to V, and the list
        // holding both is returned.
        return vehicleInfo2 != null ? vehicleInfo2.getPackageRates() : null;
    }

    public final Integer getExtraCount() {
        return this.extraCount;
    }

    public final void setExtraCount(Integer num) {
        this.extraCount = num;
    }

    public final String getAirportCode() {
        return this.airportCode;
    }

    public final void setAirportCode(String str) {
        this.airportCode = str;
    }

    public final void setAirportName(String str) {
        this.airportName = str;
    }

    public final String getAirportName() {
        return this.airportName;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String str) {
        this.token = str;
    }
}
