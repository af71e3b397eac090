package standin

import com.google.gson.JsonObject
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The stand-in's ride booking: the vehicle types near a pickup (/api/v3/re), their fare estimates for a trip
 * (eta/eta_fare_multi_cartype) from the fleet's vehicles in fleets.json and the trip's distance, and the booking a
 * request creates (dispatch/rq), with the fleet's promo whose code it carries (refused when the passenger may not
 * use it), kept in bookings for the screens that read, change, cancel and complete it.
 */
internal fun DispatchServer.fleetOf(r: DispatchServer.Request) =
    accounts[r.userId]?.get("fleetId")?.asString?.let { fleet(it) } ?: fleets[0].asJsonObject

internal fun DispatchServer.vehicles(r: DispatchServer.Request) = fleetOf(r).getAsJsonArray("vehicles").map { it.asJsonObject }

/**
 * A vehicle's fare for a trip of km in the currency (null when it has no fees in it): the base (startingNow) and the
 * distance and time (at 30 km/h) charges, at least the minimum; a flat rate (typeRate 1) is its base alone.
 */
internal fun fareOf(v: JsonObject, currency: String?, km: Double): Double? {
    val fee = v.getAsJsonObject("fare").getAsJsonArray("feesByCurrencies").map { it.asJsonObject }
        .firstOrNull { it["currencyISO"].asString == currency } ?: return null
    fun amount(name: String) = fee[name]?.asDouble ?: 0.0
    val fare = if ((v["typeRate"]?.asInt ?: 0) == 1) amount("startingNow")
    else max(amount("minNow"), amount("startingNow") + amount("feeSecondDistance") * km + amount("feePerMinute") * km * 2)
    return (fare * 100).roundToInt() / 100.0
}

/** The vehicle's package rate with the id (how long an hourly ride is booked for), null when it has none. */
internal fun packageOf(v: JsonObject, id: String?) = v.getAsJsonArray("packageRates")?.map { it.asJsonObject }?.firstOrNull { it["_id"].asString == id }

/**
 * A package's fare for a trip of km in the currency (null when it has no fees in it): its base, and the distance
 * beyond what the package covers at its extra fee.
 */
internal fun packageFareOf(rate: JsonObject, currency: String?, km: Double): Double? {
    val fee = rate.getAsJsonArray("feesByCurrencies").map { it.asJsonObject }.firstOrNull { it["currencyISO"].asString == currency } ?: return null
    return ((fee["basedFee"].asDouble + max(0.0, km - rate["coveredDistance"].asDouble) * fee["extraDistance"].asDouble) * 100).roundToInt() / 100.0
}

internal fun rideRoutes(server: DispatchServer) {
    fun fleetOf(r: DispatchServer.Request) = server.fleetOf(r)
    fun vehicles(r: DispatchServer.Request) = server.vehicles(r)

    server.route("/api/v3/re") { r ->
        if (r.body["geo"] == null) return@route mapOf("returnCode" to 400)
        val fleet = fleetOf(r)
        server.ok(mapOf(
            "vehicleType" to vehicles(r).map { v -> v.deepCopy().apply { remove("fare"); remove("maxLuggages"); remove("typeRate") } },
            "currency" to fleet.getAsJsonObject("settings")["currency"],
            "fareInfo" to vehicles(r).associate { v -> v["vehicleType"].asString to JsonObject().apply { add("maxLuggages", v["maxLuggages"]); add("fare", v["fare"]) } }
        ))
    }
    server.route("/api/v3/eta/eta_fare_multi_cartype") { r ->
        val km = r.body["distance"]?.asDouble ?: 0.0
        val currency = r.value("currencyISO")
        val asked = r.body.getAsJsonArray("vehicleTypes")?.map { it.asString }
        // An hourly ride's types are priced by the package it asks (rate type 2: hourly).
        r.value("packageRateId")?.let { id ->
            return@route server.ok(vehicles(r).mapNotNull { v ->
                val fare = packageOf(v, id)?.let { packageFareOf(it, currency, km) } ?: return@mapNotNull null
                mapOf("vehicleType" to v["vehicleType"].asString, "fare" to fare, "currencyISO" to currency, "typeRate" to 2)
            })
        }
        server.ok(vehicles(r).filter { asked == null || it["vehicleType"].asString in asked }.mapNotNull { v ->
            val fare = fareOf(v, currency, km) ?: return@mapNotNull null
            mapOf("vehicleType" to v["vehicleType"].asString, "fare" to fare, "currencyISO" to currency, "typeRate" to (v["typeRate"]?.asInt ?: 0))
        })
    }
    server.route("/api/v3/dispatch/rq") { r ->
        val type = r.value("vehicleTypeRequest")
        if (r.body["pickup"] == null || vehicles(r).none { it["vehicleType"].asString == type }) return@route mapOf("returnCode" to 406)
        // An hourly ride's package is one the vehicle offers.
        val rate = r.value("packageRateId")?.let { packageOf(vehicles(r).first { v -> v["vehicleType"].asString == type }, it) ?: return@route mapOf("returnCode" to 406) }
        val code = r.body.getAsJsonObject("promoInfo")?.get("promotionCode")?.asString
        val promo = code?.let { server.rewards.promoFor(r.userId, it) ?: return@route mapOf("returnCode" to 406) }
        // A card's token that the passenger's cards no longer hold is refused.
        val token = r.value("localToken")
        if (token != null && server.billing.cards(r).none { it.asJsonObject["localToken"]?.asString == token }) return@route mapOf("returnCode" to 406)
        val book = r.body.deepCopy().apply {
            promo?.let { add("promoInfo", it.deepCopy()) }
            addProperty("bookId", server.nextId("B"))
            addProperty("status", 0)
            addProperty("userId", r.userId)
            // A ride for later is held as a reservation (status 4) until a driver confirms it.
            if (r.body["isReservation"]?.asBoolean == true) addProperty("status", 4)
            rate?.let { addProperty("packageRateName", it["name"].asString) }
        }
        server.bookings[book["bookId"].asString] = book
        server.ok(book)
    }
}
