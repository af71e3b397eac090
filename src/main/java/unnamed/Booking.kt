package unnamed

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.qupworld.plush.R
import java.io.Serializable

/** A booking as the app keeps it: its state flags, places, note and the payment it is sent with. */
class Booking() : Serializable {
    constructor(bookId: String?) : this() {
        this.bookId = bookId
    }

    var bookId: String? = null
    var status: Int = 0
    var statusTitle: String? = null
    var statusMessage: String? = null
    var note: String? = null
    var destination: FeedDestination? = null
    var extraDestination: List<FeedDestination>? = null
    /** A delivery's points (a parcel delivery booking). */
    var deliveryInfo: DeliveryInfo? = null
    var bookETA: BookEtaInfo? = null
    /** The route, seats and luggage of an intercity booking. */
    var intercityInfo: IntercityInfo? = null
    var read: Boolean = false
    var stoppedDispatch: Boolean? = null
    var marketplace: Boolean = false
    var timeout: Boolean = false
    /** How the server ended it ("canceled"), as on a ticket; null while it is open. */
    var transactionStatus: String? = null

    var paymentType: Int = 0
    var crossToken: String? = null
    var localToken: String? = null
    var clientId: String? = null
    var chargeCode: String? = null
    var gateway: String? = null
    var cardMask: String? = null
    var cardType: String? = null
    var cardHolder: String? = null
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var country: String? = null
    var walletName: String? = null
    var iconUrl: String? = null
    var eWalletId: String? = null

    var pickup: FeedDestination? = null
    var fleetId: String? = null
    /** 1: a shared fare (hydra), which FeedDetailActivity shows. */
    var pricingType: Int? = null
    /** A parcel delivery: "delivery" from the request to the server's booking and the one stored. */
    @SerializedName("delivery")
    var isDelivery: Boolean = false
    /** What the last booking event did to it (-1: confirmed), for the screens that follow it. */
    var updateStatus: Int = 0
    /** The last booking event's message, and whether it moved the booking to the marketplace. */
    var msg: String? = null
    var movetoMP: Boolean = false

    // What the booking events tell (BookingEventHandler): the driver and vehicle, times, points and fare.
    var pickUpTime: String? = null
    var isReservation: Boolean = false
    var isChauffeur: Boolean = false
    /** "food" or "mart" for a food order, as on its receipt. */
    var carTypeService: String? = null
    var vehicleType: String? = null
    var vehicleTypeRequest: String? = null
    var fleetName: String? = null
    var currencyISO: String? = null
    var currencySymbol: String? = null
    var token: String? = null
    var tip: Double? = null
    var promoInfo: Promotion? = null
    var bookAddServices: ArrayList<HashMap<String, Any>>? = null
    var paxNumber: Int? = null
    var luggageNumber: Int? = null
    var puPoints: ArrayList<PuPoint>? = null
    var doPoints: ArrayList<PuPoint>? = null
    var isMultiPoints: Boolean? = null
    var instructions: Instructions? = null
    var dispatch3rd: Boolean? = null
    var offeredInfo: OfferedInfo? = null
    var offeredTime: String? = null
    var otwMerchantTime: String? = null
    var bookedRecipientTime: String? = null
    var arrivedRecipient1Time: String? = null
    var arrivedRecipient2Time: String? = null
    var estimateValue: Double = 0.0
    var remainingAmount: Double = 0.0
    var driverUserId: String? = null
    var driverFirstName: String? = null
    var driverLastName: String? = null
    var driverAvatar: String? = null
    var driverPhone: String? = null
    var driverEvpNumber: String? = null
    var driverEvpExpiryDate: String? = null
    var plateNumber: String? = null
    var liked: Boolean? = null
    var rating: Double? = null
    var vehicleAvatar: String? = null
    var vehicleMakeName: String? = null
    var vehicleModelName: String? = null
    var travelMode: String? = null
    var vhcPhone: String? = null
    var vhcColor: String? = null
    var vhcId: String? = null
    var caseNumber: String? = null
    var companyName: String? = null
    var voipAccount: String? = null
    var destinations: ArrayList<FeedDestination>? = null
    var allowChatWhilePob: Boolean = false

