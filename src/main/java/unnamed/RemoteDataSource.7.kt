package unnamed

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONObject
import retrofit2.Response

/**
 * Singleton, so the refresh guard in the companion object is shared by every caller.
 */
@Singleton
class RemoteDataSource @Inject constructor(val gson: Gson, val api: ApiService, val session: AppDataManager, val config: MerchantApi, val config2: MqttClient) : RepositoryContract {

    fun refreshToken(queries: HashMap<String, Any>) {
        // Skip when a refresh is already running or no fleet is set
        if (sharedInstance?.isActive == true)
            return
        if (session.getUserInfo()?.fleetId.isNullOrEmpty())
            return

        // This job is not stored in sharedInstance, so only the request launched next blocks a
        // second refresh.
        launchRequest(CoroutineScope(requestContext()), {
            getMapToken(JsonConverter.toJsonObject(session.getRefreshToken()))
        })

        // Kept until a later call finds it inactive; a finished or failed job lets the next
        // refresh start.
        sharedInstance = launchRequest(CoroutineScope(requestContext()), {
            requestWithMap(HashMap())
        }, onSuccess = { tokenResponse: TokenResponse ->
            val addition = Gson().toJson(tokenResponse)
            session.setAddition(addition)
        })
    }

    override fun sendRequest(queries: JSONObject, body: Requester.Listener?, type: Requester?) {
        config2.enqueueRequest(queries, body, type, this)
    }

    suspend fun getListForceRatingAsync(): ForceRatingResponse {
        return retryIO {
            return@retryIO api.getListForceRating(url = getApiBaseUrl() + "/api/v3/dispatch/remindRatingBooking")
        }
    }

    suspend fun redeemPoint(queries: HashMap<String, Any>): PointsResponse {
        return retryIO {
            return@retryIO api.redeemPoint(url = getApiBaseUrl() + "/api/points/redeem", headers = queries)
        }
    }

    suspend fun getListBookings(page: Int, limit: Int): List<Booking> {
        return retryIO {
            // Arguments are passed by position, limit before page.
            return@retryIO api.getBookings(getApiBaseUrl() + "/api/v3/bookings", limit, page)
        }
    }

    //Corporate
    suspend fun checkCompanyAvailable(header: HashMap<String, Any>): CorporateCheckResponse {
        // A single attempt with no retryIO, built on getBaseUrl instead of getApiBaseUrl.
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
            // The JSON body is flattened into a map before it is sent.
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

    companion object {
        private var sharedInstance: Job? = null
    }
}
