package unnamed

import com.google.gson.Gson
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject

@Singleton
class RemoteDataSource @Inject internal constructor(
    private val api: MerchantApi,
    private val gson: Gson,
    private val config: SocketManager,
    private val service: AppDataManager
) : RepositoryContract {
    override suspend fun getListInbox(queries: HashMap<String, Any>): InboxResponse = retryIO {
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
     * Receipts, order history and intercity history all hit the same fleet endpoint; only the
     * queries tell them apart.
     */
    override suspend fun getListReceipt(queries: HashMap<String, Any>): TicketHistoryResponse = retryIO {
        getApi().getReceipts(
            getFleetBaseUrl() + "/api/v1/report/list-tickets-by-passenger-and-status",
            queries
        )
    }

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
        // A failed put is only logged, and the search still goes out with whichever keys were set.
        try {
            json.put("str", sequence)
            json.put("placeType", placeType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return retryIO {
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
            // A missing userId makes this lookup throw before the channel is changed or the socket
            // request is made.
            config.updateChannel("Driver:" + json["userId"], true)
            config.request(
                "subscribe",
                json,
                Any::class.java
            )
        }

    override suspend fun unSubscribe(json: JSONObject): Any = run {
        // The channel is cleared before the unSubscribe request is sent, so it stays cleared even
        // if that request fails.
        config.updateChannel("Driver:" + json["userId"], false)
        config.request(
            "unSubscribe",
            json,
            Any::class.java
        )
    }

    override suspend fun cancel(json: JSONObject): Any = run {
        config.send(
            "cancel",
            json,
            Any::class.java
        )
    }

    // Runs the call; if it fails with an "invalid_request" error the token is refreshed
    // and the call is tried once more after a short pause.
    suspend fun <T> retryIO(
        block: suspend () -> T
    ): T {
        try {
            return block()
        } catch (ex: o23) {
            val error = ErrorResponse.asErrorResponse(ex)
            // Only an ErrorResponse whose error is "invalid_request" gets a second attempt;
            // anything else is converted and rethrown at once.
            if (error !is ErrorResponse || error.error != "invalid_request") {
                throw error
            }
            // The token refresh goes through with an empty query map.
            refreshToken(HashMap<String, Any>())
            delay(2000)
        }
        try {
            return block()
        } catch (ex: o23) {
            // The second attempt is final: its failure is converted and thrown, even if it is
            // "invalid_request" again.
            throw ErrorResponse.asErrorResponse(ex)
        }
    }

    companion object
}
