package unnamed

import com.facebook.AccessToken
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class RemoteDataSource @Inject constructor(
    private val api: ApiService,
    private val config: MerchantApi,
    private val gson: Gson,
    private val config2: MqttClient,
    private val session: AppDataManager
) : RepositoryContract {

    fun getSessionId(): String = session.getSessionId()

    /**
     * Unlike the lookups below, this call and the uploads go through getBaseUrl and are made once,
     * without retryIO.
     */
    override suspend fun updateDeviceToken(json: JSONObject): Any =
        api.postJson("${getBaseUrl()}/api/v3/dispatch/updateDeviceToken", json.toHashMap())

    // Adds the grant type and OAuth client credentials of the signed-in user before asking for a token.
    suspend fun requestAccessToken(params: HashMap<String, Any>): AccessTokenResponse {
        val user = session.getUserProfile()
        // With no stored profile, params go out unchanged, with no grant type or client
        // credentials.
        if (user != null) {
            val provider = user.provider
            val facebook = UserProfile.SocialProvider.FaceBook
            if (provider == facebook.value) {
                params["grant_type"] = "social_token"
                params["social_provider"] = facebook.value
                // A missing social id or Facebook token is sent as an empty string rather than
                // left out.
                params["social_id"] = user.socialUserId ?: ""
                params["social_token"] = AccessToken.getCurrentAccessToken()?.token ?: ""
            } else {
                params["grant_type"] = "device_token"
                params["device_token"] = user.imei ?: ""
                val phoneFormat = user.phoneFormat
                // The phone object is added only when a phone format is stored; otherwise the key
                // is absent.
                if (phoneFormat != null) {
                    val phone = HashMap<String, Any?>()
                    phone["number"] = phoneFormat.number
                    phone["country"] = phoneFormat.country
                    params["phone"] = phone
                }
            }
            val credentials = OAuthCredentials
            val clientId = credentials.clientId(user.fleetId)
            val storedCredentials = session.getClientCredentials()
            // A stored secret at index 1 wins; only when it is null or empty is the secret derived
            // from the fleet's client id, so clientId must be computed first.
            val clientSecret = if (storedCredentials[1].isNullOrEmpty()) {
                credentials.clientSecret(clientId)
            } else {
                storedCredentials[1]!!
            }
            params["client_id"] = clientId
            params["client_secret"] = clientSecret
        }
        return api.requestOAuthToken("${getBaseUrl()}/oauth/app/token", params)
    }

    override suspend fun getCarPrice(params: HashMap<String, Any>): JsonElement? = retryIO {
        api.getCarPrice(
            url = "${getApiBaseUrl()}/api/v3/car_type/price_info",
            params = params
        )
    }

    override suspend fun getTicketDetailFromServer(params: HashMap<String, Any>): TicketDetailResponse = retryIO {
        api.getTicketDetailFromServer(
            url = "${getApiBaseUrl()}/api/v3/payment/get_ticket",
            params = params
        )
    }

    override suspend fun getClientSecret(params: HashMap<String, Any>): ClientSecretResponse = retryIO {
        api.getClientSecret(
            url = "${getApiBaseUrl()}/api/v3/payment/get_client_secret",
            params = params
        )
    }

    override suspend fun getCancelAmount(json: JSONObject): CancelAmountResponse = retryIO {
        api.getCancelAmount(
            url = "${getApiBaseUrl()}/api/v3/dispatch/getCancelAmount",
            params = json.toHashMap()
        )
    }

    override suspend fun getTrackDriver(json: JSONObject): TrackDriverResponse = retryIO {
        api.getTrackDriver(
            url = "${getApiBaseUrl()}/api/v3/dispatch/getTrackingDrv",
            params = json.toHashMap()
        )
    }

    override suspend fun getTrailNotes(params: HashMap<String, Any>): TrailNotesResponse = retryIO {
        api.getTrailNotes(
            url = "${getApiBaseUrl()}/api/v3/booking/get_activities",
            params = params
        )
    }

    override suspend fun getShortLinkShare(params: HashMap<String, Any>): ShortLinkShareResponse = retryIO {
        api.getShortLinkShare(
            url = "${getApiBaseUrl()}/api/v3/deeplink",
            params = params
        )
    }

    /**
     * Uses the caller's base URL, not getApiBaseUrl.
     */
    override suspend fun updateKeyReferralEdited(
        params: HashMap<String, Any>,
        baseUrl: String
    ): KeyReferralResponse = retryIO {
        api.updateKeyReferral(
            url = "$baseUrl/api/v3/referral/edited_code",
            params = params
        )
    }

    override suspend fun getChangeDesETA(params: HashMap<String, Any>): ChangeDesEtaResponse = retryIO {
        api.getChangeDesEta(
            url = "${getApiBaseUrl()}/api/v3/eta/eta_fare_with_booking",
            params = params
        )
    }

    override suspend fun updateIntercityBook(json: JSONObject): IntercityBookResponse = retryIO {
        api.updateIntercityBook(
            url = "${getApiBaseUrl()}/api/v3/dispatch/paxEditBooking",
            params = json.toHashMap()
        )
    }

    override suspend fun updateExtraDestinationAsync(json: JSONObject): ExtraDestinationResponse =
        retryIO {
            api.updateExtraDestination(
                url = "${getApiBaseUrl()}/api/v3/dispatch/updateExtraDestinationPsg",
                params = json.toHashMap()
            )
        }

    override suspend fun uploadSuperHelperFile(
        part: UploadForm.Part,
        body: UploadBody
    ): List<String> = api.uploadSuperHelperFile("${getBaseUrl()}/api/v3/super-helper/upload", part, body)

    override suspend fun uploadUserDocument(
        part: UploadForm.Part,
        body: UploadBody
    ): UploadDocumentResponse = api.uploadDocument("${getBaseUrl()}/api/v3/user/upload_document", part, body)

    override suspend fun getConfigRemote(appId: String): ConfigRemoteResponse = retryIO {
        // Fixed host, independent of the base URLs; appId becomes the file name, e.g. "abc"
        // fetches ".../static/abc.json".
        api.getConfigRemote("https://remote-config.example/static/$appId.json")
    }

    override fun isConnected(): Boolean = config2.connected()

    companion object
}
