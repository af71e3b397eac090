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
class WalletLinkResult
class AboutSettingResult
class UnlinkSocialResult
class SosNumberResult
class CreditTokenResult
class UpdateDestinationResult
class BonusTopUpResult
class TicketDetailResponse
class ClientSecretResponse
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
class ValueDefaultResponse
class TipResult
class DriverInfo
class WalletInfo
/** The booking estimates of the asked types (response), and the drivers' arrival seconds by driver. */
class BookETAResponse(var response: ArrayList<BookEtaInfo?>? = null, var cacheDistanceMatrix: HashMap<String, Long>? = null)
class ETADeliveryResponse
class SocialLinkResponse
class VerifyPhoneResponse
class PromoListResponse
class LogLevelResponse
class BookResponse(var returnCode: Int = 0, var response: Booking? = null)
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
class VehicleNearResponse(var returnCode: Int = 0, var response: RideEstimate? = null)
class BookingStatusResponse
class MenuResponse
class MailReceiptResponse
class MenuDetailResponse
class PromoCodeResponse
class PwaTokenResponse
class CompletedBookingsResponse
class CheckUnionpayCardData
class CreditCardResponse
class ResponseEmpty
class TopupResponse
class PointHistory
class PointInfo
class PointList
