package unnamed

import com.google.gson.Gson
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class RemoteDataSource(
    private val api: ApiService,
    private val config: MerchantApi,
    private val gson: Gson,
    private val localDataSource: LocalDataSource,
    private val session: AppDataManager
) : RepositoryContract {

    /**
     * Unlike the retryIO-wrapped calls below, this request is made once. The caller's url is used
     * as the base instead of getBaseUrl(), and that same url is stored with the fleet info.
     */
    override suspend fun getFleetInfoById(id: String, url: String): FleetConfigResponse {
        val requestBodyMap = hashMapOf<String, Any>("fleetId" to id)
        val fullUrl = "$url/api/fleet/get-by-id"
        val response = api.post(fullUrl, requestBodyMap)
        // Fleet info is saved only when returnCode is 200. Any other code is still returned, so
        // callers must check returnCode themselves.
        if (response.returnCode == 200) {
            session.saveFleetInfo(response.fleetId, url, response, false)
        }
        return response
    }

    override suspend fun sendLogLevel(level: String): LogLevelResponse {
        // The level is posted as a plain-text body rather than a map, in a single attempt without
        // retryIO.
        val fullUrl = "${getBaseUrl()}/api/log_level"
        val response = api.postText(fullUrl, level)
        return response
    }

    override suspend fun getPaxGroupByAppName(): List<FleetOption> {
        // Both filter arguments are fixed, so every caller receives the same group list.
        return api.fetchFleetOptions("${getBaseUrl()}/api/setting/getPaxGroupByAppName", "plushservices_p", "android")
    }

    override suspend fun logoutAsync(queries: JSONObject): Any? = retryIO {
        val endpoint = "${getBaseUrl()}/api/v3/dispatch/logout"
        // The JSONObject is converted to a map because postJson takes a map.
        val paramsMap = queries.toMap()
        api.postJson(endpoint, paramsMap)
    }

    override suspend fun getHomeComponent(homeId: String, currencyISO: String): HashMap<String, Any> = retryIO {
        val url = "${getMenuBaseUrl()}/home/$homeId"
        config.getHome(url, currencyISO)
    }

    override suspend fun makeBookAsync(queries: JSONObject): BookResponse = retryIO {
        val endpoint = "${getBaseUrl()}/api/v3/dispatch/rq"
        val paramsMap = queries.toMap()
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
        // Inbox detail and unread count use the fleet base URL, while readInbox below uses
        // getBaseUrl().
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

    companion object {
        @JvmField
        var sharedInstance: SharedState? = null
    }
}