    val isIntercity: Boolean
        get() = intercityInfo != null
    val isFood: Boolean
        get() = carTypeService.equals("food", true) || carTypeService.equals("mart", true)

    /** Sets the status the server names (e.g. "booked"); a name it does not know keeps the current one. */
    fun setStatus(name: String?) {
        STATUSES[name]?.let { status = it }
    }

    /** Whether the driver has reached every recipient of the delivery. */
    fun allRecipientArrived() = deliveryInfo?.recipients?.all { it.status in arrayOf("arrived", "delivered", "completed", "failed") } == true

    /** How a booking is charged, by the rate type number the server sends. */
    enum class RateType(val value: Int) {
        REGULAR(0), FLAT_RATE(1), HOURLY(2), ROUND_TRIP(3);

        companion object {
            fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: REGULAR
        }
    }

    enum class TripType { ONE_WAY, FROM_AIRPORT, HOURLY }

    companion object {
        /** The statuses the server names: pending dispatch, a driver on the way, a confirmed reservation, arrived. */
        private val STATUSES = mapOf("pre" to 0, "booked" to 1, "confirmed" to 5, "arrived" to 6)

        /** Icon of a PaymentMethod type; a wallet with auto top-up shows the brand wallet. */
        fun resolveIcon(type: Int?, autoTopupEnable: Boolean, cardType: String?): Int = when (type) {
            PaymentMethod.CASH, PaymentMethod.CASH_BY_SENDER, PaymentMethod.CASH_BY_RECIPIENT,
            PaymentMethod.EASY_PAISA, PaymentMethod.JAZZ_CASH -> R.drawable.ic_cash
            PaymentMethod.WALLET -> if (autoTopupEnable) R.drawable.ic_wallet_brand else R.drawable.ic_wallet
            PaymentMethod.TNG_WALLET -> R.drawable.ic_tng_wallet
            PaymentMethod.VIPPS -> R.drawable.ic_vipps
            PaymentMethod.DIRECT_BILLING -> R.drawable.ic_direct
            PaymentMethod.FLEET_CARD, PaymentMethod.EXTERNAL_WALLET -> R.drawable.ic_extenal
            PaymentMethod.PRE_PAID -> R.drawable.ic_pre_paid
            PaymentMethod.GOOGLE_PAY -> R.drawable.ic_google_pay
            else -> ViewUtils.getCardIcon(cardType, false)
        }

        /** Icon of a booking payment type (the numbers PaymentMethod's card mapping sends). */
        fun getPaymentTypeIcon(paymentType: Int, brand: Boolean, cardType: String?): Int = when (paymentType) {
            1, 16, 17, 25, 26 -> R.drawable.ic_cash
            5 -> R.drawable.ic_direct
            6, 21 -> R.drawable.ic_extenal
            7 -> R.drawable.ic_pre_paid
            8 -> R.drawable.ic_qr_code
            9 -> R.drawable.ic_apple_pay
            13 -> if (brand) R.drawable.ic_wallet_brand else R.drawable.ic_wallet
            14 -> R.drawable.ic_tng_wallet
            20 -> R.drawable.ic_vipps
            23 -> R.drawable.ic_google_pay
            else -> ViewUtils.getCardIcon(cardType, brand)
        }

        /** Name of a booking payment type; cards and wallets show their own label when they have one. */
        fun getPaymentTypeName(context: Context, paymentType: Int?, cardLabel: String?): String {
            val res = when (paymentType) {
                1 -> R.string.cash
                4 -> R.string.corporate_card
                5 -> R.string.direct_invoicing
                6 -> R.string.fleet_card
                7 -> R.string.corp_prepaid
                8 -> R.string.qr_code
                9 -> R.string.apple_pay
                13 -> R.string.wallet
                14 -> R.string.tng_paymentmethod
                16 -> R.string.cash_by_sender
                17 -> R.string.cash_by_recipient
                20 -> R.string.vipps
                23 -> R.string.google_pay
                25 -> R.string.easy_paisa
                26 -> R.string.jazz_cash
                else -> if (cardLabel.isNullOrEmpty()) (if (paymentType == 2) R.string.personal_card else R.string.payment) else return cardLabel
            }
            return context.getString(res)
        }
    }
}
