package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sqrt

/**
 * The stand-in's intercity booking, from its zones and routes in intercity.json: the zone of a position
 * (intercity/getzonebygeo, "lat,lng"), the routes whose zones' names hold the departure and arrival asked
 * (search-routes), the route between two zones with the seats not yet booked (route-pricing), and the booking that a
 * request with intercityInfo creates (dispatch/rq; other requests go on to the ride's), kept in bookings with its
 * route, seats and fare.
 */
internal fun intercityRoutes(server: DispatchServer, file: File) {
    val data = JsonParser.parseString(file.readText()).asJsonObject
    val zones = data.getAsJsonArray("zones").map { it.asJsonObject }
    val routes = data.getAsJsonArray("routes").map { it.asJsonObject }
    fun zoneName(id: JsonObject, side: String) = zones.first { it["id"] == id[side] }["name"].asString
    fun matches(name: String, asked: String?) = asked.isNullOrBlank() || name.contains(asked.trim(), ignoreCase = true)
    /** The route as the app reads it: with its zones' names and the seats left (a canceled booking's are free again). */
    fun offer(route: JsonObject) = route.deepCopy().apply {
        addProperty("routeFromZone", zoneName(route, "routeFromZoneId"))
        addProperty("routeToZone", zoneName(route, "routeToZoneId"))
        addProperty("seats", route["seats"].asInt - server.bookings.values
            .filter { it["routeId"] == route["routeId"] && it["transactionStatus"]?.asString != "canceled" }.sumOf { it["seats"].asInt })
    }

    server.route("/api/v3/intercity/getzonebygeo") { r ->
        val (lat, lng) = r.value("geo").orEmpty().split(",").mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }
            ?: return@route mapOf("returnCode" to 400)
        zones.firstOrNull {
            val north = Math.toRadians(it["lat"].asDouble - lat)
            val east = Math.toRadians(it["lng"].asDouble - lng) * cos(Math.toRadians(lat))
            6371 * sqrt(north * north + east * east) <= it["radiusKm"].asDouble
        }?.let { server.ok(it) } ?: mapOf("returnCode" to 404)
    }
    server.route("/api/v3/intercity/search-routes") { r ->
        routes.map(::offer).filter { matches(it["routeFromZone"].asString, r.value("departure")) && matches(it["routeToZone"].asString, r.value("arrival")) }
    }
    server.route("/api/v3/intercity/route-pricing") { r ->
        routes.firstOrNull { it["routeFromZoneId"].asString == r.value("fromId") && it["routeToZoneId"].asString == r.value("toId") }
            ?.let { server.ok(offer(it)) } ?: mapOf("returnCode" to 404)
    }
    var ride: ((DispatchServer.Request) -> Any?)? = null
    ride = server.route("/api/v3/dispatch/rq") { r ->
        val info = r.body.getAsJsonObject("intercityInfo") ?: return@route ride?.invoke(r)
        val route = routes.firstOrNull { it["routeId"] == info["routeId"] }?.let(::offer)
        val seats = info["seats"]?.asInt ?: 0
        val luggage = info["luggage"]?.asInt ?: 0
        if (route == null || r.body["pickup"] == null || seats !in 1..route["seats"].asInt || luggage > route["maxLuggage"].asInt) {
            return@route mapOf("returnCode" to 406)
        }
        val book = r.body.deepCopy().apply {
            addProperty("bookId", server.nextId("B"))
            addProperty("status", 0)
            addProperty("userId", r.userId)
            listOf("routeId", "routeName", "routeFromZoneId", "routeFromZone", "routeToZoneId", "routeToZone", "currencyISO").forEach { add(it, route[it]) }
            addProperty("seats", seats)
            addProperty("total", seats * route["pricePerSeat"].asDouble + max(0, luggage - route["freeLuggage"].asInt) * route["luggageFee"].asDouble)
        }
        server.bookings[book["bookId"].asString] = book
        server.ok(book)
    }
}
