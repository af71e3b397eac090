package unnamed

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.qupworld.plush.R
import java.io.Serializable

// What the server answers (read with Gson). Each holds the fields that the code reads; the screens add theirs.

/** The token of /oauth/app/token, stored as it came (JSON) and read back for the request headers. */
class AccessTokenResponse(
    @SerializedName("access_token") var accessToken: String? = null,
    @SerializedName("token_type") var tokenType: String? = null,
    @SerializedName("expires_in") var expiresIn: Long = 0
)

class MapTokenResponse(var returnCode: Int = 0, var tokenMapProvider: String? = null)
class PlaceList(var returnCode: Int = 0, var response: ArrayList<FeedDestination>? = null)
class ResponseGeneric<T>(var returnCode: Int = 0, var response: T? = null) {
    fun isSuccessful() = returnCode == 200
}
class AirportSchedules { class PaymentCard }

class TranslateResult
class GeoLocationsResult
/** A route's pricing between two zones (intercity/route-pricing): the route with its seats left. */
class RouteDetailResult(var returnCode: Int = 0, var response: IntercityRoute? = null)
/** A wallet link or unlink: the wallet's page to pass when there is one. */
class WalletLinkResult(var url: String? = null)
/** The about content of the fleet (about/get_content). */
class AboutSettingResult(var returnCode: Int = 0, var response: AppSettings.About? = null)
class UnlinkSocialResult
class SosNumberResult
class CreditTokenResult : CreditCardResponse()
class UpdateDestinationResult
class BonusTopUpResult
typealias BonusTopUp = BonusTopUpResult
/** A booking's ticket (payment/get_ticket): the receipt, or none when the server has no ticket for it. */
open class ReceiptResult(var returnCode: Int = 0, var response: Receipt? = null)
class TicketDetailResponse : ReceiptResult()
/** The booking's payment method changed (dispatch/change_payment_method). */
class ChangePaymentResponse(var returnCode: Int = 0)
class ClientSecretResponse(var response: Secret? = null) { class Secret(var clientSecret: String? = null) }
/** The fee a cancel of the booking costs now (amount 0: none). */
class CancelAmountResponse(var returnCode: Int = 0, var response: Amount? = null) { class Amount(var amount: Double = 0.0, var currencyISO: String? = null) }
class TrackDriverResponse
/** A trip's activities (booking/get_activities), oldest first. */
class TrailNotesResponse(var returnCode: Int = 0, var response: List<Note>? = null) { class Note(var time: String? = null, var content: String? = null) }
class ShortLinkShareResponse
class KeyReferralResponse
class ChangeDesEtaResponse
class IntercityBookResponse
class ExtraDestinationResponse
class UploadDocumentResponse
class ConfigRemoteResponse
class TransactionHistoryResponse
class NoteResponse(var returnCode: Int = 0)
/** The passenger as a corporate traveller (response null when not one). */
class TravelerInfoResponse(var returnCode: Int = 0, var response: CorporateInfo? = null) : Serializable
class ProfileResponse(var returnCode: Int = 0)
class ContactsResponse(var returnCode: Int = 0, var response: List<EmergencyContact>? = null)
class ReferUserResponse
class ContentShareResponse
class TipBookResponse
/** The referral share text (/api/setting/referral_social) for the passenger's code. */
class ContentShareReferralResponse(var returnCode: Int = 0, var response: ReferralInfo? = null)
class ValueDefaultResponse(var passengerApp: ArrayList<ValueDefault>? = null)
class ValueDefault
class TipResult
/** The driver and vehicle of a booking, as the booking events give them. */
class DriverInfo(
    var userId: String? = null, var firstName: String? = null, var lastName: String? = null, var avatar: String? = null,
    var phone: String? = null, var liked: Boolean? = null, var rating: Double? = null, var plateNumber: String? = null,
    var vehicleAvatar: String? = null, var vehicleMakeName: String? = null, var vehicleModelName: String? = null,
    var vhcId: String? = null, var vhcPhone: String? = null, var vhcColor: String? = null, var travelMode: String? = null,
    var evpNumber: String? = null, var evpExpiryDate: String? = null, var fleetId: String? = null, var caseNumber: String? = null,
    var companyName: String? = null, var voipAccount: String? = null, var destinations: ArrayList<FeedDestination>? = null,
    var allowChatWhilePob: Boolean? = null
)
/** The wallet's balances, one a currency. */
class WalletInfo(var returnCode: Int = 0, var response: ArrayList<CurrencyValue>? = null)
typealias WalletInfoResponse = WalletInfo
/** The booking estimates of the asked types (response), and the drivers' arrival seconds by driver. */
class BookETAResponse(var response: ArrayList<BookEtaInfo?>? = null, var cacheDistanceMatrix: HashMap<String, Long>? = null)
/** A delivery's fare estimate for its vehicle type and route. */
class ETADeliveryResponse(var returnCode: Int = 0, var response: BookEtaInfo? = null)
class SocialLinkResponse
class VerifyPhoneResponse(var returnCode: Int = 0)
class PromoListResponse(var returnCode: Int = 0, var list: List<Promotion>? = null)
class LogLevelResponse
class BookResponse(var returnCode: Int = 0, var response: Booking? = null)
/** A payment of an outstanding ticket: returnCode 200 when paid. */
class PayOutstandingResponse(var returnCode: Int = 0)
class VehicleNear
/** One inbox message: its subject, date and either a page (contentType "link", url) or HTML (inboxContent). */
class InboxContent(
    var subject: String? = null,
    var createdDate: String? = null,
    var contentType: String? = null,
    var url: String? = null,
    var inboxContent: String? = null
)
class RatingResponse(var returnCode: Int = 0)
typealias RatingResult = RatingResponse
class InboxUnReadResponse
/** The intercity zone of a position (intercity/getzonebygeo). */
class ZoneName(var returnCode: Int = 0, var response: IntercityZone? = null)
class IntercityZone(var name: String? = null)
/** The passenger's completed trips that have no rating yet (dispatch/remindRatingBooking). */
class ForceRatingResponse(var returnCode: Int = 0, var response: List<Booking>? = null)
/** A promo code added, or points redeemed for one: returnCode 200 with the promo, else refused. */
class PointsResponse(var returnCode: Int = 0, var response: Promotion? = null)
/** The company that the code names (response null when none). */
class CorporateCheckResponse(var returnCode: Int = 0, var response: CompanyResponse? = null)
/** A company; its travellers may pay by its direct billing and from its prepaid balance where it has them. */
class CompanyResponse(var companyId: String? = null, var name: String? = null, var phone: String? = null, var email: String? = null) : Serializable {
    var directBilling = false
    var prepaid: CurrencyValue? = null
}
class RegisterTravelerResponse(var returnCode: Int = 0, var response: CorporateInfo? = null)
class AddPlaceResponse
class LinkTrackResponse
/** The passenger's inbox, newest first. */
class InboxResponse(var list: ArrayList<InboxItem>? = null)
/** The passenger's tickets still to pay (payment/get_outstanding_ticket). */
open class OutstandingResponse(var returnCode: Int = 0, var response: ArrayList<Receipt>? = null) : Serializable
class OutstandingReceiptResponse : OutstandingResponse()
/** The tickets of finished trips (the fleet's report). */
class TicketHistoryResponse(var list: List<Receipt>? = null)
/** A promo code the passenger can use: a percentage or an amount off. */
class Promotion(
    var promotionCode: String? = null,
    var promoCustomerType: String? = null,
    var type: String? = null,
    var value: Double = 0.0,
    var currencyISO: String? = null
) : Serializable {
    /** The promo's value as shown: "10%" or the amount with its currency. */
    fun allValue(context: Context?): String =
        if (type == "percent") "${value.toInt()}%" else CurrencyFormatter.format(currencyISO, value)
}
/**
 * An intercity route between two zones: its vehicle, seat price and seats left, the luggage it carries (freeLuggage
 * bags free, then luggageFee each, maxLuggage at most), its distance (km), duration (minutes), departure and drop-off.
 */
