package unnamed

import com.google.gson.annotations.SerializedName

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
class AboutSettingResult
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
class TravelerInfoResponse
class ProfileResponse
class ContactsResponse
class ReferUserResponse
class ContentShareResponse
class TipBookResponse
class ContentShareReferralResponse
class ValueDefaultResponse(var passengerApp: ArrayList<ValueDefault>? = null)
class ValueDefault
class TipResult
class DriverInfo
/** The wallet's balances, one a currency. */
class WalletInfo(var returnCode: Int = 0, var response: ArrayList<CurrencyValue>? = null)
typealias WalletInfoResponse = WalletInfo
class BookETAResponse
class ETADeliveryResponse
class SocialLinkResponse
class VerifyPhoneResponse
class PromoListResponse
class LogLevelResponse
class BookResponse
class PayOutstandingResponse
class VehicleNear
class InboxContent
class RatingResponse
class InboxUnReadResponse
class ZoneName
class ForceRatingResponse
class PointsResponse
class CorporateCheckResponse
class RegisterTravelerResponse
class AddPlaceResponse
class LinkTrackResponse
class InboxResponse
class OutstandingReceiptResponse
class TicketHistoryResponse
class Promotion
class IntercityRoute
class LocationSuggestion
class RetryDispatchResponse
class VehicleNearResponse
class BookingStatusResponse
class MenuResponse
class MailReceiptResponse
class MenuDetailResponse
class PromoCodeResponse
class PwaTokenResponse
class CompletedBookingsResponse
class CheckUnionpayCardData(var returnCode: Int = 0, var response: Boolean = false)
/** A card the gateway tokenized (credit). */
open class CreditCardResponse(var returnCode: Int = 0, var credit: PaymentMethod? = null)
typealias CreditResponse = CreditCardResponse
open class ApiResponse(var returnCode: Int = 0)
class ResponseEmpty : ApiResponse()
/** A top-up's answer: with a url, the page (3-D Secure, e-wallet) to pass before it can be paid. */
class TopupResponse(var returnCode: Int = 0, var url: String? = null)
class PointHistory
class PointInfo
class PointList
