package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Stand-in for the card gateways and e-wallets behind the dispatch server (billing services, not rebuilt here). It
 * keeps each passenger's cards in the account as tokens (of a number only the last four digits stay) and the
 * wallet's balance, and answers every top-up unpaid, with a 3-D Secure page that confirms nothing, unless a test
 * sets [paid]. A wallet link answers the wallet's page, which links nothing.
 */
class Billing(private val server: DispatchServer) {
    /** Test switch: top-ups are paid (the balance grows) instead of answered unpaid. */
    @Volatile
    var paid = false

    fun cards(r: DispatchServer.Request): JsonArray =
        server.account(r).run { getAsJsonArray("credits") ?: JsonArray().also { add("credits", it) } }

    /** The wallet's balance, in the fleet's currency. */
    fun wallet(r: DispatchServer.Request): JsonObject = server.account(r).run {
        getAsJsonObject("wallet") ?: JsonObject().also {
            val currency = server.fleet(get("fleetId").asString)?.getAsJsonObject("settings")?.getAsJsonObject("currency")
            it.addProperty("currencyISO", currency?.get("iso")?.asString ?: "USD")
            it.addProperty("value", 0.0)
            add("wallet", it)
        }
    }

    private fun page() = "${server.url}/page/${server.nextId("page-")}"

    init {
        server.route("/api/v3/get_list_card") { mapOf("returnCode" to 200, "credits" to cards(it), "paxWallet" to listOf(wallet(it))) }
        server.route("/api/v3/get_pax_wallet") { mapOf("returnCode" to 200, "response" to listOf(wallet(it))) }
        server.route("/api/v3/dispatch/createCreditToken") { r ->
            val number = r.value("cardNumber").orEmpty()
            val card = JsonObject().apply {
                addProperty("_id", server.nextId("card-"))
                addProperty("localToken", server.nextId("tok-"))
                addProperty("cardMask", "X".repeat(maxOf(0, number.length - 4)) + number.takeLast(4))
                addProperty("cardType", when (number.firstOrNull()) { '4' -> "Visa"; '5' -> "MasterCard"; '3' -> "AMEX"; else -> "Card" })
                addProperty("cardHolder", r.value("cardHolder"))
                addProperty("expiredDate", r.value("expiredDate"))
                addProperty("gateway", "Stripe")
                addProperty("isCrossZone", r.value("isCrossZone") == "true")
                addProperty("isDefault", cards(r).isEmpty)
            }
            cards(r).add(card)
            mapOf("returnCode" to 200, "credit" to card)
        }
        server.route("/api/v3/dispatch/setCardDefault") { r ->
            cards(r).forEach { it.asJsonObject.addProperty("isDefault", it.asJsonObject["_id"].asString == r.value("id")) }
            mapOf("returnCode" to 200)
        }
        server.route("/api/v3/dispatch/deleteListCreditToken") { r ->
            val tokens = r.body.getAsJsonArray("tokens").map { it.asJsonObject["localToken"]?.asString }
            cards(r).asList().removeIf { it.asJsonObject["localToken"].asString in tokens }
            mapOf("returnCode" to 200)
        }
        server.route("/api/v3/topup_pax_wallet") { r ->
            if (!paid) return@route mapOf("returnCode" to 200, "url" to page())
            wallet(r).run { addProperty("value", get("value").asDouble + (r.value("amount")?.toDouble() ?: 0.0)) }
            mapOf("returnCode" to 200)
        }
        server.route("/api/v3/passenger/linkToEWallet") { mapOf("returnCode" to 200, "url" to page()) }
        server.route("/page/") { "This stand-in page confirms no payment and links no wallet." }
    }
}
