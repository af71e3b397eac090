package unnamed

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class RemoteDataSource @Inject constructor(
        private val api: ApiService,
        private val menuApi: MerchantApi,
                private val gson: Gson,
                private val mqttClient: MqttClient,
                private val user: AppDataManager) : DataSource {

    override suspend fun translate(to: String,
                               input: String,
                               translateUrl: String,
                               fleetId: String,
                               userId: String): TranslateResult {
        // The endpoint comes from the caller's translateUrl and not from a configured base URL, so
        // every retry reuses that same address.
        return retryIO {
            api.translate(translateUrl, to, input, fleetId, userId)
        }
    }

    override suspend fun getGeoLocations(input: HashMap<String, Any>): GeoLocationsResult {
        // Unlike most calls here, this one is built on getBaseUrl rather than getApiBaseUrl and is
        // not wrapped in retryIO, so one failed request reaches the caller directly.
        return api.getGeoLocations("${getBaseUrl()}/api/v2/distance/geoLocations", input)
    }

    override suspend fun getRouteDetailByNumber(routeId: String, number: Int, tripType: String): RouteDetailResult {
        return retryIO {
            api.getRouteDetail("${getApiBaseUrl()}/api/v3/intercity/routes/$routeId", number, tripType)
        }
    }

    override suspend fun unlinkFromWallet(channel: String): WalletLinkResult {
        val input = HashMap<String, Any>()
        input["channelId"] = channel
        // The fixed deepLink tells the server where to return after unlinking. It must match a
        // scheme the app handles.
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
            // The JSONObject request is turned into a map with DeeplinkUtils.toMap before it is
            // sent as parameters.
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
        // Attributes come from the merchant API under getMenuBaseUrl, so they follow that host and
        // not the passenger API host.
        return retryIO { menuApi.attributes("${getMenuBaseUrl()}/attribute", params) }
    }

    fun getBaseUrl(): String {
        return user.baseUrl()
    }

    /**
     * This goes over the MQTT client instead of the HTTP API and has no retryIO wrapper, so any
     * failure or timeout comes straight from mqttClient.request.
     */
    override suspend fun updateCreditToken(request: JSONObject): CreditTokenResult {
        return mqttClient.request("updateCreditToken", request, CreditTokenResult::class.java)
    }

    override suspend fun getBanners(params: HashMap<String, Any>): List<Banner> {
        return retryIO {
            api.banners("${getApiBaseUrl()}/api/v3/setting/get_banner_ads", params)
        }
    }

    fun getAltBaseUrl(): String {
        return user.altBaseUrl()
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
}
