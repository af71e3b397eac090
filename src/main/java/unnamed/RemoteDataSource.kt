package unnamed

import com.google.gson.Gson
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * One instance is shared by every injection site, so it must hold no per-request state.
 */
@Singleton
class RemoteDataSource @Inject constructor (
    private val appApi: AppApi,
    private val menuApi: MenuApi,
    private val gson: Gson,
    private val socket: SocketClient,
    private val dbSource: DbSource
): RepositoryContract {

    companion object { // to add static function and variables
        @JvmField
        var sharedInstance: SharedInstance? = null
    }

    //  * ⚠ delete inbox
    override suspend fun deleteInbox(queries : JSONObject): Any = retryIO {
        // The base URL is read on every call, so a changed base takes effect on the next request.
        val url = getBaseUrl() + "/api/v3/dispatch/deleteListInbox"
        // Converted to a map because the appApi calls here take map parameters, not JSONObject.
        val map = jsonToHashMap(queries)
        appApi.deleteInbox(url, map)
    }

    override suspend fun getPlaces(queries : HashMap<String, Any>) = retryIO {
        val url = getBaseUrl() + "/api/v3/favourite/get_places"
        // Passed through as the same instance, not a copy.
        val map = queries
        appApi.getPlaces(url, map)
    }

    override suspend fun switchProvider(queries : JSONObject) = retryIO {
        val url = getBaseUrl() + "/api/v3/dispatch/switchProvider"
        val map = jsonToHashMap(queries)
        appApi.switchProvider(url, map)
    }

    /**
     * Runs directly, not inside retryIO, and does not suspend.
     */
    override fun disconnect(){
        socket.disconnect()
    }

    //points start
    override suspend fun getPointHistory(currentPage:Int,pageSize:Int,type:String) = retryIO {
        val url = getBaseUrl() + "/api/points/history"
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
    /**
     * Uses appApi.topup like topup(); only the URL differs.
     */
    override suspend fun topupByWallet(queries: HashMap<String, Any>) = retryIO {
        val url = getBaseUrl() + "/api/v3/topup_by_wallet"
        val map = queries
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
        val url = getSessionId() + "/api/v1/report/app-referral-history"
        val map = queries
        appApi.getReferralHistory(url, map)
    }
}