class IntercityRoute(
    var routeId: String? = null, var routeNumber: Int = 0, var routeName: String? = null,
    var routeFromZoneId: String? = null, var routeFromZone: String? = null,
    var routeToZoneId: String? = null, var routeToZone: String? = null,
    var vehicleType: String? = null, var pricePerSeat: Double = 0.0, var currencyISO: String? = null, var seats: Int = 0,
    var freeLuggage: Int = 0, var luggageFee: Double = 0.0, var maxLuggage: Int = 0,
    var distance: Double = 0.0, var duration: Int = 0, var departureTime: String? = null,
    var destination: FeedDestination? = null
)
class LocationSuggestion
class RetryDispatchResponse
class VehicleNearResponse(var returnCode: Int = 0, var response: RideEstimate? = null)
/** A booking as the server holds it (booking/get_info). */
class BookingStatusResponse(var returnCode: Int = 0, var response: Booking? = null)
class MenuResponse
class MailReceiptResponse(var returnCode: Int = 0)
typealias MailResult = MailReceiptResponse
class MenuDetailResponse
typealias MenuDetail = MenuDetailResponse
/** A promo checked for a booking: returnCode 1 when it applies. */
class PromoCodeResponse(var returnCode: Int = 0, var response: Promotion? = null) {
    val messageCode: Int get() = R.string.promo_invalid
}
class PwaTokenResponse
class CompletedBookingsResponse
class CheckUnionpayCardData(var returnCode: Int = 0, var response: Boolean = false)
/** A card the gateway tokenized (credit). */
open class CreditCardResponse(var returnCode: Int = 0, var credit: PaymentMethod? = null)
class ResponseEmpty : ApiResponse()
/** A top-up's answer: with a url, the page (3-D Secure, e-wallet) to pass before it can be paid. */
class TopupResponse(var returnCode: Int = 0, var url: String? = null)
class PointHistory(var res: List<Entry>? = null) {
    class Entry(var description: String? = null, var points: Long = 0, var createdDate: String? = null)
}
/** The passenger's points (/api/points/get). */
class PointInfo(var res: PointsResult? = null)
class PointsResult(var points: PointsSummary? = null)
class PointsSummary(var available: Long? = null)
/** What points can be redeemed for (/api/points/check_redeem). */
class PointList(var res: List<Reward>? = null) {
    class Reward(@SerializedName("_id") var id: String? = null, var name: String? = null, var points: Long = 0)
}
typealias CreditResponse = CreditCardResponse
open class ApiResponse(var returnCode: Int = 0)
