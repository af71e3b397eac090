/*
 * Holds the data shown on a booking receipt (fares, each fee with its on/off flag, payment
 * amounts, addresses, driver and vehicle details) as a serializable bean, plus a few derived reads
 * such as the food check, short address text and driver display name. Two receipts count as the
 * same when their bookId matches. The nested ReceiptUtils is reached through the static Companion
 * instance. It turns a receipt's transactionStatus string, or its first requested payment type
 * code, into a drawable resource id and a localized status text. Status and canceller strings are
 * lowercased with Locale.US and matched against the string constants at the top, with card-icon
 * and completed-text fallbacks for anything unmatched.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.text.TextUtils;

import com.qupworld.plush.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Java serialization writes every non-transient instance field. Any object stored in the reference
 * fields, such as the address details, PaymentMethod, DeliveryInfo and the lists of extras, must
 * itself be serializable, or writing the receipt throws NotSerializableException.
 */
public final class Receipt implements Serializable {
    /**
     * The status values below and the payment types share one field, transactionStatus, and are
     * matched after it is lowercased with Locale.US, so each constant must stay lowercase to ever
     * match. FAILED and PARTIAL_COMPLETED have no case in either ReceiptUtils switch, so a receipt
     * with either status gets the completed text and the card-icon fallback.
     */
    public static final String COMPLETED_WITHOUT_SERVICE = "completedwithoutservice";
    public static final String NO_SHOW = "noshow";
    public static final String CANCELED = "canceled";
    public static final String INCIDENT = "incident";
    public static final String FAILED = "failed";
    public static final String PARTIAL_COMPLETED = "partialcompleted";
    public static final String PAYMENT_LINK = "paymentlink";

    // payment types
    public static final String CASH = "cash";
    /**
     * CREDIT and CORPORATE_CARD have no icon case, so getTransactionIconRes draws them with the
     * card icon for creditInfo. In getStatusText they show the masked card number, or a personal
     * or corporate card label when no number is given. PAY_DMC_CARD is matched by neither switch
     * and reads as completed with the card icon.
     */
    public static final String CREDIT = "credit";
    public static final String APPLE_PAY = "applepay";
    public static final String DIRECT_INVOICING = "directbilling";
    public static final String PREPAID = "prepaid";
    public static final String CORPORATE_CARD = "corporatecard";
    public static final String TNG_WALLET = "tngewallet";
    public static final String VIPPS = "vippsewallet";
    public static final String FLEET_CARD = "fleetcard";
    public static final String MDISPATCHER_CARD = "mdispatchercard";
    public static final String CASH_BY_RECIPIENT = "cashbyrecipient";
    public static final String CASH_BY_SENDER = "cashbysender";
    public static final String PAY_DMC_CARD = "creditcardexternal";
    public static final String EXTERNAL_WALLET = "externalwallet";
    public static final String PAX_WALLET = "paxwallet";
    public static final String GOOGLE_PAY = "googlepay";
    public static final String EASY_PAISA = "easypaisa";
    public static final String JAZZ_CASH = "jazzcash";
    public static final String QR_CODE = "qrcode";

    // canceled by
    public static final String CANCELED_BY_CC = "cc";
    public static final String CANCELED_BY_DRIVER = "driver";
    public static final String CANCELED_BY_PASSENGER = "passenger";
    public static final String CANCELED_BY_DISPATCH = "dispatch";
    public static final String CANCELED_BY_MDISPATCHER = "mdispatcher";
    public static final String CANCELED_BY_DMC = "dmc";
    public static final String CANCELED_BY_API = "api";
    public static final String CANCELED_TIMEOUT = "timeout";
    public static final String CANCELED_BY_WB = "webbooking";
    public static final String CANCELED_BY_MERCHANT = "merchant";
    public static final String CANCELED_BY_CORPORATE_ADMIN = "corpad";
    /**
     * Neither this value nor CANCELED_BY_PASSENGER has its own case in getStatusText. Both land in
     * the default branch and show the passenger cancel text, the same as an unknown or null
     * canceller.
     */
    public static final String CANCELED_OPERATOR = "operator";
    public static final String CANCELED_BY_PARTNER = "partner";

    /**
     * Shared ReceiptUtils instance built with a null marker. ReceiptUtils holds no fields, so one
     * instance serves every receipt, and maskCardNumber is static and needs no instance at all.
     */
    public static final ReceiptUtils Companion = new ReceiptUtils(null);
    private static final String CAB_HAILING = "Car-hailing";

