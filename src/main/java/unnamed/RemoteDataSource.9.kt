package unnamed

import android.location.Location
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

// This excerpt is one slice of the RemoteDataSource class. It holds the fields and companion
// state, plus suspend request functions that call the API services.
// Members used here but declared in other parts of the class:
//   fun getApiBaseUrl(): String
//   fun getMenuBaseUrl(): String
//   suspend fun <T> retryIO(block: suspend () -> T): T
//   suspend fun getFleetInfoById(fleetId: String, baseUrl: String): FleetConfigResponse
@Singleton
class RemoteDataSource @Inject constructor(
    private val api: ApiService,
    private val menuApi: MerchantApi,
    private val gson: Gson,
    private val realtime: RealtimeChannel,
    private val session: AppDataManager,
) : RepositoryContract {

    companion object {
        private const val FLEET_NOT_FOUND_ERROR_CODE = 404

        @JvmField
        var sharedInstance: InstanceHolder? = null
    }

    override suspend fun requestVehicleNearAsync(queries: JSONObject, refreshHeader: Boolean): VehicleNearResponse {
        return retryIO {
            api.getVehicleNear(
                "${getApiBaseUrl()}/api/v3/re",
                toHashMap(queries)
            )
        }
    }

    suspend fun getMapToken(queries: JSONObject): MapTokenResponse {
        val response: MapTokenResponse = retryIO {
            api.getTokenMapProvider(
                "${getApiBaseUrl()}/api/v3/dispatch/getTokenMapProvider",
                toHashMap(queries)
            )
        }

        // a return code of 1 means the token was issued
        if (response.returnCode == 1) {
            // The token is stored only when returnCode is 1. Other codes return the response
            // without touching the session.
            session.setTokenMapProvider(response.tokenMapProvider!!)
        }
        return response
    }

    suspend fun sendFirstLocation(queries: JSONObject): HttpResponse<Void?> {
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
        val queries = HashMap<String, Any?>()
        // The fleetId key is always sent, even when fleetKey is null. The optional keys below are
        // added only when non-empty.
        queries["fleetId"] = fleetKey
        if (!countryCode.isNullOrEmpty()) {
            queries["countryCode"] = countryCode
        }
        if (!apppp.isNullOrEmpty()) {
            queries["appName"] = apppp
        }
        queries["platform"] = "android"
        if (location != null) {
            // Sent in [longitude, latitude] order, as GeoJSON uses, not latitude first.
            queries["geo"] = doubleArrayOf(location.longitude, location.latitude)
        }
        val orSetDefaultFleet: Boolean = session.isDefaultFleetEnabled()
        // Unlike the other requests here, this call is not wrapped in retryIO, so a failure is not
        // retried.
        var response: FleetConfigResponse =
            api.getFleetInfo("$fleetName/api/fleet/info", queries, useDefaultFleet = orSetDefaultFleet)
        val isDetectInGlobalZoney =
            response.groupSettings?.detectGlobalFleet == true
        // check detect fleet and zone
        when (response.returnCode) {
            FLEET_NOT_FOUND_ERROR_CODE -> {
                // On a 404, fall back to the stored global zone's fleet only when default fleets
                // are enabled and the server did not flag global-fleet detection. Otherwise the
                // stored zone is cleared.
                if (orSetDefaultFleet && !isDetectInGlobalZoney && session.getGlobalZone() != null) { // set default
                    val fleet = session.getGlobalZone()!!
                    // From here on, the fallback fleet's response replaces the 404 one, so the
                    // zone check and save below use it.
                    response = getFleetInfoById(fleet.fleetId!!, fleetName)
                } else {
                    session.setGlobalZone(null) // clear zone
                }
            }
        }
        // The global zone is replaced only on a 200 with zones listed. It becomes null if no
        // listed zone matches the returned fleetId.
        if (!response.globalZones.isNullOrEmpty() && response.returnCode == 200) {
            session.setGlobalZone(response.globalZones?.firstOrNull { it.fleetId == response.fleetId })
        }
        session.saveFleetConfig(
            response.fleetId,
            fleetName,
            response,
            apppp.isNullOrEmpty().not()
        ) // set fleet
        // Returns the config as read back from the session after saving, not the raw response.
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
        // Sent over the realtime channel rather than HTTP, and not retried.
        return realtime.emitForResult(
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
}
