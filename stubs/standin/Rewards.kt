package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in's promotions, points and referral answers (a part of DispatchServer). The fleet's promo codes, what
 * points redeem for and a new passenger's points and history come from rewards.json; the codes each passenger adds
 * or redeems and their points are kept in memory. A passenger who applies another's referral code has it as referrer;
 * referral history lists the accounts whose referrer is the code.
 */
class Rewards(private val server: DispatchServer, file: File) {
    private val data = JsonParser.parseString(file.readText()).asJsonObject
    private val promos = data.getAsJsonArray("promos").map { it.asJsonObject }
    private val rewards = data.getAsJsonArray("rewards").map { it.asJsonObject }
    /** The promo codes each passenger added or redeemed, by user id. */
    val codes = ConcurrentHashMap<String, MutableSet<String>>()
    val points = ConcurrentHashMap<String, Long>()
    val history = ConcurrentHashMap<String, MutableList<JsonObject>>()

    private fun promo(code: String?) = promos.firstOrNull { it["promotionCode"].asString.equals(code, true) }
    private fun codes(userId: String) = codes.getOrPut(userId) { ConcurrentHashMap.newKeySet() }
    private fun listed(userId: String, promo: JsonObject) = promo["public"]?.asBoolean == true || promo["promotionCode"].asString in codes(userId)
    private fun balance(userId: String) = points.getOrPut(userId) { data["points"].asLong }
    /** The fleet's promo of the code, if the passenger may use it (a public one, or one they added or redeemed). */
    fun promoFor(userId: String, code: String?) = promo(code)?.takeIf { listed(userId, it) }
    private fun history(userId: String) = history.getOrPut(userId) { CopyOnWriteArrayList(data.getAsJsonArray("history").map { it.asJsonObject }) }

    init {
        server.route("/api/v3/dispatch/listPromos") { r -> mapOf("returnCode" to 200, "list" to promos.filter { listed(r.userId, it) }) }
        server.route("/api/v3/dispatch/checkPromotion") { r ->
            promo(r.value("promoCode"))?.also { codes(r.userId).add(it["promotionCode"].asString) }?.let { server.ok(it) } ?: mapOf("returnCode" to 404)
        }
        server.route("/api/v3/dispatch/checkPromotionCode") { r ->
            promoFor(r.userId, r.value("promotionCode"))?.let { mapOf("returnCode" to 1, "response" to it) } ?: mapOf("returnCode" to 404)
        }
        server.route("/api/points/get") { r -> mapOf("res" to mapOf("points" to mapOf("available" to balance(r.userId)))) }
        server.route("/api/points/check_redeem") { mapOf("res" to rewards) }
        server.route("/api/points/history") { r ->
            val size = r.value("size")?.toInt() ?: 20
            mapOf("res" to history(r.userId).reversed().drop((r.value("page")?.toInt() ?: 0) * size).take(size))
        }
        server.route("/api/points/redeem") { r ->
            val reward = rewards.firstOrNull { it["_id"].asString == r.value("_id") }
            val cost = reward?.get("points")?.asLong ?: Long.MAX_VALUE
            if (reward == null || cost > balance(r.userId)) return@route mapOf("returnCode" to 406)
            points[r.userId] = balance(r.userId) - cost
            history(r.userId).add(JsonObject().apply {
                addProperty("description", reward["name"].asString)
                addProperty("points", -cost)
                addProperty("createdDate", LocalDate.now().toString())
            })
            codes(r.userId).add(reward["promotionCode"].asString)
            server.ok(promo(reward["promotionCode"].asString))
        }
        server.route("/api/setting/referral_social") { r ->
            val brand = server.fleet(r.value("fleetId"))?.get("brandName")?.asString ?: "us"
            val gift = r.value("promo").orEmpty().ifEmpty { r.value("amount").orEmpty() }
            val text = "Ride with $brand: sign up with my code ${r.value("code")}" + if (gift.isEmpty()) "." else " and get $gift."
            server.ok(mapOf("socialMedia" to mapOf("sendReferFriends" to text, "sendReferFriendsSubject" to "Ride with $brand")))
        }
        server.route("/api/v3/referral/apply_code") { r ->
            val code = r.value("referralCode")
            val account = server.account(r)
            if (code.isNullOrEmpty() || server.accounts.values.none { it !== account && it.getAsJsonObject("referralInfo")?.get("referralCode")?.asString == code })
                return@route mapOf("returnCode" to 404)
            account.getAsJsonObject("referralInfo").addProperty("referrer", code)
            mapOf("returnCode" to 200)
        }
        server.route("/api/v1/report/app-referral-history") { r ->
            val code = r.value("referralCode")
            mapOf("list" to server.accounts.values.filter { !code.isNullOrEmpty() && it.getAsJsonObject("referralInfo")?.get("referrer")?.asString == code }
                .map { mapOf("name" to it["firstName"]?.asString, "createdDate" to it["createdDate"]?.asString) })
        }
    }
}