    private String avatar;
    private String bookId;
    private String driverName;
    private String vehicleType;
    private String plateNumber;
    private String currencyISO;
    private String currencyISOCharged;
    private int vehicleRate;
    private int driverRate;
    /**
     * Boxed, unlike the primitive amounts, so these three may be null. Using one in arithmetic or
     * assigning it to a double unboxes it and throws NullPointerException when it is null.
     */
    private Double paidByOtherMethod;
    private Double paidByWallet;
    private Double transferredChangeByWallet;
    /**
     * Fields given an empty-string initializer start non-null, but their setters accept null, so
     * readers cannot rely on a non-null value.
     */
    private String otherFeesDetails = "";
    private double otherFees;
    private double customerDebt;
    private double total;
    private double totalCharged;
    private String destination;
    private FeedDestination.AddressDetails destinationAddressDetails;
    private List<ExtraDestination> extraDestination;
    private String pickup;
    private FeedDestination.AddressDetails pickupAddressDetails;
    private String typeBooking;
    /**
     * Int flag returned by isMinimum(), kept apart from the double minimum amount below and from
     * the boolean isMinimumTotal. The two setMinimum overloads write different ones of these
     * fields.
     */
    private int isMinimum;
    private double minimum;
    private int paymentType;
    /**
     * May be null; every icon helper checks it before reading the card type and passes a null card
     * type otherwise.
     */
    private PaymentMethod creditInfo;
    /**
     * Boxed so it may be null; getPaymentIconRes treats null the same as an unmatched code and
     * falls back to the card icon.
     */
    private Integer firstRqPaymentType;
    private String paymentStatus = "";
    private int pointsEarned;
    private double techFee;
    private String carTypeService = "";
    private double waitTimeInJourney;
    private double waitFeeInJourney;
    private double moveTimeInJourney;
    private double moveFeeInJourney;
    private String routeName = "";
    private String routeFromZoneId = "";
    private String routeToZoneId = "";
    private String routeFromZone = "";
    private String routeToZone = "";
    private double airportSurcharge;
    private int pricingType;
    private double tollFee;
    private String vehicleImageRequest = "";
    private double parkingFee;
    private double fare;
    private double subTotal;
    private double tip;
    private double tipFee;
    private String bookFrom;
    private double extraWaitFee;
    private double tipAfterCompleted;
    private double totalAfterCompleted;
    private double cashReceived;
    private double changedAmount;
    private double transferredAmount;
    private double remainingAmount;
    private String packageRateName = "";
    private double promoAmount;
    private String walletName;
    private boolean delivery;
    private DeliveryInfo deliveryInfo;
    private String bookingStatus;
    private boolean isCorporateBooking;
    private String canceller;
    private String driverFirstName = "";
    private String driverLastName = "";
    private boolean isMinimumTotal;
    private String bookingNotes = "";
    private boolean meetDriverActive;
    private double meetDriverFee;
    private boolean tollFeeActive;
    private double gasFee;
    private boolean gasFeeActive;
    private boolean taxActive;
    private double tax;
    private boolean otherFeeActive;
    private boolean tipActive;
    private boolean techFeeActive;
    private boolean parkingFeeActive;
    private double rushHour;
    private boolean rushHourActive;
    private double techFeeValue;
    private double heavyTraffic;
    private boolean heavyTrafficActive;
    private String stripeMethod;
    private double serviceFee;
    private double startingFee;
    private boolean fromFCM;
    private double creditTransactionFee;
    private double transactionFee;
    private double itemValue;
    private boolean serviceActive;
    private double addOnPrice;
    private String completedTime;
    private ArrayList<Extra> additionalServices;
    private double fleetServiceFee;
    private double totalOrder;
    private double surchargeParameter;
    private boolean airportActive;
    private boolean hideFare;
    private boolean rideSharing;
    /**
     * Stored as an int; isBookingFeeActive reports true only for exactly 1, so 0, 2 or -1 all read
     * as inactive.
     */
    private int bookingFeeActive;
    private String iconUrl;
    private boolean rating;
    private ArrayList<Extra> fleetServices;
    private double partnerCommission;
    private String ratingComment;
    private String receiptComment;
    private boolean addNote;
    /**
     * A null here is never handed out: getTimeZoneDestination substitutes the default zone.
     */
    private String timeZoneDestination;
    private String pickUpZoneId;
    /**
     * Starts as false, but the setter accepts null. Unboxing a null from getDispatchRideSharing
     * into a boolean throws NullPointerException.
     */
    private Boolean dispatchRideSharing = false;
    private boolean isPending;
    private boolean isFareEdited;
    private String commissionType;
    private String customerName;
    private String paidBy;
    private String transactionStatus;

    /**
     * Static read of the private CAB_HAILING value for callers outside this class; it needs no
     * Receipt instance and always returns the same text.
     */
    public static final String access$getCAB_HAILING$cp() {
        return CAB_HAILING;
    }

