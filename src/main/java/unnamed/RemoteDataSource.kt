/*
 * Implements the repository contract by turning each app request into an HTTP call through the
 * injected API services, or into a request over the socket client, and returning the parsed
 * result. Most methods join a base URL read from the session at call time (main server, report
 * host or menu host) with a fixed path, convert a JSONObject argument to a map where needed, and
 * run the call inside retryIO. On an "invalid_request" HTTP error, retryIO calls refreshToken,
 * waits two seconds and tries once more. refreshToken launches the map-token and OAuth-token
 * requests in the background and keeps the OAuth job in the companion, so a second refresh is
 * skipped while one is active. Fleet lookup writes the fleet config and global zone back into the
 * session, and socket requests rely on connectToServer, which connects only when the client is
 * neither connected nor connecting.
 */
package unnamed

import android.location.Location
import com.facebook.AccessToken
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException as o23
import retrofit2.Response

/**
 * One instance is shared by every injection site, so it must hold no per-request state.
 * One shared instance handles both the REST calls and the socket connection.
 * Singleton, so the refresh guard in the companion object is shared by every caller.
 * Each request builds its URL from the base-URL getter at call time, so a changed host applies from the next call on.
 */
@Singleton
class RemoteDataSource @Inject constructor(
    private val api: ApiService,
    private val menuApi: MerchantApi,
    private val gson: Gson,
    private val config2: MqttClient,
    private val session: AppDataManager
) : RepositoryContract {

    companion object {
        /**
         * checkFleetCode compares this with the returnCode field of the response body, not with
         * the HTTP status, to decide whether to take its fallback branch.
         */
        private const val FLEET_NOT_FOUND_ERROR_CODE = 404

        /**
         * Holds the job of the latest OAuth token refresh started by refreshToken. While that job
         * is active, further refreshToken calls return without starting another. The field stays
         * set after the job completes, but isActive is then false, so the next call goes ahead.
         */
        private var sharedInstance: Job? = null
    }

    // The parts of this class name their collaborators in several ways; these point at the ones above.
    private val appApi get() = api
    /**
     * config is the merchant/menu service (menuApi), used by the home and merchant calls. The
     * socket client is config2.
     */
    private val config get() = menuApi
    private fun getApi() = api
    /**
     * Without the rename, the property's getter would compile to getApiBaseUrl(), the same JVM
     * signature as the function below. apiBaseUrl and getApiBaseUrl() return the same value.
     */
    @get:JvmName("apiBaseUrl")
    private val apiBaseUrl get() = getApiBaseUrl()

    // Base URLs, read from the stored server settings on every call.
    fun getApiBaseUrl(): String = getBaseUrl()
    /**
     * Report-host URL: uses serverInfo.report when it is non-null and non-empty, otherwise the
     * main server URL. For example, report = "" gives getBaseUrl(), because takeUnless turns an
     * empty value into null before the elvis.
     */
    fun getFleetBaseUrl(): String = session.serverInfo?.report.takeUnless { it.isNullOrEmpty() } ?: getBaseUrl()
    /**
     * Menu-host URL, chosen the same way from serverInfo.menu. It is used by the menu, merchant,
     * home and attribute calls.
     */
    fun getMenuBaseUrl(): String = session.serverInfo?.menu.takeUnless { it.isNullOrEmpty() } ?: getBaseUrl()

    // The request values: a JSON object as a map (the parts name it in several ways).
    @JvmName("asHashMap")
    private fun JSONObject.toHashMap() = DeeplinkUtils.toHashMap(this)
    private fun JSONObject.toMap() = DeeplinkUtils.toHashMap(this)
    private fun toHashMap(json: JSONObject) = DeeplinkUtils.toHashMap(json)
    private fun jsonToHashMap(json: JSONObject) = DeeplinkUtils.toHashMap(json)



    //  * ⚠ delete inbox
    override suspend fun deleteInbox(queries : JSONObject): Any = retryIO {
        // Like most calls here, the body runs inside retryIO. An HttpException whose error is
        // "invalid_request" triggers a token refresh and one repeat of the whole block, so the URL
        // and the map are rebuilt on the retry.
        val url = getBaseUrl() + "/api/v3/dispatch/deleteListInbox"
        val map = jsonToHashMap(queries)
        appApi.deleteInbox(url, map)
    }

    override suspend fun getPlaces(queries : HashMap<String, Any>) = retryIO {
        val url = getBaseUrl() + "/api/v3/favourite/get_places"
        val map = queries
        appApi.getPlaces(url, map)
    }

    override suspend fun switchProvider(queries : JSONObject) = retryIO {
        val url = getBaseUrl() + "/api/v3/dispatch/switchProvider"
        val map = jsonToHashMap(queries)
        appApi.switchProvider(url, map)
    }

    override fun disconnect(){
        // Closes the socket connection. Afterwards connectToServer can open a new one, since it
        // only returns early while the client is connected or connecting.
        config2.disconnect()
    }

    //points start
    override suspend fun getPointHistory(currentPage:Int,pageSize:Int,type:String) = retryIO {
        val url = getBaseUrl() + "/api/points/history"
        // The paging values and type are passed through unchanged; no bounds are checked here.
        appApi.getPointHistory(url, currentPage, pageSize, type)
    }

    override suspend fun topup(queries: HashMap<String, Any>) = retryIO {
        val url = getBaseUrl() + "/api/v3/topup_pax_wallet"
        val map = queries
        appApi.topup(url, map)
    }

    override suspend fun editPlace(queries: HashMap<String, Any>) = retryIO {
        val url = getBaseUrl() + "/api/v3/favourite/edit_place"
        val map = queries
        appApi.editPlace(url, map)
    }
    override suspend fun getPointInfo() = retryIO {
        val url = getBaseUrl() + "/api/points/get"
        appApi.getPointInfo(url)
    }
    override suspend fun topupByWallet(queries: HashMap<String, Any>) = retryIO {
        val url = getBaseUrl() + "/api/v3/topup_by_wallet"
        val map = queries
        // Reuses the same service method as topup; only the endpoint path differs.
        appApi.topup(url, map)
    }

    override suspend fun editReferralCode(queries: HashMap<String, Any>) = retryIO {
        val url = getBaseUrl() + "/api/v3/referral/edit_code"
        val map = queries
        appApi.editReferralCode(url, map)
    }

    override suspend fun getPointList() = retryIO {
        val url = getBaseUrl() + "/api/points/check_redeem"
        appApi.getPointList(url)
    }

    override suspend fun trackNotify(queries: HashMap<String, Any>) = retryIO {
        val url = getBaseUrl() + "/api/notification_tracking"
        val map = queries
        appApi.trackNotify(url, map)
    }

    override suspend fun emitChangePaymentMethod(queries : JSONObject) = retryIO {
        val url = getBaseUrl() + "/api/v3/dispatch/change_payment_method"
        val map = jsonToHashMap(queries)
        appApi.changePaymentMethod(url, map)
    }

    override suspend fun getReferralHistoryNew(queries: HashMap<String, Any>) = retryIO {
        // Served from the report host, so it follows serverInfo.report rather than the main server
        // URL.
        val url = getFleetBaseUrl() + "/api/v1/report/app-referral-history"
        val map = queries
        appApi.getReferralHistory(url, map)
    }


    override suspend fun translate(to: String,
                               input: String,
                               translateUrl: String,
                               fleetId: String,
                               userId: String): TranslateResult {
        return retryIO {
            // translateUrl is used as the full request URL; no base URL is added in front of it.
            api.translate(translateUrl, to, input, fleetId, userId)
        }
    }

    override suspend fun getGeoLocations(input: HashMap<String, Any>): GeoLocationsResult {
        // Called outside retryIO, so an HttpException reaches the caller as is, with no
        // ErrorResponse conversion and no token refresh.
        return api.getGeoLocations("${getBaseUrl()}/api/v2/distance/geoLocations", input)
    }

    override suspend fun getRouteDetailByNumber(routeId: String, number: Int, tripType: String): RouteDetailResult {
        return retryIO {
            api.getRouteDetail("${getApiBaseUrl()}/api/v3/intercity/routes/$routeId", number, tripType)
        }
    }

    override suspend fun unlinkFromWallet(channel: String): WalletLinkResult {
        val input = HashMap<String, Any>()
        // The channel id and a fixed wallet deep link form the body, which goes through
        // DeeplinkUtils.copyMap before sending.
        input["channelId"] = channel
        input["deepLink"] = "com.example.app.wallet://unlink"
        return retryIO {
            api.unlinkWallet("${getApiBaseUrl()}/api/v3/passenger/unLinkToEWallet",
                    DeeplinkUtils.copyMap(input))
        }
    }

    override suspend fun getAboutSetting(input: HashMap<String, Any>): AboutSettingResult {
        return retryIO { api.getAboutSetting("${getApiBaseUrl()}/api/v3/about/get_content", input) }
    }

    override suspend fun getRoutePricing(fromId: String, toId: String): RouteDetailResult {
        return retryIO { api.routePricing("${getApiBaseUrl()}/api/v3/intercity/route-pricing", fromId,
                toId) }
    }

    override suspend fun unlinkSocial(params: HashMap<String, Any>): UnlinkSocialResult {
        return retryIO { api.unlinkSocial("${getApiBaseUrl()}/api/v3/profile/unlink_social", params) }
    }

    override suspend fun getAirportSchedules(request: JSONObject): ArrayList<AirportSchedules.PaymentCard> {
        return retryIO {
            api.airlineSchedules("${getApiBaseUrl()}/api/v3/dispatch/airlineFlightSchedules",
                    DeeplinkUtils.toMap(request))
        }
    }

    override suspend fun getSosNumber(request: JSONObject): SosNumberResult {
        return retryIO {
            api.sosNumber("${getApiBaseUrl()}/api/v3/get_sos_phonenumber", DeeplinkUtils.toMap(request))
        }
    }

    override suspend fun updateContact(params: HashMap<String, Any>): Any {
        return retryIO {
            api.updateEmergencyContact(
                    "${getApiBaseUrl()}/api/v3/emergency/update_contact", params)
        }
    }

    override suspend fun getAttributes(params: HashMap<String, Any>): Any {
        // Menu-host call through menuApi. It is still wrapped in retryIO, so an invalid_request
        // error here also refreshes the OAuth token.
        return retryIO { menuApi.attributes("${getMenuBaseUrl()}/attribute", params) }
    }

    fun getBaseUrl(): String {
        // Returns the main server URL from the session, or an empty string when none is stored.
        // The report-host and menu-host getters fall back to it.
        return session.serverUrl.orEmpty()
    }

    override suspend fun updateCreditToken(request: JSONObject): CreditTokenResult {
        // Sent over the socket as the "updateCreditToken" request, with the reply parsed into
        // CreditTokenResult. Unlike referUser, it does not call connectToServer first, and it is
        // not retried.
        return config2.request("updateCreditToken", request, CreditTokenResult::class.java)
    }

    override suspend fun getBanners(params: HashMap<String, Any>): List<ActionCard> {
        return retryIO {
            api.banners("${getApiBaseUrl()}/api/v3/setting/get_banner_ads", params)
        }
    }

    fun getAltBaseUrl(): String {
        return session.location.orEmpty()
    }

    override suspend fun updateDestination(request: JSONObject): UpdateDestinationResult {
        return retryIO {
            api.updateDestination("${getApiBaseUrl()}/api/v3/dispatch/updateDestinationPsg",
                    DeeplinkUtils.toMap(request))
        }
    }

    override suspend fun getBonusTopUp(input: HashMap<String, Any>): BonusTopUpResult {
        return retryIO { api.checkBonusTopUp("${getApiBaseUrl()}/api/v3/check_bonus_top_up", input) }
    }


    fun getSessionId(): String = session.sessionKey.orEmpty()

    /**
     * Posted without retryIO, so an invalid_request error here is not followed by a refresh.
     */
    override suspend fun updateDeviceToken(json: JSONObject): Any =
        api.postJson("${getBaseUrl()}/api/v3/dispatch/updateDeviceToken", json.toHashMap())

    // Adds the grant type and OAuth client credentials of the signed-in user before asking for a token.
    suspend fun requestAccessToken(params: HashMap<String, Any>): AccessTokenResponse {
        // With no signed-in user, the map is sent exactly as the caller passed it, with no grant
        // type or client credentials added.
        val user = session.renderer
        if (user != null) {
            val provider = user.provider
            val facebook = PaxConfig.LoginProvider.FaceBook
            // Facebook users get the social_token grant. It carries the stored social id and the
            // Facebook SDK's current access token, each replaced by an empty string when absent.
            if (provider == facebook.value) {
                params["grant_type"] = "social_token"
                params["social_provider"] = facebook.value
                params["social_id"] = user.socialUserId ?: ""
                params["social_token"] = AccessToken.getCurrentAccessToken()?.token ?: ""
            } else {
                // Every other provider uses the device_token grant with the stored IMEI. The phone
                // object is added only when a formatted phone is stored.
                params["grant_type"] = "device_token"
                params["device_token"] = user.imei ?: ""
                val phoneFormat = user.phoneFormat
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
            // The second entry of the stored client credentials is used when it is non-empty;
            // otherwise the secret is derived from the client id. For example, a stored pair whose
            // second entry is null leads to OAuthCredentials.clientSecret(clientId).
            val clientSecret = if (storedCredentials[1].isNullOrEmpty()) {
                credentials.clientSecret(clientId)
            } else {
                storedCredentials[1]!!
            }
            // These keys are written into the caller's map, so the map passed in is changed by
            // this call.
            params["client_id"] = clientId
            params["client_secret"] = clientSecret
        }
        // Not wrapped in retryIO. This is the request refreshToken itself starts, so a failure
        // here does not trigger another refresh.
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

    override suspend fun updateKeyReferralEdited(
        params: HashMap<String, Any>,
        baseUrl: String
    ): KeyReferralResponse = retryIO {
        // The base URL comes from the caller rather than the session, so this request can target a
        // host other than the stored server.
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

    /**
     * Multipart uploads are sent once, without retryIO.
     */
    override suspend fun uploadSuperHelperFile(
        part: MultipartBody.Part,
        body: RequestBody
    ): List<String> = api.uploadSuperHelperFile("${getBaseUrl()}/api/v3/super-helper/upload", part, body)

    override suspend fun uploadUserDocument(
        part: MultipartBody.Part,
        body: RequestBody
    ): UploadDocumentResponse = api.uploadDocument("${getBaseUrl()}/api/v3/user/upload_document", part, body)

    override suspend fun getConfigRemote(appId: String): ConfigRemoteResponse = retryIO {
        // Uses a fixed absolute URL with the app id as the file name. It does not depend on the
        // stored server settings.
        api.getConfigRemote("https://remote-config.example/static/$appId.json")
    }

    /**
     * Reports the socket client's own connection flag; isConnecting below covers the opening
     * state.
     */
    override fun isConnected(): Boolean = config2.connected()



    suspend fun getTransactionHistory(map: HashMap<String, Any>): TransactionHistoryResponse = retryIO {
        api.getTransactionHistory(
            url = "${getFleetBaseUrl()}/api/v1/report/pax-transaction-history",
            map = map
        )
    }

    suspend fun updateNote(jsonObject: JSONObject): NoteResponse = retryIO {
        val map = DeeplinkUtils.toMap(jsonObject)
        return@retryIO api.updateNote(
            getApiBaseUrl() + "/api/v3/dispatch/editNoteBooking",
            map
        )
    }

    /**
     * True only while the socket client's status is CONNECTING. Together with isConnected, it
     * decides whether connectToServer opens a connection.
     */
    fun isConnecting(): Boolean =
        config2.status == ConnectionStatus.CONNECTING

    suspend fun getTravelerInfo(): TravelerInfoResponse = retryIO {
        return@retryIO api.getTravelerInfo(
            getApiBaseUrl() + "/api/v3/corporate/traveler"
        )
    }

    suspend fun updateProfile(jsonObject: JSONObject): ProfileResponse = retryIO {
        val map = DeeplinkUtils.toMap(jsonObject)
        return@retryIO api.updateProfile(
            getApiBaseUrl() + "/api/v3/dispatch/editProfile",
            map
        )
    }

    suspend fun getContacts(): ContactsResponse = retryIO {
        return@retryIO api.getContacts(
            getApiBaseUrl() + "/api/v3/emergency/get_contacts"
        )
    }

    // Referral requests go over the socket connection rather than the REST API.
    suspend fun referUser(jsonObject: JSONObject): ReferUserResponse {
        // Makes sure the socket is open or opening before the request; connectToServer returns at
        // once when it already is.
        connectToServer(getBaseUrl())
        return config2.request("refer_user", jsonObject, ReferUserResponse::class.java)
    }

    suspend fun updateShareLocationToServer(jsonObject: JSONObject) = retryIO {
        val map = DeeplinkUtils.toMap(jsonObject)
        return@retryIO api.updateShareLocation(
            getApiBaseUrl() + "/api/v3/dispatch/updateShareLocation",
            map
        )
    }

    suspend fun getContentShare(fleetId: String): ContentShareResponse {
        return retryIO {
            val response = api.getContentShare(
                getApiBaseUrl() + "/api/setting/socialmedia",
                fleetId,
                "android"
            )
            return@retryIO response
        }
    }

    suspend fun getUserInfo(map: HashMap<String, Any>): PaxConfig = retryIO {
        return@retryIO api.getUserInfo(
            getApiBaseUrl() + "/api/v3/passenger/user_info",
            map
        )
    }

    suspend fun updateTipBookRemote(map: HashMap<String, Any>): TipBookResponse = retryIO {
        return@retryIO api.updateTipBook(
            getApiBaseUrl() + "/api/v3/booking/update_tip",
            map
        )
    }

    suspend fun getContentShareReferral(
        fleetId: String,
        promo: String,
        amount: String,
        code: String,
        server: String
    ): ContentShareReferralResponse {
        return retryIO {
            // Here server is the base URL. The fleet id, promo, code, a fixed "passenger" value
            // and the amount follow in that order.
            val response = api.getContentShareReferral(
                server + "/api/setting/referral_social",
                fleetId,
                promo,
                code,
                "passenger",
                amount
            )
            return@retryIO response
        }
    }

    suspend fun getValueDefault(fleetId: String): ValueDefaultResponse = retryIO {
        return@retryIO api.getValueDefault(
            getApiBaseUrl() + "/api/setting/default_value_topup",
            fleetId
        )
    }

    suspend fun updateTipToServer(map: HashMap<String, Any>) = retryIO {
        return@retryIO api.updateTips(
            getApiBaseUrl() + "/api/v3/user/update_tips", map
        )
    }

    suspend fun getDriverInfo(jsonObject: JSONObject) = retryIO {
        val map = DeeplinkUtils.toMap(jsonObject)
        return@retryIO api.getDriverInfo(
            getApiBaseUrl() + "/api/v3/dispatch/drvInfo",
            map
        )
    }




    override suspend fun uploadDeliveryImage(image: MultipartBody.Part, fileName: RequestBody): List<String> = api.uploadDeliveryImage(getBaseUrl() + "/api/v3/delivery/upload", image, fileName)

    /**
     * apiBaseUrl has the same value as getApiBaseUrl() and is read fresh on each access.
     */
    suspend fun getWalletInfo(queries: HashMap<String, Any>) = retryIO { api.getWalletInfo((apiBaseUrl + "/api/v3/get_pax_wallet"), queries) }

    suspend fun getETA(queries: HashMap<String, Any>): BookETAResponse = retryIO { api.getEta((apiBaseUrl + "/api/v3/eta/eta_fare_multi_cartype"), queries) }

    suspend fun getETADelivery(queries: HashMap<String, Any>): ETADeliveryResponse = retryIO { api.getEtaDelivery((apiBaseUrl + "/api/v3/eta/delivery"), queries) }

    suspend fun linkToWallet(channelId: String): WalletLinkResult {
        // The body pairs the channel id with a fixed wallet deep link and goes through
        // DeeplinkUtils.toWalletMap before sending.
        val queries = hashMapOf<String, Any> (
            "channelId" to channelId
            , "deepLink" to "com.example.wallet://link"
        )
        return retryIO { api.linkWallet(apiBaseUrl + "/api/v3/passenger/linkToEWallet", DeeplinkUtils.toWalletMap(queries)) }
    }

    suspend fun linkToSocial(queries: HashMap<String, Any>): SocialLinkResponse = retryIO { api.linkSocial(apiBaseUrl + "/api/v3/profile/link_social", queries) }

    /**
     * isVerify picks the endpoint: true calls verify_phone and false calls link_phone, with the
     * same queries and the same service method.
     */
    suspend fun verifyPhoneNumber(queries: HashMap<String, Any>, isVerify: Boolean): VerifyPhoneResponse = if (isVerify) retryIO { api.verifyPhone(apiBaseUrl + "/api/v3/profile/verify_phone", queries) } else retryIO { api.verifyPhone(apiBaseUrl + "/api/v3/profile/link_phone", queries) }

    suspend fun getFaceMaskAuthSetting(queries: HashMap<String, Any>): AppSettings.FaceMaskAuth = retryIO { api.getFaceMaskSetting(apiBaseUrl + "/api/v3/setting/facemask", queries) }

    /**
     * In this service call's argument order, the description part comes before the file part.
     */
    suspend fun uploadImageChat(part: MultipartBody.Part, description: RequestBody): List<String> = retryIO { api.uploadChatImage(apiBaseUrl + "/api/v3/chat/upload", description, part) }

    suspend fun loadMessage(bookId: String): List<ReceiveMessageEvent> = retryIO { api.logChat(apiBaseUrl + "/api/v3/logchat", bookId) }

    suspend fun listPromoCodeAsync(): PromoListResponse {
        return retryIO {
            api.listPromos("$apiBaseUrl/api/v3/dispatch/listPromos")
        }
    }

    suspend fun verifyReCaptcha(queries: HashMap<String, Any>) = retryIO { api.verifyCaptcha((apiBaseUrl + "/api/v3/user/verify-captcha"), queries) }

    suspend fun getFleetInfo(queries: JSONObject) = retryIO { api.getFleetInfo(apiBaseUrl + "/api/v3/dispatch/getFleetInfo", DeeplinkUtils.toHashMap(queries)) }


    override suspend fun getFleetInfoById(id: String, url: String): FleetConfigResponse {
        // The fleet id goes in the body and the caller's url is the base; the call is not retried.
        val requestBodyMap = hashMapOf<String, Any>("fleetId" to id)
        val fullUrl = "$url/api/fleet/get-by-id"
        val response = api.post(fullUrl, requestBodyMap)
        // Only a body returnCode of 200 stores the config in the session, with the last flag
        // false. Any other code returns the response without saving.
        if (response.returnCode == 200) {
            session.saveFleetConfig(response.fleetId, url, response, false)
        }
        return response
    }

    override suspend fun sendLogLevel(level: String): LogLevelResponse {
        val fullUrl = "${getBaseUrl()}/api/log_level"
        // The level string is sent as a plain text body, and the parsed reply is returned.
        val response = api.postText(fullUrl, level)
        return response
    }

    override suspend fun getPaxGroupByAppName(): List<FleetOption> {
        // The app name and platform are fixed values sent with every call.
        return api.fetchFleetOptions("${getBaseUrl()}/api/setting/getPaxGroupByAppName", "plushservices_p", "android")
    }

    override suspend fun logoutAsync(queries: JSONObject): Any? = retryIO {
        val endpoint = "${getBaseUrl()}/api/v3/dispatch/logout"
        val paramsMap = queries.toMap()
        api.postJson(endpoint, paramsMap)
    }

    override suspend fun getHomeComponent(homeId: String, currencyISO: String): HashMap<String, Any> = retryIO {
        val url = "${getMenuBaseUrl()}/home/$homeId"
        // Fetches the menu-host home layout for the given id, with the currency passed to the
        // service.
        config.getHome(url, currencyISO)
    }

    override suspend fun makeBookAsync(queries: JSONObject): BookResponse = retryIO {
        val endpoint = "${getBaseUrl()}/api/v3/dispatch/rq"
        val paramsMap = queries.toMap()
        // The booking body is the JSONObject converted to a map on each attempt.
        api.postBooking(endpoint, paramsMap)
    }

    override suspend fun getHomeMerchants(queries: HashMap<String, Any>): HashMap<String, Any> = retryIO {
        val url = "${getMenuBaseUrl()}/merchant/home"
        config.getMerchants(url, queries)
    }

    override suspend fun payOutStandingReceipt(queries: java.util.HashMap<String, Any>): PayOutstandingResponse = retryIO {
        val url = "${getBaseUrl()}/api/v3/payment/pay_outstanding"
        api.payOutstanding(url, queries)
    }

    override suspend fun getHourlyCars(queries: HashMap<String, Any>): ArrayList<VehicleNear> = retryIO {
        val url = "${getBaseUrl()}/api/v3/hourly-cars"
        api.hourlyCars(url, queries)
    }

    override suspend fun pushLanguage(queries: HashMap<String, Any>): Any? = retryIO {
        val url = "${getBaseUrl()}/api/v3/setting/update_language"
        api.updateLanguage(url, queries)
    }

    override suspend fun getInboxDetail(contentId: String): InboxContent = retryIO {
        // The content id is placed in the report-host URL path.
        val url = "${getFleetBaseUrl()}/api/v1/object/InboxContent/$contentId"
        api.getInboxContent(url)
    }

    override suspend fun rating(queries: HashMap<String, Any>): RatingResponse = retryIO {
        val url = "${getBaseUrl()}/api/v3/rating"
        api.rate(url, queries)
    }

    override suspend fun getInboxUnRead(queries: HashMap<String, Any>): InboxUnReadResponse = retryIO {
        val url = "${getFleetBaseUrl()}/api/v1/report/inbox-notification"
        api.getInboxUnread(url, queries)
    }

    override suspend fun readInbox(queries: JSONObject): Any? = retryIO {
        val endpoint = "${getBaseUrl()}/api/v3/dispatch/readInbox"
        val paramsMap = queries.toMap()
        api.readInbox(endpoint, paramsMap)
    }

    override suspend fun getIntercityZoneName(geo: String): ZoneName = retryIO {
        val url = "${getBaseUrl()}/api/v3/intercity/getzonebygeo"
        api.getZoneByGeo(url, geo)
    }



    /**
     * Synchronized so that the check of sharedInstance and its assignment happen together. Without
     * it, two threads could both pass the guard and each start a refresh.
     */
    @Synchronized
    fun refreshToken(queries: HashMap<String, Any>) {
        // Skip when a refresh is already running or no fleet is set
        if (sharedInstance?.isActive == true)
            return
        if (session.renderer?.fleetId.isNullOrEmpty())
            return

        // The map-provider token is fetched in its own coroutine from the stored user map. Its job
        // is not kept, so only the OAuth job below guards later calls.
        launchRequest(CoroutineScope(requestContext()), {
            getMapToken(JsonConverter.toJsonObject(session.userMap))
        })

        // Starts the OAuth token request with an empty map, which requestAccessToken fills from
        // the session, and keeps its job for the guard above. On success, the whole response is
        // serialized to JSON and stored through saveAddition.
        sharedInstance = launchRequest(CoroutineScope(requestContext()), {
            requestAccessToken(HashMap())
        }, onSuccess = { tokenResponse: AccessTokenResponse ->
            val addition = Gson().toJson(tokenResponse)
            session.saveAddition(addition)
        })
    }

    override fun sendRequest(queries: JSONObject, body: Requester.Listener?, type: Requester?) {
        // Queues the request on the socket client and passes this instance along with it.
        config2.enqueueRequest(queries, body, type, this)
    }

    override suspend fun getListForceRatingAsync(): ForceRatingResponse {
        return retryIO {
            return@retryIO api.getListForceRating(url = getApiBaseUrl() + "/api/v3/dispatch/remindRatingBooking")
        }
    }

    suspend fun redeemPoint(queries: HashMap<String, Any>): PointsResponse {
        return retryIO {
            // The queries map goes in as the headers argument of the service call.
            return@retryIO api.redeemPoint(url = getApiBaseUrl() + "/api/points/redeem", headers = queries)
        }
    }

    suspend fun getListBookings(page: Int, limit: Int): List<Booking> {
        return retryIO {
            return@retryIO api.getBookings(getApiBaseUrl() + "/api/v3/bookings", page, limit)
        }
    }

    //Corporate
    suspend fun checkCompanyAvailable(header: HashMap<String, Any>): CorporateCheckResponse {
        // Not retried, so an HttpException reaches the caller unchanged.
        return api.checkCompanyAvailable(url = getBaseUrl() + "/api/v3/corporate/check_company_available", headers = header)
    }

    suspend fun removeCorporateInfo(queries: HashMap<String, Any>): Response<Void> {
        return retryIO {
            return@retryIO api.removeTraveler(url = getApiBaseUrl() + "/api/v3/corporate/remove_traveler", headers = queries)
        }
    }

    suspend fun registerTraveler(queries: HashMap<String, Any>): RegisterTravelerResponse {
        return retryIO {
            return@retryIO api.registerTraveler(url = getApiBaseUrl() + "/api/v3/corporate/register_traveler", headers = queries)
        }
    }

    suspend fun addPlace(queries: HashMap<String, Any>): AddPlaceResponse {
        return retryIO {
            return@retryIO api.addPlace(url = getApiBaseUrl() + "/api/v3/favourite/add_place", headers = queries)
        }
    }

    suspend fun getListCardAsync(queries: JSONObject): PaymentMethods {
        return retryIO {
            return@retryIO api.getListCard(getApiBaseUrl() + "/api/v3/get_list_card", queries.toHashMap())
        }
    }

    suspend fun addPromoCode(queries: JSONObject): PointsResponse {
        return retryIO {
            return@retryIO api.checkPromotion(url = getApiBaseUrl() + "/api/v3/dispatch/checkPromotion", headers = queries.toHashMap())
        }
    }

    suspend fun addContact(queries: HashMap<String, Any>): Any {
        return retryIO {
            return@retryIO api.addContact(getApiBaseUrl() + "/api/v3/emergency/add_contact", queries)
        }
    }


    suspend fun removeContact(queries: HashMap<String, Any>): Any {
        return retryIO {
            return@retryIO api.removeContact(url = getApiBaseUrl() + "/api/v3/emergency/remove_contact", headers = queries)
        }
    }


    suspend fun getLinkTrack(fleetID: String): LinkTrackResponse {
        return retryIO {
            return@retryIO api.getLinkTrack(url = getApiBaseUrl() + "/api/v2/trackURL", fleetId = fleetID)
        }
    }


    override suspend fun getListInbox(queries: HashMap<String, Any>): InboxResponse = retryIO {
        // getApi() returns the same api service used by the other calls.
        getApi().getInbox(
            getFleetBaseUrl() + "/api/v1/report/get-inbox-app",
            queries
        )
    }

    override suspend fun removePlace(queries: HashMap<String, Any>): Any = retryIO {
        getApi().removePlace(
            getApiBaseUrl() + "/api/v3/favourite/remove_place",
            queries
        )
    }

    override suspend fun getListOutStandingReceipt(queries: HashMap<String, Any>): OutstandingReceiptResponse = retryIO {
        getApi().getOutstandingTickets(
            getApiBaseUrl() + "/api/v3/payment/get_outstanding_ticket",
            queries
        )
    }

    /**
     * Receipts, order history and intercity history all call this same report endpoint. Receipts
     * use getReceipts, while the other two share getTicketHistory.
     */
    override suspend fun getListReceipt(queries: HashMap<String, Any>): TicketHistoryResponse = retryIO {
        getApi().getReceipts(
            getFleetBaseUrl() + "/api/v1/report/list-tickets-by-passenger-and-status",
            queries
        )
    }

    /**
     * Same service method and URL as getListIntercityHistory below; the two differ only in the
     * queries the caller passes.
     */
    override suspend fun getListOrderHistory(queries: HashMap<String, Any>): TicketHistoryResponse = retryIO {
        getApi().getTicketHistory(
            getFleetBaseUrl() + "/api/v1/report/list-tickets-by-passenger-and-status",
            queries
        )
    }

    override suspend fun getListIntercityHistory(queries: HashMap<String, Any>): TicketHistoryResponse = retryIO {
        getApi().getTicketHistory(
            getFleetBaseUrl() + "/api/v1/report/list-tickets-by-passenger-and-status",
            queries
        )
    }

    override suspend fun searchPromo(code: String): List<Promotion> = retryIO {
        getApi().searchPromotion(
            getApiBaseUrl() + "/api/v3/promotion/search",
            code
        )
    }

    override suspend fun searchRoute(departure: String, arrival: String): List<IntercityRoute> = retryIO {
        getApi().searchRoutes(
            getApiBaseUrl() + "/api/v3/intercity/search-routes",
            departure,
            arrival
        )
    }

    override suspend fun callSocket3rdAsync(
        sequence: CharSequence,
        placeType: String
    ): List<LocationSuggestion> {
        val json = JSONObject()
        // If a put fails, the exception is printed and the request still goes out with whatever
        // keys were added.
        try {
            json.put("str", sequence)
            json.put("placeType", placeType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return retryIO {
            // The built object is converted to a map on each attempt inside the retry block.
            getApi().searchLocation(
                getApiBaseUrl() + "/api/v3/dispatch/search3rdLocation",
                json.toHashMap()
            )
        }
    }

    override suspend fun retryDispatch(json: JSONObject): RetryDispatchResponse = retryIO {
        getApi().retryDispatch(
            getApiBaseUrl() + "/api/v3/dispatch/retryDispatch",
            json.toHashMap()
        )
    }

    override suspend fun subscribe(json: JSONObject): Any =
        run {
            // Reading userId with json[...] throws JSONException when the key is absent, before
            // any channel change. Otherwise the "Driver:" plus userId channel is switched on
            // first, then the subscribe request is sent and its reply parsed as Any.
            config2.updateChannel("Driver:" + json["userId"], true)
            config2.request(
                "subscribe",
                json,
                Any::class.java
            )
        }

    override suspend fun unSubscribe(json: JSONObject): Any = run {
        // Mirrors subscribe: the same driver channel is switched off before the unSubscribe
        // request is sent.
        config2.updateChannel("Driver:" + json["userId"], false)
        config2.request(
            "unSubscribe",
            json,
            Any::class.java
        )
    }

    override suspend fun cancel(json: JSONObject): Any = run {
        // Socket request whose reply is parsed as BookingResponseEvent, with no connect step and
        // no retry.
        config2.request(
            "cancel",
            json,
            BookingResponseEvent::class.java
        )
    }

    // Runs the call; if it fails with an "invalid_request" error the token is refreshed
    // and the call is tried once more after a short pause.
    suspend fun <T> retryIO(
        block: suspend () -> T
    ): T {
        // First attempt. Any exception other than HttpException passes through untouched.
        try {
            return block()
        } catch (ex: o23) {
            // The HTTP error is converted by ErrorResponse.asErrorResponse. A result that is not
            // an ErrorResponse, or whose error differs from "invalid_request", is thrown at once.
            val error = ErrorResponse.asErrorResponse(ex)
            if (error !is ErrorResponse || error.error != "invalid_request") {
                throw error
            }
            // refreshToken does not suspend: it launches the refresh and returns. The two-second
            // delay is the only wait before the second attempt, and nothing confirms that the new
            // token has been saved by then.
            refreshToken(HashMap<String, Any>())
            delay(2000)
        }
        // Second and last attempt. An HttpException here is converted and thrown with no further
        // refresh, so a block runs at most twice.
        try {
            return block()
        } catch (ex: o23) {
            throw ErrorResponse.asErrorResponse(ex)
        }
    }




    override suspend fun requestVehicleNearAsync(queries: JSONObject, refreshHeader: Boolean): VehicleNearResponse {
        return retryIO {
            // Nearby-vehicle query; the JSONObject is converted to a map inside the retry block.
            api.getVehicleNear(
                "${getApiBaseUrl()}/api/v3/re",
                toHashMap(queries)
            )
        }
    }

    suspend fun getMapToken(queries: JSONObject): MapTokenResponse {
        // Runs inside retryIO even when started by refreshToken. An invalid_request reply here
        // calls refreshToken again, which returns at once while the OAuth job it started is still
        // active.
        val response: MapTokenResponse = retryIO {
            api.getTokenMapProvider(
                "${getApiBaseUrl()}/api/v3/dispatch/getTokenMapProvider",
                toHashMap(queries)
            )
        }

        // a return code of 1 means the token was issued
        if (response.returnCode == 1) {
            // With returnCode 1 and a null tokenMapProvider, the !! throws a NullPointerException.
            // Any other code leaves the stored token unchanged.
            session.saveTokenMapProvider(response.tokenMapProvider!!)
        }
        return response
    }

    suspend fun sendFirstLocation(queries: JSONObject): Response<Void?> {
        // The reply is returned as a raw Response, so the caller reads the status itself.
        return retryIO {
            api.sendFirstLocation(
                "${getApiBaseUrl()}/api/v3/dispatch/f5",
                toHashMap(queries)
            )
        }
    }

    suspend fun checkBookStatus(map: HashMap<String, Any>): BookingStatusResponse {
        return retryIO {
            api.getBookingInfo(
                "${getApiBaseUrl()}/api/v3/booking/get_info",
                map
            )
        }
    }

    suspend fun getMenu(id: String, currencyISO: String?): MenuResponse {
        return retryIO {
            menuApi.getMenu(
                "${getMenuBaseUrl()}/menu/$id",
                currencyISO
            )
        }
    }

    suspend fun sendMailReceipt(queries: JSONObject): MailReceiptResponse {
        return retryIO {
            api.sendMailApp(
                "${getApiBaseUrl()}/api/v3/dispatch/sendMailApp",
                toHashMap(queries)
            )
        }
    }

    suspend fun checkFleetCode(
        fleetName: String,
        fleetKey: String?,
        countryCode: String?,
        location: Location?,
        apppp: String?,
    ): Resource<FleetConfigResponse?> {
        // The map allows null values: fleetId is set even when fleetKey is null, while countryCode
        // and appName are added only when non-empty.
        val queries = HashMap<String, Any?>()
        queries["fleetId"] = fleetKey
        if (!countryCode.isNullOrEmpty()) {
            queries["countryCode"] = countryCode
        }
        if (!apppp.isNullOrEmpty()) {
            queries["appName"] = apppp
        }
        queries["platform"] = "android"
        if (location != null) {
            // Coordinates are sent longitude first, then latitude.
            queries["geo"] = doubleArrayOf(location.longitude, location.latitude)
        }
        // Whether the fleet in use is the app's default one, found by the app's name (saveFleetConfig below stores it)
        val orSetDefaultFleet: Boolean = session.isBookable()
        // fleetName is used as the base URL for this lookup and for the fallback below. The call
        // is not wrapped in retryIO, and the session flag is passed as useDefaultFleet.
        var response: FleetConfigResponse =
            api.getFleetInfo("$fleetName/api/fleet/info", queries, useDefaultFleet = orSetDefaultFleet)
        // Read from the first response. It keeps this value even when the fallback below replaces
        // the response.
        val isDetectInGlobalZoney =
            response.groupSettings?.detectGlobalFleet == true
        // check detect fleet and zone
        when (response.returnCode) {
            FLEET_NOT_FOUND_ERROR_CODE -> {
                // Fallback for a 404 body: it refetches by the stored global zone's fleet id only
                // when the flag is set, global detection is off and a zone is stored.
                // getFleetInfoById saves the config itself when that fetch returns 200; in every
                // other 404 case the stored zone is cleared.
                if (orSetDefaultFleet && !isDetectInGlobalZoney && session.getGlobalZone() != null) { // set default
                    val fleet = session.getGlobalZone()!!
                    response = getFleetInfoById(fleet.fleetId!!, fleetName)
                } else {
                    session.saveGlobalZone(null) // clear zone
                }
            }
        }
        // After a 200 with zones, the zone whose fleetId matches the response is stored. With no
        // match, firstOrNull gives null, which clears the stored zone.
        if (!response.globalZones.isNullOrEmpty() && response.returnCode == 200) {
            session.saveGlobalZone(response.globalZones?.firstOrNull { it.fleetId == response.fleetId })
        }
        // A non-200 body still comes back wrapped as Resource.success, so callers must check
        // returnCode themselves.
        if (response.returnCode != 200) return Resource.success(response)
        // The last argument is true only when an app name was passed.
        session.saveFleetConfig(
            response.fleetId,
            fleetName,
            response,
            apppp.isNullOrEmpty().not()
        ) // set fleet
        // On success, returns the config as read back from the session after saving, not the raw response.
        return Resource.success(session.getFleetConfig(response.fleetId, fleetName))
    }

    suspend fun getMenuDetail(queries: HashMap<String, Any>): MenuDetailResponse {
        return retryIO {
            menuApi.getMenuDetail(
                "${getMenuBaseUrl()}/item/get_items_output_data",
                queries
            )
        }
    }

    suspend fun requestChat(queries: JSONObject): ReceiveMessageEvent {
        // Chat messages go over the socket with no connect step and no retry, and the reply is
        // parsed as ReceiveMessageEvent.
        return config2.request(
            "chat",
            queries,
            ReceiveMessageEvent::class.java
        )
    }

    suspend fun checkPromoCode(queries: JSONObject): PromoCodeResponse {
        return retryIO {
            api.checkPromotionCode(
                "${getApiBaseUrl()}/api/v3/dispatch/checkPromotionCode",
                toHashMap(queries)
            )
        }
    }

    suspend fun getMenuFeed(menuId: String?, currencyISO: String?): HashMap<String, Any> {
        return retryIO {
            menuApi.getMenuFeed(
                "${getMenuBaseUrl()}/menu/$menuId",
                currencyISO
            )
        }
    }


    /**
     * Sends the emergency SMS.
     */
    override suspend fun sendSms(queries: HashMap<String, Any>): Any {
        return retryIO {
            api.sendSms("${getApiBaseUrl()}/api/v3/emergency/send_sms", queries)
        }
    }

    override suspend fun getPWAToken(): PwaTokenResponse {
        return retryIO { api.getPWAToken("${getApiBaseUrl()}/api/v3/get_pwa_token") }
    }

    override suspend fun checkReferralCode(queries: HashMap<String, Any>): ReferralResponse {
        return retryIO { api.checkReferralCode("${getApiBaseUrl()}/api/v3/referral/apply_code", queries) }
    }

    override suspend fun skipReferral(): ReferralResponse {
        return retryIO { api.skipReferral("${getApiBaseUrl()}/api/v3/skip_referral") }
    }

    override suspend fun skipRate(queries: HashMap<String, Any>): ResponseGeneric<Void> {
        return retryIO { api.skipRate("${getApiBaseUrl()}/api/rating/skip-remind", queries) }
    }

    override suspend fun getMerchants(queries: HashMap<String, Any>): Any {
        // Fetches the merchant list from the menu host through config (menuApi).
        return retryIO { config.getMerchants("${getMenuBaseUrl()}/merchant", queries) }
    }

    override suspend fun getMerchantDetail(merchantId: Any, currencyISO: String): Any {
        return retryIO { config.getMerchantDetail("${getMenuBaseUrl()}/merchant/$merchantId", currencyISO) }
    }

    override suspend fun getNumberOfCompletedBooking(): CompletedBookingsResponse {
        // Served from the report host.
        return retryIO { api.getNumberOfCompletedBooking("${getFleetBaseUrl()}/api/v1/report/completed-bookings") }
    }

    /**
     * Synchronized so that two callers cannot both find the client idle and each call connect.
     */
    @Synchronized
    override fun connectToServer(server: String) {
        // An existing or opening connection is kept even when a different server is passed, so
        // switching servers needs a disconnect first.
        if (config2.connected() || isConnecting()) {
            return
        }
        // The client id, host and topic come from the session's stored socket settings; only the
        // server comes from the argument. A new MqttHandler.Callback is created on each connect.
        session.getMqttInfo().apply {
            config2.connect(
                gson,
                server,
                this.clientId,
                MqttHandler.Callback(),
                this.host,
                this.topic
            )
        }
    }

    override suspend fun registerPassenger(queries: JSONObject): MqttRegisterResponse {
        // Posted once, without retryIO.
        return api.registerPassenger("${getBaseUrl()}/api/mqtt/register_passenger", queries.toHashMap())
    }

    override suspend fun checkUnionpayCard(queries: HashMap<String, Any>): CheckUnionpayCardData {
        return api.checkUnionpayCard("${getBaseUrl()}/api/checkUnionpayCard", queries)
    }

    override suspend fun createCreditCard(queries: JSONObject): CreditCardResponse {
        return retryIO { api.createCreditCard("${getApiBaseUrl()}/api/v3/dispatch/createCreditToken", queries.toHashMap()) }
    }

    override suspend fun setDefaultCard(queries: JSONObject): Any {
        return retryIO { api.setDefaultCard("${getApiBaseUrl()}/api/v3/dispatch/setCardDefault", queries.toHashMap()) }
    }

    override suspend fun deleteCard(queries: JSONObject): ResponseEmpty {
        return retryIO { api.deleteCard("${getApiBaseUrl()}/api/v3/dispatch/deleteListCreditToken", queries.toHashMap()) }
    }

    override suspend fun sos(queries: JSONObject): Any {
        return retryIO { api.sos("${getApiBaseUrl()}/api/v3/dispatch/sos", queries.toHashMap()) }
    }

    override suspend fun shareLiveLocation(queries: JSONObject): Any {
        // Sends the share on the f4 dispatch path; the JSONObject is converted to a map inside the
        // retry block.
        return retryIO { api.shareLiveLocation("${getApiBaseUrl()}/api/v3/dispatch/f4", queries.toHashMap()) }
    }
}
