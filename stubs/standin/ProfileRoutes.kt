package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The dispatch server stand-in's profile routes: the passenger's profile edits, the phone linked by a code that the
 * server sends (kept in verifyCodes by user id with the phone, as no SMS goes out), the corporate traveller (companies
 * come from the fleet's "companies" in fleets.json) and the emergency contacts, all kept on the account, and the SOS
 * alerts passengers send (kept in alerts).
 */
class ProfileRoutes(private val server: DispatchServer) {
    val verifyCodes = ConcurrentHashMap<String, Pair<String, String>>()
    /** The SOS alerts passengers sent (dispatch/sos: geo as [lng, lat], zoneId), each with the sender's userId. */
    val alerts = CopyOnWriteArrayList<JsonObject>()

    init {
        with(server) {
            route("/api/v3/dispatch/editProfile") { r -> ok(account(r).apply { r.body.entrySet().forEach { (name, value) -> add(name, value) } }) }
            route("/api/v3/profile/link_phone") { r ->
                verifyCodes[account(r)["userId"].asString] = r.value("phone").orEmpty() to (1000 + Random().nextInt(9000)).toString()
                ok(null)
            }
            route("/api/v3/profile/verify_phone") { r ->
                val account = account(r)
                val (phone, code) = verifyCodes[account["userId"].asString] ?: return@route mapOf("returnCode" to 406)
                if (code != r.value("verifyCode") || phone != r.value("phone")) return@route mapOf("returnCode" to 406)
                verifyCodes.remove(account["userId"].asString)
                ok(account.apply { addProperty("phone", phone) })
            }
            route("/api/v3/corporate/traveler") { r -> ok(account(r)["corporateInfo"]) }
            route("/api/v3/corporate/check_company_available") { r -> company(r)?.let { ok(it) } ?: mapOf("returnCode" to 404) }
            route("/api/v3/corporate/register_traveler") { r ->
                val company = company(r) ?: return@route mapOf("returnCode" to 404)
                val info = JsonObject().apply { add("corporateId", company["companyId"]); addProperty("status", 1); add("company", company) }
                ok(info.also { account(r).add("corporateInfo", it) })
            }
            route("/api/v3/emergency/get_contacts") { r -> ok(contacts(r)) }
            route("/api/v3/emergency/add_contact") { r -> ok(r.body.deepCopy().apply { addProperty("id", nextId("contact-")) }.also { contacts(r).add(it) }) }
            route("/api/v3/emergency/update_contact") { r ->
                val contact = contacts(r).map { it.asJsonObject }.firstOrNull { it["id"]?.asString == r.value("id") }
                    ?: return@route mapOf("returnCode" to 404)
                ok(contact.apply { r.body.entrySet().forEach { (name, value) -> add(name, value) } })
            }
            route("/api/v3/emergency/remove_contact") { r -> ok(contacts(r).removeAll { it.asJsonObject["id"]?.asString == r.value("id") }) }
            route("/api/v3/dispatch/sos") { r -> ok(r.body.deepCopy().apply { addProperty("userId", r.userId) }.also { alerts.add(it) }) }
        }
    }

    /** The company of the passenger's fleet with the request's companyId. */
    private fun company(r: DispatchServer.Request): JsonObject? = server.fleet(server.account(r)["fleetId"].asString)
        ?.getAsJsonArray("companies")?.map { it.asJsonObject }?.firstOrNull { it["companyId"].asString == r.value("companyId") }

    /** The passenger's emergency contacts. */
    fun contacts(r: DispatchServer.Request): JsonArray = server.account(r).let { account ->
        account.getAsJsonArray("emergencyContacts") ?: JsonArray().also { account.add("emergencyContacts", it) }
    }
}
