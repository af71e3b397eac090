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
class ResponseGeneric<T>(var returnCode: Int = 0, var response: T? = null)
class AirportSchedules { class PaymentCard }

class TranslateResult
class GeoLocationsResult
class RouteDetailResult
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
class TicketDetailResponse
class ClientSecretResponse(var response: Secret? = null) { class Secret(var clientSecret: String? = null) }
class CancelAmountResponse
class TrackDriverResponse
class TrailNotesResponse
class ShortLinkShareResponse
class KeyReferralResponse
class ChangeDesEtaResponse
class IntercityBookResponse
class ExtraDestinationResponse
class UploadDocumentResponse
class ConfigRemoteResponse
class TransactionHistoryResponse
class NoteResponse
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
class DriverInfo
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
class PayOutstandingResponse
class VehicleNear
/** One inbox message: its subject, date and either a page (contentType "link", url) or HTML (inboxContent). */
class InboxContent(
    var subject: String? = null,
    var createdDate: String? = null,
    var contentType: String? = null,
    var url: String? = null,
    var inboxContent: String? = null
)
class RatingResponse
class InboxUnReadResponse
class ZoneName
class ForceRatingResponse
/** A promo code added, or points redeemed for one: returnCode 200 with the promo, else refused. */
class PointsResponse(var returnCode: Int = 0, var response: Promotion? = null)
/** The company that the code names (response null when none). */
class CorporateCheckResponse(var returnCode: Int = 0, var response: CompanyResponse? = null)
class CompanyResponse(var companyId: String? = null, var name: String? = null, var phone: String? = null, var email: String? = null) : Serializable
class RegisterTravelerResponse(var returnCode: Int = 0, var response: CorporateInfo? = null)
class AddPlaceResponse
class LinkTrackResponse
/** The passenger's inbox, newest first. */
class InboxResponse(var list: ArrayList<InboxItem>? = null)
class OutstandingReceiptResponse
class TicketHistoryResponse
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
class IntercityRoute
class LocationSuggestion
class RetryDispatchResponse
class VehicleNearResponse(var returnCode: Int = 0, var response: RideEstimate? = null)
class BookingStatusResponse
class MenuResponse
class MailReceiptResponse
class MenuDetailResponse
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
