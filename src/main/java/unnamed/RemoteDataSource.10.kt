package unnamed

import com.google.gson.Gson
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * One shared instance; each request builds its URL from the base-URL getter at call time, so a
 * changed host applies from the next call on.
 */
@Singleton
class RemoteDataSource @Inject constructor(
    private val api: RestApi,
    private val config: MenuApi,
    private val gson: Gson,
    private val config2: MqttManager,
    private val session: AppDataManager
) : RepositoryContract {
    companion object {
        @JvmField
        var sharedInstance: ApiService? = null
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

    /**
     * Merchant lookups go through the menu client and menu base URL, not the main API client.
     */
    override suspend fun getMerchants(queries: HashMap<String, Any>): Any {
        return retryIO { config.getMerchants("${getMenuBaseUrl()}/merchant", queries) }
    }

    override suspend fun getMerchantDetail(merchantId: Any, currencyISO: String): Any {
        return retryIO { config.getMerchantDetail("${getMenuBaseUrl()}/merchant/$merchantId", currencyISO) }
    }

    /**
     * This count comes from the fleet base URL, unlike the other API calls.
     */
    override suspend fun getNumberOfCompletedBooking(): CompletedBookingsResponse {
        return retryIO { api.getNumberOfCompletedBooking("${getFleetBaseUrl()}/api/v1/report/completed-bookings") }
    }

    override fun connectToServer(server: String) {
        // An existing connection is kept even when a different server is passed, so switching
        // servers needs a disconnect first.
        if (config2.connected()) {
            return
        }
        // Client id, host and topic come from the stored session MQTT info; only the server comes
        // from the argument.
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

    /**
     * Not wrapped in retryIO, so a failure reaches the caller after one attempt.
     */
    override suspend fun registerPassenger(queries: JSONObject): MqttRegisterResponse {
        return api.registerPassenger("${getBaseUrl()}/api/mqtt/register_passenger", queries.toHashMap())
    }

    /**
     * Also called once, outside retryIO.
     */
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
        return retryIO { api.shareLiveLocation("${getApiBaseUrl()}/api/v3/dispatch/f4", queries.toHashMap()) }
    }
}
