package unnamed

import com.google.gson.Gson
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * One shared instance handles both the REST calls and the socket connection.
 */
@Singleton
class RemoteDataSource @Inject constructor(
    private val config: MerchantApi,
    private val gson: Gson,
    private val config2: SocketService
) : RepositoryContract {

    suspend fun getTransactionHistory(map: HashMap<String, Any>): TransactionHistoryResponse = retryIO {
        // This report uses the fleet base URL, while every other REST call here uses
        // getApiBaseUrl.
        api.getTransactionHistory(
            url = "${getFleetBaseUrl(this)}/api/v1/report/pax-transaction-history",
            map = map
        )
    }

    suspend fun updateNote(jsonObject: JSONObject): NoteResponse = retryIO {
        // The JSON body is flattened to a map with DeeplinkUtils.toMap, as the api methods take
        // maps.
        val map = DeeplinkUtils.toMap(jsonObject)
        return@retryIO api.updateNote(
            getApiBaseUrl(this) + "/api/v3/dispatch/editNoteBooking",
            map
        )
    }

    /**
     * True only while the socket is still connecting; an established connection returns false.
     */
    fun isConnecting(): Boolean =
        config2.status == ConnectionStatus.CONNECTING

    suspend fun getTravelerInfo(): TravelerInfoResponse = retryIO {
        return@retryIO api.getTravelerInfo(
            getApiBaseUrl(this) + "/api/v3/corporate/traveler"
        )
    }

    suspend fun updateProfile(jsonObject: JSONObject): ProfileResponse = retryIO {
        val map = DeeplinkUtils.toMap(jsonObject)
        return@retryIO api.updateProfile(
            getApiBaseUrl(this) + "/api/v3/dispatch/editProfile",
            map
        )
    }

    suspend fun getContacts(): ContactsResponse = retryIO {
        return@retryIO api.getContacts(
            getApiBaseUrl(this) + "/api/v3/emergency/get_contacts"
        )
    }

    // Referral requests go over the socket connection rather than the REST API.
    suspend fun referUser(jsonObject: JSONObject): ReferUserResponse {
        // Open the socket connection before sending, because the request below goes over it.
        // Unlike the REST calls, this is not wrapped in retryIO.
        connectToServer(getBaseUrl())
        return config2.request("refer_user", jsonObject, ReferUserResponse::class.java)
    }

    suspend fun updateShareLocationToServer(jsonObject: JSONObject) = retryIO {
        val map = DeeplinkUtils.toMap(jsonObject)
        return@retryIO api.updateShareLocation(
            getApiBaseUrl(this) + "/api/v3/dispatch/updateShareLocation",
            map
        )
    }

    suspend fun getContentShare(fleetId: String): ContentShareResponse {
        return retryIO {
            // The platform is always sent as "android".
            val response = api.getContentShare(
                getApiBaseUrl(this) + "/api/setting/socialmedia",
                fleetId,
                "android"
            )
            return@retryIO response
        }
    }

    suspend fun getUserInfo(map: HashMap<String, Any>): PassengerAccount = retryIO {
        return@retryIO api.getUserInfo(
            getApiBaseUrl(this) + "/api/v3/passenger/user_info",
            map
        )
    }

    suspend fun updateTipBookRemote(map: HashMap<String, Any>): TipBookResponse = retryIO {
        return@retryIO api.updateTipBook(
            getApiBaseUrl(this) + "/api/v3/booking/update_tip",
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
            // Arguments follow the order the api method takes, so code comes before amount here,
            // unlike this function's parameters. The base URL comes from the caller's server, not
            // from getApiBaseUrl.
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
            getApiBaseUrl(this) + "/api/setting/default_value_topup",
            fleetId
        )
    }

    suspend fun updateTipToServer(map: HashMap<String, Any>) = retryIO {
        return@retryIO api.updateTips(
            getApiBaseUrl(this) + "/api/v3/user/update_tips", map
        )
    }

    suspend fun getDriverInfo(jsonObject: JSONObject) = retryIO {
        val map = DeeplinkUtils.toMap(jsonObject)
        return@retryIO api.getDriverInfo(
            getApiBaseUrl(this) + "/api/v3/dispatch/drvInfo",
            map
        )
    }

    companion object
}
