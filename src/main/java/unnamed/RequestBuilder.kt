package unnamed

import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONObject

/** The values of server requests that several view models build. */
object RequestBuilder {
    /** A top-up of the wallet from a card (its token), with the 3-D Secure data when a page gave some. */
    fun topupParams(data3ds: String, type: String, amount: Double, token: String, sessionToken: String) =
        hashMapOf<String, Any>("data3ds" to data3ds, "type" to type, "amount" to amount, "token" to token, "sessionToken" to sessionToken)

    /** A top-up of the wallet from an e-wallet; absent values are left out. */
    fun walletTopupParams(
        data3ds: String, amount: Double, walletBalance: Double, currency: String, ePaymentMethod: String?, email: String,
        phone: String, ePaymentImage: String?, device: String?, version: String?
    ) = hashMapOf<String, Any>(
        "data3ds" to data3ds, "amount" to amount, "walletBalance" to walletBalance, "currencyISO" to currency,
        "email" to email, "phone" to phone
    ).apply {
        ePaymentMethod?.let { put("ePaymentMethod", it) }
        ePaymentImage?.let { put("ePaymentImage", it) }
        device?.let { put("device", it) }
        version?.let { put("version", it) }
    }

    fun queryWithToken(sessionToken: String) = hashMapOf<String, Any>("sessionToken" to sessionToken)

    /** An SOS from where the passenger is (geo as [lng, lat]), in their zone when known. */
    fun buildSosRequest(latLng: LatLng, zoneId: String?): JSONObject =
        JSONObject().put("geo", JSONArray().put(latLng.longitude).put(latLng.latitude)).put("zoneId", zoneId)

    /** A booking paid another way: the payment type, with the card's token or the wallet. */
    fun buildChangePaymentRequest(fleetId: String, bookId: String, paymentType: Int, card: PaymentMethod?, isWallet: Boolean): JSONObject =
        JSONObject().put("fleetId", fleetId).put("bookId", bookId).put("paymentType", paymentType)
            .put("localToken", card?.localToken).put("isWallet", isWallet)
}
