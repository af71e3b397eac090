package unnamed

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

// This file is an excerpt of the RemoteDataSource class. It holds the remote calls for wallet,
// ETA, chat, phone and captcha verification, and for fleet and promo lookups.
// Members used here but declared elsewhere in the class:
//   fun getBaseUrl(): String
//   suspend fun <T> retryIO(function: suspend () -> T): T
//   private val apiBaseUrl: String
@Singleton
class RemoteDataSource @Inject constructor(
    private val api: ApiService,
    private val config: MerchantApi,
    private val gson: Gson,
    private val session: AppDataManager,
    private val preferences: AppPreferences
) : RepositoryContract {

    companion object

    /**
     * Unlike the calls below, this one is not wrapped in retryIO, so a failed upload is raised on
     * the first attempt. Its URL is built from getBaseUrl(), not apiBaseUrl.
     */
    override suspend fun uploadDeliveryImage(image: MultipartBody.Part, fileName: RequestBody): List<String> = api.uploadDeliveryImage(getBaseUrl() + "/api/v3/delivery/upload", image, fileName)

    suspend fun getWalletInfo(queries: HashMap<String, Any>) = retryIO { api.getWalletInfo((apiBaseUrl + "/api/v3/get_pax_wallet"), queries) }

    suspend fun getETA(queries: HashMap<String, Any>): BookETAResponse = retryIO { api.getEta((apiBaseUrl + "/api/v3/eta/eta_fare_multi_cartype"), queries) }

    suspend fun getETADelivery(queries: HashMap<String, Any>): ETADeliveryResponse = retryIO { api.getEtaDelivery((apiBaseUrl + "/api/v3/eta/delivery"), queries) }

    suspend fun linkToWallet(channelId: String): WalletLinkResult {
        val queries = hashMapOf<String, Any> (
            "channelId" to channelId
            , "deepLink" to "com.example.wallet://link"
        )
        // Whatever channelId is given, the deepLink value is always the fixed one above. The map
        // goes through DeeplinkUtils.toWalletMap before sending.
        return retryIO { api.linkWallet(apiBaseUrl + "/api/v3/passenger/linkToEWallet", DeeplinkUtils.toWalletMap(queries)) }
    }

    suspend fun linkToSocial(queries: HashMap<String, Any>): SocialLinkResponse = retryIO { api.linkSocial(apiBaseUrl + "/api/v3/profile/link_social", queries) }

    /**
     * isVerify only picks the endpoint: true posts to verify_phone, false to link_phone, with the
     * same queries and response type.
     */
    suspend fun verifyPhoneNumber(queries: HashMap<String, Any>, isVerify: Boolean): VerifyPhoneResponse = if (isVerify) retryIO { api.verifyPhone(apiBaseUrl + "/api/v3/profile/verify_phone", queries) } else retryIO { api.verifyPhone(apiBaseUrl + "/api/v3/profile/link_phone", queries) }

    suspend fun getFaceMaskAuthSetting(queries: HashMap<String, Any>): FaceMaskAuth = retryIO { api.getFaceMaskSetting(apiBaseUrl + "/api/v3/setting/facemask", queries) }

    /**
     * The API method takes description before part, the reverse of this method's parameters.
     */
    suspend fun uploadImageChat(part: MultipartBody.Part, description: RequestBody): List<String> = retryIO { api.uploadChatImage(apiBaseUrl + "/api/v3/chat/upload", description, part) }

    suspend fun loadMessage(bookId: String): List<ReceiveMessageEvent> = retryIO { api.logChat(apiBaseUrl + "/api/v3/logchat", bookId) }

    suspend fun listPromoCodeAsync(): PromoListResponse {
        return retryIO {
            api.listPromos("$apiBaseUrl/api/v3/dispatch/listPromos")
        }
    }

    suspend fun verifyReCaptcha(queries: HashMap<String, Any>) = retryIO { api.verifyCaptcha((apiBaseUrl + "/api/v3/user/verify-captcha"), queries) }

    /**
     * The JSONObject is turned into a HashMap before the call.
     */
    suspend fun getFleetInfo(queries: JSONObject) = retryIO { api.getFleetInfo(apiBaseUrl + "/api/v3/dispatch/getFleetInfo", DeeplinkUtils.toHashMap(queries)) }
}