    @Override
    public boolean equals(Object o) {
        // Identity rests on bookId alone. Two receipts with the same bookId are equal whatever
        // their fares or statuses, and two with a null bookId are equal too, because
        // Objects.equals treats null as equal to null. Any other type, including null, returns
        // false.
        if (o instanceof Receipt) {
            Receipt obj = (Receipt) o;
            return Objects.equals(obj.bookId, this.bookId);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes bookId only, matching equals, and yields 0 for a null bookId. Changing bookId
        // while a receipt sits in a hash-based collection leaves it filed under its old hash, so
        // lookups stop finding it.
        return bookId != null ? bookId.hashCode() : 0;
    }

    public boolean isFood() {
        // Case-insensitive test against two service names, so "Food" or "MART" match too. Because
        // equalsIgnoreCase is called on the literal, a null carTypeService just returns false
        // instead of throwing.
        return "food".equalsIgnoreCase(carTypeService) || "mart".equalsIgnoreCase(carTypeService);
    }

    public boolean isIncident(){
        // Returns true when receiptComment is null or empty and false whenever any comment text is
        // present; it reads no status field.
        return receiptComment == null || receiptComment.isEmpty();
    }

    public String shortAddress1(FeedDestination.AddressDetails value){
        // Needs both a street number and a route; if either is null or empty the method returns
        // null rather than half an address. The value argument itself must be non-null, since its
        // getters are called directly.
        if(value.getStreetNumber() == null || value.getStreetNumber().isEmpty() || value.getRoute() == null || value.getRoute().isEmpty()){
            return null;
        }

        // Only the word order changes. With route "Main St" and street number "12", an isNorway
        // address gives "Main St 12" and any other gives "12 Main St".
        if(value.isNorway()){
             return value.getRoute() + " " + value.getStreetNumber();
        }else{
            return value.getStreetNumber() + " " + value.getRoute();
        }
    }

    public String shortAddress2(FeedDestination.AddressDetails value){
        // A non-empty point of interest wins outright. Otherwise the street form from
        // shortAddress1 is used, which may still be null when the street parts are missing.
        if(value.getPointOfInterest() == null || value.getPointOfInterest().isEmpty()){
            return shortAddress1(value);
        }

        return value.getPointOfInterest();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverFirstOrFullName() {
        // Tries the first name, then the full name, and returns null when neither is usable. An
        // empty value or the placeholders "---" and "--- ---" count as unusable, so a first name
        // of "---" with a non-empty full name returns the full name.
        if(!TextUtils.isEmpty(driverFirstName) && !Objects.equals(driverFirstName, "---"))
            return driverFirstName;
        else if(!TextUtils.isEmpty(driverName) && !Objects.equals(driverName, "--- ---"))
            return driverName;

        return null;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCurrencyISO() {
        return currencyISO;
    }

    public void setCurrencyISO(String currencyISO) {
        this.currencyISO = currencyISO;
    }

    public String getCurrencyISOCharged() {
        return currencyISOCharged;
    }

    public void setCurrencyISOCharged(String currencyISOCharged) {
        this.currencyISOCharged = currencyISOCharged;
    }

    public int getVehicleRate() {
        return vehicleRate;
    }

    public void setVehicleRate(int vehicleRate) {
        this.vehicleRate = vehicleRate;
    }

    public int getDriverRate() {
        return driverRate;
    }

    public void setDriverRate(int driverRate) {
        this.driverRate = driverRate;
    }

    public Double getPaidByOtherMethod() {
        return paidByOtherMethod;
    }

    public void setPaidByOtherMethod(Double paidByOtherMethod) {
        this.paidByOtherMethod = paidByOtherMethod;
    }

    public Double getPaidByWallet() {
        return paidByWallet;
    }

    public void setPaidByWallet(Double paidByWallet) {
        this.paidByWallet = paidByWallet;
    }

    public Double getTransferredChangeByWallet() {
        return transferredChangeByWallet;
    }

    public void setTransferredChangeByWallet(Double transferredChangeByWallet) {
        this.transferredChangeByWallet = transferredChangeByWallet;
    }

    public String getOtherFeesDetails() {
        return otherFeesDetails;
    }

    public void setOtherFeesDetails(String otherFeesDetails) {
        this.otherFeesDetails = otherFeesDetails;
    }

    public double getOtherFees() {
        return otherFees;
    }

    public void setOtherFees(double otherFees) {
        this.otherFees = otherFees;
    }

    public double getCustomerDebt() {
        return customerDebt;
    }

    public void setCustomerDebt(double customerDebt) {
        this.customerDebt = customerDebt;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotalCharged() {
        return totalCharged;
    }

    public void setTotalCharged(double totalCharged) {
        this.totalCharged = totalCharged;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public FeedDestination.AddressDetails getDestinationAddressDetails() {
        return destinationAddressDetails;
    }

    public void setDestinationAddressDetails(FeedDestination.AddressDetails destinationAddressDetails) {
        this.destinationAddressDetails = destinationAddressDetails;
    }

    public List<ExtraDestination> getExtraDestination() {
        return extraDestination;
    }

    public void setExtraDestination(List<ExtraDestination> extraDestination) {
        this.extraDestination = extraDestination;
    }

    public String getPickup() {
        return pickup;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public FeedDestination.AddressDetails getPickupAddressDetails() {
        return pickupAddressDetails;
    }

    public void setPickupAddressDetails(FeedDestination.AddressDetails pickupAddressDetails) {
        this.pickupAddressDetails = pickupAddressDetails;
    }

    public String getTypeBooking() {
        return typeBooking;
    }

    public void setTypeBooking(String typeBooking) {
        this.typeBooking = typeBooking;
    }

    public String getBookingNotes() {
        return bookingNotes;
    }

    public void setBookingNotes(String bookingNotes) {
        this.bookingNotes = bookingNotes;
    }

    public int isMinimum() {
        return isMinimum;
    }

    /**
     * Overloaded with setMinimum(double). An int argument such as setMinimum(5) picks this
     * overload and sets the isMinimum flag, while setMinimum(5.0) sets the minimum amount, so the
     * type of the literal decides which field changes.
     */
    public void setMinimum(int isMinimum) {
        this.isMinimum = isMinimum;
    }

    public double getMinimum() {
        return minimum;
    }

    /**
     * Receives any double argument. An int argument resolves to the int overload above and leaves
     * minimum unchanged.
     */
    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentMethod getCreditInfo() {
        return creditInfo;
    }

    public void setCreditInfo(PaymentMethod creditInfo) {
        this.creditInfo = creditInfo;
    }

    public Integer getFirstRqPaymentType() {
        return firstRqPaymentType;
    }

    public void setFirstRqPaymentType(Integer firstRqPaymentType) {
        this.firstRqPaymentType = firstRqPaymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(int pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public double getTechFee() {
        return techFee;
    }

    public void setTechFee(double techFee) {
        this.techFee = techFee;
    }

    public String getCarTypeService() {
        return carTypeService;
    }

    public void setCarTypeService(String carTypeService) {
        this.carTypeService = carTypeService;
    }

    public double getWaitTimeInJourney() {
        return waitTimeInJourney;
    }

    public void setWaitTimeInJourney(double waitTimeInJourney) {
        this.waitTimeInJourney = waitTimeInJourney;
    }

    public double getWaitFeeInJourney() {
        return waitFeeInJourney;
    }

    public void setWaitFeeInJourney(double waitFeeInJourney) {
        this.waitFeeInJourney = waitFeeInJourney;
    }

    public double getMoveTimeInJourney() {
        return moveTimeInJourney;
    }

    public void setMoveTimeInJourney(double moveTimeInJourney) {
        this.moveTimeInJourney = moveTimeInJourney;
    }

    public double getMoveFeeInJourney() {
        return moveFeeInJourney;
    }

    public void setMoveFeeInJourney(double moveFeeInJourney) {
        this.moveFeeInJourney = moveFeeInJourney;
    }

    public String getRouteFromZoneId() {
        return routeFromZoneId;
    }

    public void setRouteFromZoneId(String routeFromZoneId) {
        this.routeFromZoneId = routeFromZoneId;
    }

    public String getRouteToZoneId() {
        return routeToZoneId;
    }

    public void setRouteToZoneId(String routeToZoneId) {
        this.routeToZoneId = routeToZoneId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteFromZone() {
        return routeFromZone;
    }

    public void setRouteFromZone(String routeFromZone) {
        this.routeFromZone = routeFromZone;
    }

    public String getRouteToZone() {
        return routeToZone;
    }

    public void setRouteToZone(String routeToZone) {
        this.routeToZone = routeToZone;
    }

    public double getAirportSurcharge() {
        return airportSurcharge;
    }

    public void setAirportSurcharge(double airportSurcharge) {
        this.airportSurcharge = airportSurcharge;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public double getRushHour() {
        return rushHour;
    }

    public void setRushHour(double rushHour) {
        this.rushHour = rushHour;
    }

    public boolean getRushHourActive() {
        return rushHourActive;
    }

    public void setRushHourActive(boolean rushHourActive) {
        this.rushHourActive = rushHourActive;
    }

    public double getTollFee() {
        return tollFee;
    }

    public void setTollFee(double tollFee) {
        this.tollFee = tollFee;
    }

    public boolean getTollFeeActive() {
        return tollFeeActive;
    }

    public void setTollFeeActive(boolean tollFeeActive) {
        this.tollFeeActive = tollFeeActive;
    }

    public String getVehicleImageRequest() {
        return vehicleImageRequest;
    }

    public void setVehicleImageRequest(String vehicleImageRequest) {
        this.vehicleImageRequest = vehicleImageRequest;
    }

    public double getGasFee() {
        return gasFee;
    }

    public void setGasFee(double gasFee) {
        this.gasFee = gasFee;
    }

    public boolean getGasFeeActive() {
        return gasFeeActive;
    }

    public void setGasFeeActive(boolean gasFeeActive) {
        this.gasFeeActive = gasFeeActive;
    }

    public double getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(double parkingFee) {
        this.parkingFee = parkingFee;
    }

    public boolean getParkingFeeActive() {
        return parkingFeeActive;
    }

    public void setParkingFeeActive(boolean parkingFeeActive) {
        this.parkingFeeActive = parkingFeeActive;
    }

    public double getTechFeeValue() {
        return techFeeValue;
    }

    public void setTechFeeValue(double techFeeValue) {
        this.techFeeValue = techFeeValue;
    }

    public boolean getTechFeeActive() {
        return techFeeActive;
    }

    public void setTechFeeActive(boolean techFeeActive) {
        this.techFeeActive = techFeeActive;
    }

    public double getHeavyTraffic() {
        return heavyTraffic;
    }

    public void setHeavyTraffic(double heavyTraffic) {
        this.heavyTraffic = heavyTraffic;
    }

    public boolean getHeavyTrafficActive() {
        return heavyTrafficActive;
    }

    public void setHeavyTrafficActive(boolean heavyTrafficActive) {
        this.heavyTrafficActive = heavyTrafficActive;
    }

    public boolean getOtherFeeActive() {
        return otherFeeActive;
    }

    public void setOtherFeeActive(boolean otherFeeActive) {
        this.otherFeeActive = otherFeeActive;
    }

    public boolean getTaxActive() {
        return taxActive;
    }

    public void setTaxActive(boolean taxActive) {
        this.taxActive = taxActive;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public boolean getTipActive() {
        return tipActive;
    }

    public void setTipActive(boolean tipActive) {
        this.tipActive = tipActive;
    }

    public boolean getMeetDriverActive() {
        return meetDriverActive;
    }

    public void setMeetDriverActive(boolean meetDriverActive) {
        this.meetDriverActive = meetDriverActive;
    }

    public double getMeetDriverFee() {
        return meetDriverFee;
    }

    public void setMeetDriverFee(double meetDriverFee) {
        this.meetDriverFee = meetDriverFee;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public double getTipFee() {
        return tipFee;
    }

    public void setTipFee(double tipFee) {
        this.tipFee = tipFee;
    }

    public String getBookFrom() {
        return bookFrom;
    }

    public void setBookFrom(String bookFrom) {
        this.bookFrom = bookFrom;
    }

    public double getExtraWaitFee() {
        return extraWaitFee;
    }

    public void setExtraWaitFee(double extraWaitFee) {
        this.extraWaitFee = extraWaitFee;
    }

    public double getTipAfterCompleted() {
        return tipAfterCompleted;
    }

    public void setTipAfterCompleted(double tipAfterCompleted) {
        this.tipAfterCompleted = tipAfterCompleted;
    }

    public double getTotalAfterCompleted() {
        return totalAfterCompleted;
    }

    public void setTotalAfterCompleted(double totalAfterCompleted) {
        this.totalAfterCompleted = totalAfterCompleted;
    }

    public double getCashReceived() {
        return cashReceived;
    }

    public void setCashReceived(double cashReceived) {
        this.cashReceived = cashReceived;
    }

    public double getChangedAmount() {
        return changedAmount;
    }

    public void setChangedAmount(double changedAmount) {
        this.changedAmount = changedAmount;
    }

    public double getTransferredAmount() {
        return transferredAmount;
    }

    public void setTransferredAmount(double transferredAmount) {
        this.transferredAmount = transferredAmount;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(double remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public String getPackageRateName() {
        return packageRateName;
    }

    public void setPackageRateName(String packageRateName) {
        this.packageRateName = packageRateName;
    }

    public double getPromoAmount() {
        return promoAmount;
    }

    public void setPromoAmount(double promoAmount) {
        this.promoAmount = promoAmount;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getWalletIcon() {
        if(transactionStatus != null){
            // Returns the stored iconUrl text only for the EXTERNAL_WALLET, JAZZ_CASH and
            // EASY_PAISA statuses, matched after Locale.US lowercasing. Any other status, or a
            // null status, gives null, so callers must handle a missing icon. The result is text,
            // not a drawable id.
            switch (transactionStatus.toLowerCase(Locale.US)) {
                case EXTERNAL_WALLET:
                case JAZZ_CASH:
                case EASY_PAISA:
                    return iconUrl;
            }
        }

        return null;
    }

    public boolean getDelivery() {
        return delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public boolean isCorporateBooking() {
        return isCorporateBooking;
    }

    public void setCorporateBooking(boolean isCorporateBooking) {
        this.isCorporateBooking = isCorporateBooking;
    }

    public String getCanceller() {
        return canceller;
    }

    public void setCanceller(String canceller) {
        this.canceller = canceller;
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public void setDriverFirstName(String driverFirstName) {
        this.driverFirstName = driverFirstName;
    }

    public String getDriverLastName() {
        return driverLastName;
    }

    public void setDriverLastName(String driverLastName) {
        this.driverLastName = driverLastName;
    }

    public boolean isMinimumTotal() {
        return isMinimumTotal;
    }

    public void setMinimumTotal(boolean isMinimumTotal) {
        this.isMinimumTotal = isMinimumTotal;
    }

    public double getPartnerCommission() {
        return partnerCommission;
    }

    public void setPartnerCommission(double partnerCommission) {
        this.partnerCommission = partnerCommission;
    }

    public String getStripeMethod() {
        return stripeMethod;
    }

    public void setStripeMethod(String stripeMethod) {
        this.stripeMethod = stripeMethod;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public double getStartingFee() {
        return startingFee;
    }

    public void setStartingFee(double startingFee) {
        this.startingFee = startingFee;
    }

    public boolean getFromFCM() {
        return fromFCM;
    }

    public void setFromFCM(boolean fromFCM) {
        this.fromFCM = fromFCM;
    }

    public double getCreditTransactionFee() {
        return creditTransactionFee;
    }

    public void setCreditTransactionFee(double creditTransactionFee) {
        this.creditTransactionFee = creditTransactionFee;
    }

    public double getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getPaidBy() {
        return paidBy;
    }

    public void setPaidBy(String paidBy) {
        this.paidBy = paidBy;
    }

    public double getItemValue() {
        return itemValue;
    }

    public void setItemValue(double itemValue) {
        this.itemValue = itemValue;
    }

    /**
     * Raw flag as stored; unlike isServiceActive below, it does not look at the additionalServices
     * list.
     */
    public boolean getServiceActive() {
        return serviceActive;
    }

    public void setServiceActive(boolean serviceActive) {
        this.serviceActive = serviceActive;
    }

    public boolean isServiceActive() {
        // True only when the flag is set and additionalServices is non-null and non-empty. With
        // the flag on but an empty list it returns false, while getServiceActive still returns
        // true.
        return serviceActive && additionalServices != null && !additionalServices.isEmpty();
    }

    public double getAddOnPrice() {
        return addOnPrice;
    }

    public void setAddOnPrice(double addOnPrice) {
        this.addOnPrice = addOnPrice;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public ArrayList<Extra> getAdditionalServices() {
        return additionalServices;
    }

    public void setAdditionalServices(ArrayList<Extra> additionalServices) {
        this.additionalServices = additionalServices;
    }

    public double getFleetServiceFee() {
        return fleetServiceFee;
    }

    public void setFleetServiceFee(double fleetServiceFee) {
        this.fleetServiceFee = fleetServiceFee;
    }

    public double getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(double totalOrder) {
        this.totalOrder = totalOrder;
    }

    public double getSurchargeParameter() {
        return surchargeParameter;
    }

    public void setSurchargeParameter(double surchargeParameter) {
        this.surchargeParameter = surchargeParameter;
    }

    public boolean getAirportActive() {
        return airportActive;
    }

    public void setAirportActive(boolean airportActive) {
        this.airportActive = airportActive;
    }

    public boolean getHideFare() {
        return hideFare;
    }

    public void setHideFare(boolean hideFare) {
        this.hideFare = hideFare;
    }

    public boolean getRideSharing() {
        return rideSharing;
    }

    public void setRideSharing(boolean rideSharing) {
        this.rideSharing = rideSharing;
    }

    public boolean isBookingFeeActive() {
        // Only the exact value 1 counts as active.
        return bookingFeeActive == 1;
    }

    public void setBookingFeeActive(int bookingFeeActive) {
        this.bookingFeeActive = bookingFeeActive;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean getRating() {
        return rating;
    }

    public void setRating(boolean rating) {
        this.rating = rating;
    }

    public String getRatingComment() {
        return ratingComment;
    }

    public void setRatingComment(String comment) {
        ratingComment = comment;
    }

    public String getReceiptComment() {
        return receiptComment;
    }

    public void setReceiptComment(String receiptComment) {
        this.receiptComment = receiptComment;
    }

    public boolean getAddNote() {
        return addNote;
    }

    public void setAddNote(boolean addNote) {
        this.addNote = addNote;
    }

    public String getTimeZoneDestination() {
        // Never returns null. A missing destination zone falls back to the JVM default time zone
        // ID, read afresh on each call, so a later change of the default changes the result.
        return timeZoneDestination != null ? timeZoneDestination : TimeZone
                .getDefault().getID();
    }

    public boolean getFleetServiceActive() {
        // Reuses the same serviceActive flag as isServiceActive but checks fleetServices instead,
        // so one flag gates both lists.
        return serviceActive && fleetServices != null && !fleetServices.isEmpty();
    }

    public ArrayList<Extra> getFleetServices() {
        return fleetServices;
    }

    public void setFleetServices(ArrayList<Extra> fleetServices) {
        this.fleetServices = fleetServices;
    }

    public String getPickUpZoneId() {
        return pickUpZoneId;
    }

    public void setPickUpZoneId(String pickUpZoneId) {
        this.pickUpZoneId = pickUpZoneId;
    }

    public Boolean getDispatchRideSharing() {
        return dispatchRideSharing;
    }

    public void setDispatchRideSharing(Boolean dispatchRideSharing) {
        this.dispatchRideSharing = dispatchRideSharing;
    }

    public boolean isFareEdited() {
        return isFareEdited;
    }

    public void setFareEdited(boolean isFareEdited) {
        this.isFareEdited = isFareEdited;
    }

    /**
     * Holds no fields; each result depends only on the arguments and on the Booking.Companion and
     * ViewUtils helpers it calls.
     */
    public static final class ReceiptUtils {

        /**
         * The marker argument is ignored. This constructor only delegates to the private one and
         * is the one Companion calls with null.
         */
        public ReceiptUtils(DefaultConstructorMarker marker) {
            this();
        }

        private ReceiptUtils() {
        }

        /**
         * Picks the drawable for a receipt's transactionStatus. Known payment statuses map to
         * fixed icons, PAX_WALLET chooses by the brand flag, and the cancel-type statuses return
         * 0. Anything unmatched, including a null status, CREDIT or CORPORATE_CARD, falls through
         * to the card icon for creditInfo's card type, with brand passed along.
         */
        public final int getTransactionIconRes(Receipt receipt, boolean brand){
            String transactionStatus = receipt.getTransactionStatus();
            if (transactionStatus != null) {
                // Lowercasing with Locale.US keeps matching independent of the device language (a
                // Turkish locale, for one, lowercases "I" differently), so "CASH" and "Cash" both
                // hit the cash case.
                switch (transactionStatus.toLowerCase(Locale.US)) {
                    case CASH:
                    case CASH_BY_SENDER:
                    case CASH_BY_RECIPIENT:
                    case JAZZ_CASH:
                    case EASY_PAISA:
                        // JAZZ_CASH and EASY_PAISA share the plain cash icon here, even though
                        // getWalletIcon returns an iconUrl for both.
                        return R.drawable.ic_cash;
                    case PAX_WALLET:
                        return brand ? R.drawable.ic_wallet_brand : R.drawable.ic_wallet;
                    // 0 is never a valid Android resource id, so these three statuses yield no
                    // icon, and callers must check for 0 before loading a drawable.
                    case CANCELED:
                    case NO_SHOW:
                    case INCIDENT:
                        return 0;
                    case GOOGLE_PAY:
                        return R.drawable.ic_google_pay;
                    case APPLE_PAY:
                        return R.drawable.ic_apple_pay;
                    case TNG_WALLET:
                        return R.drawable.ic_tng_wallet;
                    case QR_CODE:
                        return R.drawable.ic_qr_code;
                    case VIPPS:
                        return R.drawable.ic_vipps;
                    case DIRECT_INVOICING:
                        return R.drawable.ic_direct;
                    case FLEET_CARD:
                        return R.drawable.ic_extenal;
                    case PREPAID:
                        return R.drawable.ic_pre_paid;
                    case COMPLETED_WITHOUT_SERVICE:
                        // A receipt completed without service takes its icon from the numeric
                        // paymentType rather than from the status. It passes the card type when
                        // creditInfo is present and null otherwise.
                        return Booking.Companion.getPaymentTypeIcon(receipt.getPaymentType(), brand, receipt.getCreditInfo() != null ? receipt.getCreditInfo().getCardType() : null);
                    case PAYMENT_LINK:
                        return R.drawable.ic_pay_link;
                }
            }
            // Fallback for every status without a case above and for a null status. A null
            // creditInfo sends a null card type, leaving the choice to ViewUtils.getCardIcon.
            return ViewUtils.getCardIcon(receipt.getCreditInfo() != null ? receipt.getCreditInfo().getCardType() : null, brand);
        }

        /**
         * Same icon lookup as getTransactionIconRes, but keyed on the numeric firstRqPaymentType
         * instead of the status string, and it never returns 0. Codes 1, 25 and 26 share the cash
         * icon, 13 alone depends on brand, and any other code, or null, uses the card icon. For
         * example, 13 with brand true gives ic_wallet_brand, and 2 gives the card icon for
         * creditInfo's type.
         */
        public final int getPaymentIconRes(Receipt receipt, boolean brand){
            Integer firstRqPaymentType = receipt.getFirstRqPaymentType();
            // Comparing an Integer with an int literal unboxes it, so each comparison is preceded
            // by its own null check. Dropping one would throw NullPointerException for a null
            // code.
            if ((firstRqPaymentType != null && firstRqPaymentType == 1) ||
                    (firstRqPaymentType != null && firstRqPaymentType == 25) ||
                    (firstRqPaymentType != null && firstRqPaymentType == 26)) {
                return R.drawable.ic_cash;
            } else if (firstRqPaymentType != null && firstRqPaymentType == 5) {
                return R.drawable.ic_direct;
            } else if (firstRqPaymentType != null && firstRqPaymentType == 23) {
                return R.drawable.ic_google_pay;
            } else if (firstRqPaymentType != null && firstRqPaymentType == 9) {
                return R.drawable.ic_apple_pay;
            } else if (firstRqPaymentType != null && firstRqPaymentType == 6) {
                return R.drawable.ic_extenal;
            } else if (firstRqPaymentType != null && firstRqPaymentType == 8) {
                return R.drawable.ic_qr_code;
            } else if (firstRqPaymentType != null && firstRqPaymentType == 13) {
                return brand ? R.drawable.ic_wallet_brand : R.drawable.ic_wallet;
            } else if (firstRqPaymentType != null && firstRqPaymentType == 14) {
                return R.drawable.ic_tng_wallet;
            } else if (firstRqPaymentType != null && firstRqPaymentType == 7) {
                return R.drawable.ic_pre_paid;
            } else if (firstRqPaymentType != null && firstRqPaymentType == 20) {
                return R.drawable.ic_vipps;
            }
            // Reached for a null or unlisted code. creditInfo may be null, in which case a null
            // card type is passed.
            return ViewUtils.getCardIcon(receipt.getCreditInfo() != null ? receipt.getCreditInfo().getCardType() : null, brand);
        }

        // Arguments whose bit is set in mask fall back to null
        public static String getStatusText$default(ReceiptUtils receiptUtils, Context context, String transactionStatus, String canceller, String cardLabel, String cardNumber, String paymentMethod, Integer cardType, int mask, Object marker) {
            // The marker is ignored, and the first four arguments always pass through; only bits
            // 16, 32 and 64 matter. With mask 96, for example, bits 32 and 64 are set, so
            // paymentMethod and cardType become null while cardNumber is kept.
            return receiptUtils.getStatusText(context, transactionStatus, canceller, cardLabel, (mask & 16) != 0 ? null : cardNumber, (mask & 32) != 0 ? null : paymentMethod, (mask & 64) != 0 ? null : cardType);
        }

        /**
         * Builds the status line for a receipt. Each known transactionStatus chooses either a
         * string resource id or ready text, and the last line turns an id into text through
         * context. Card statuses use the masked cardNumber, EXTERNAL_WALLET uses cardLabel,
         * PAYMENT_LINK uses paymentMethod, COMPLETED_WITHOUT_SERVICE uses cardType and cardLabel,
         * and CANCELED uses canceller. An unknown or null status yields the completed text.
         */
        public final String getStatusText(Context context, String transactionStatus, String canceller, String cardLabel, String cardNumber, String paymentMethod, Integer cardType) {
            Object result = cardLabel;

            if (transactionStatus != null) {
                // Locale.US lowercasing lets mixed-case statuses such as "Credit" hit their case;
                // the constants in the switch are all lowercase.
                String lowerCase = transactionStatus.toLowerCase(Locale.US);

                switch (lowerCase) {
                    case JAZZ_CASH:
                        result = R.string.jazz_cash;
                        break;
                    case PAX_WALLET:
                        result = R.string.wallet;
                        break;
                    case APPLE_PAY:
                        result = R.string.apple_pay;
                        break;
                    case CASH:
                        result = R.string.cash;
                        break;
                    case FLEET_CARD:
                        result = R.string.fleet_card;
                        break;
                    case MDISPATCHER_CARD:
                        result = R.string.completed_mdispatcher_card;
                        break;
                    case CASH_BY_RECIPIENT:
                        result = R.string.cash_by_recipient;
                        break;
                    case CASH_BY_SENDER:
                        result = R.string.cash_by_sender;
                        break;
                    case CREDIT: {
                        // Masks the number before showing it, so "12345678" becomes "*5678". A
                        // null or empty number gives the personal card text instead, while a
                        // number of four or fewer characters, such as "5678", is shown unmasked.
                        String lastCardNumber = maskCardNumber(cardNumber);
                        result = (lastCardNumber == null || lastCardNumber.length() == 0) ? R.string.personal_card : lastCardNumber;
                        break;
                    }
                    case CORPORATE_CARD: {
                        // Same masking rule as the CREDIT case, with the corporate card text as
                        // the fallback for a null or empty number.
                        String lastCardNumber = maskCardNumber(cardNumber);
                        result = (lastCardNumber == null || lastCardNumber.length() == 0) ? R.string.corporate_card : lastCardNumber;
                        break;
                    }
                    case EXTERNAL_WALLET:
                        // Shows the wallet's own label when one is given, otherwise the generic
                        // wallet text shared with PAX_WALLET.
                        result = (cardLabel == null || cardLabel.length() == 0) ? R.string.wallet : cardLabel;
                        break;
                    case DIRECT_INVOICING:
                        result = R.string.completed_direct;
                        break;
                    case PREPAID:
                        result = R.string.complete_pre_paid;
                        break;
                    case TNG_WALLET:
                        result = R.string.tng_ewallet;
                        break;
                    case VIPPS:
                        result = R.string.vipps;
                        break;
                    case COMPLETED_WITHOUT_SERVICE:
                        // Whatever Booking.Companion returns goes through the same final
                        // conversion as every other branch, so an Integer is looked up as a string
                        // resource and anything else is used as text.
                        result = Booking.Companion.getPaymentTypeName(context, cardType, cardLabel);
                        break;
                    case INCIDENT:
                        result = R.string.incident;
                        break;
                    case NO_SHOW:
                        result = R.string.noshow;
                        break;
                    case CANCELED: {
                        // The canceller is lowercased the same way as the status, so "Driver" and
                        // "driver" pick the same text. A null canceller skips the inner switch and
                        // shows the passenger text.
                        String cancelledBy = canceller != null ? canceller.toLowerCase(Locale.US) : null;
                        if (cancelledBy != null) {
                            switch (cancelledBy) {
                                case Receipt.CANCELED_BY_PARTNER:
                                    result = R.string.canceled_by_partner;
                                    break;
                                case Receipt.CANCELED_BY_CORPORATE_ADMIN:
                                    result = R.string.corp_cancel;
                                    break;
                                case Receipt.CANCELED_BY_MERCHANT:
                                    result = R.string.canceled_by_merchant;
                                    break;
                                case Receipt.CANCELED_BY_WB:
                                    result = R.string.canceled_by_wb;
                                    break;
                                case Receipt.CANCELED_TIMEOUT:
                                    result = R.string.canceled_by_timeout;
                                    break;
                                case Receipt.CANCELED_BY_API:
                                    result = R.string.canceled_by_api;
                                    break;
                                case Receipt.CANCELED_BY_DMC:
                                    result = R.string.canceled_by_dmc;
                                    break;
                                case Receipt.CANCELED_BY_MDISPATCHER:
                                    result = R.string.cancel_by_mdispatch;
                                    break;
                                case Receipt.CANCELED_BY_DISPATCH:
                                    result = R.string.cancel_by_dispatch;
                                    break;
                                case Receipt.CANCELED_BY_DRIVER:
                                    result = R.string.canceled_by_driver;
                                    break;
                                case Receipt.CANCELED_BY_CC:
                                    result = R.string.canceled_by_cc;
                                    break;
                                // Catches every unlisted canceller, including passenger and
                                // operator, so any new canceller value shows the passenger text
                                // unless a case is added for it.
                                default:
                                    result = R.string.canceled_by_passenger;
                                    break;
                            }
                        } else {
                            result = R.string.canceled_by_passenger;
                        }
                        break;
                    }
                    case PAYMENT_LINK:
                        // Gets ready text that is never null; an unknown method code is shown
                        // verbatim and a null one as an empty string.
                        result = getPaymentMethodLabel(context, paymentMethod);
                        break;
                    case GOOGLE_PAY:
                        result = R.string.google_pay;
                        break;
                    case EASY_PAISA:
                        result = R.string.easy_paisa;
                        break;
                    case QR_CODE:
                        result = R.string.qr_code;
                        break;
                    // Any status not listed, however it is spelled, ends here with the completed
                    // text; the null-status branch below gives the same result.
                    default:
                        result = R.string.status_completed;
                        break;
                }
            } else {
                result = R.string.status_completed;
            }

            // Resource ids were autoboxed to Integer when assigned to the Object result, so an
            // Integer means "look up this string" and anything else is already text.
            // String.valueOf turns a null result into the text "null" rather than failing.
            return result instanceof Integer ? context.getString(((Number) result).intValue()) : String.valueOf(result);
        }

        // Shows only the last four characters behind an asterisk
        public static final String maskCardNumber(String cardNumber) {
            // Only strings longer than four characters are masked. "12345678" gives "*5678", while
            // "1234", "" and null come back unchanged, so callers still need their own null or
            // empty check.
            if (cardNumber != null && cardNumber.length() > 4) {
                return "*" + cardNumber.substring(cardNumber.length() - 4);
            }
            return cardNumber;
        }

        /**
         * Maps a payment method code to its localized name through a fixed table of string
         * resources. "google_pay" and "apple_pay" reuse the same resources as the GOOGLE_PAY and
         * APPLE_PAY statuses, and the result is never null.
         */
        public final String getPaymentMethodLabel(Context context, String paymentMethod) {
            if (paymentMethod != null) {
                // Matching is exact and case-sensitive, unlike the status switches, so "Card" does
                // not hit the "card" case and is returned unchanged by the fallback below.
                switch (paymentMethod) {
                    case "google_pay":
                        return context.getString(R.string.google_pay);
                    case "card":
                        return context.getString(R.string.stripe_method_card);
                    case "klarna":
                        return context.getString(R.string.stripe_method_klarna);
                    case "affirm":
                        return context.getString(R.string.stripe_method_affirm);
                    case "afterpay_clearpay":
                        return context.getString(R.string.stripe_method_afterpay_clearpay);
                    case "bancontact":
                        return context.getString(R.string.stripe_method_bancontact);
                    case "blik":
                        return context.getString(R.string.stripe_method_blik);
                    case "cashapp":
                        return context.getString(R.string.stripe_method_cashapp);
                    case "au_becs_debit":
                        return context.getString(R.string.stripe_method_au_becs_debit);
                    case "bacs_debit":
                        return context.getString(R.string.stripe_method_bacs_debit);
                    case "link":
                        return context.getString(R.string.stripe_method_link);
                    case "p24":
                        return context.getString(R.string.stripe_method_p24);
                    case "eps":
                        return context.getString(R.string.stripe_method_eps);
                    case "promptpay":
                        return context.getString(R.string.stripe_method_promptpay);
                    case "fpx":
                        return context.getString(R.string.stripe_method_fpx);
                    case "giropay":
                        return context.getString(R.string.stripe_method_giropay);
                    case "grabpay":
                        return context.getString(R.string.stripe_method_grabpay);
                    case "ideal":
                        return context.getString(R.string.stripe_method_ideal);
                    case "oxxo":
                        return context.getString(R.string.stripe_method_oxxo);
                    case "konbini":
                        return context.getString(R.string.stripe_method_konbini);
                    case "alipay":
                        return context.getString(R.string.stripe_method_alipay);
                    case "paypal":
                        return context.getString(R.string.stripe_method_paypal);
                    case "paynow":
                        return context.getString(R.string.stripe_method_paynow);
                    case "pix":
                        return context.getString(R.string.stripe_method_pix);
                    case "sepa_debit":
                        return context.getString(R.string.stripe_method_sepa_debit);
                    case "sofort":
                        return context.getString(R.string.stripe_method_sofort);
                    case "boleto":
                        return context.getString(R.string.stripe_method_boleto);
                    case "wechat_pay":
                        return context.getString(R.string.stripe_method_wechat_pay);
                    case "us_bank_account":
                        return context.getString(R.string.stripe_method_us_bank_account);
                    case "apple_pay":
                        return context.getString(R.string.apple_pay);
                }
            }
            // Unlisted codes are shown as given and null becomes an empty string, so the
            // PAYMENT_LINK branch of getStatusText never gets a null label.
            return paymentMethod == null ? "" : paymentMethod;
        }
    }
}
