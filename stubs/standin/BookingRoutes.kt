package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The time now as the app reads the server's times: ISO 8601 in UTC, to the millisecond. */
internal fun serverTime() = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

/**
 * The stand-in's answers about the bookings it holds (bookings, as dispatch/rq made them): a booking's info, the
 * passenger's open bookings, a note edit, the cancel fee and the cancel itself (realtime "cancel"), the trip's
 * activities, and the tickets of finished trips (the fleet's report; an intercity one with its route, intercityInfo).
 * A cancel costs the vehicle's "cancelNow" fee (fleets.json) once the booking has left status 0.
 */
internal fun bookingRoutes(server: DispatchServer) {
    fun booking(r: DispatchServer.Request) = r.value("bookId")?.let { server.bookings[it] }
    fun mine(r: DispatchServer.Request) = server.bookings.values.filter { it["userId"]?.asString == r.userId }.sortedBy { it["bookId"].asString }
    fun log(book: JsonObject, content: String) = (book.getAsJsonArray("activities") ?: JsonArray().also { book.add("activities", it) })
        .add(JsonObject().apply { addProperty("time", serverTime()); addProperty("content", content) })
    val unknown = mapOf("returnCode" to 404)

    server.route("/api/v3/booking/get_info") { r -> booking(r)?.let { server.ok(it) } ?: unknown }
    server.route("/api/v3/bookings") { r ->
        val limit = r.value("limit")?.toInt() ?: 20
        mine(r).filter { !it.has("completedTime") }.drop((r.value("page")?.toInt() ?: 0) * limit).take(limit)
    }
    server.route("/api/v3/dispatch/editNoteBooking") { r ->
        val book = booking(r) ?: return@route unknown
        book.addProperty("note", r.value("note"))
        log(book, "Note: " + r.value("note"))
        server.ok(null)
    }
    server.route("/api/v3/dispatch/getCancelAmount") { r ->
        val book = booking(r) ?: return@route unknown
        val fee = server.fleets.flatMap { it.asJsonObject.getAsJsonArray("vehicles") }.map { it.asJsonObject }
            .firstOrNull { it["vehicleType"].asString == book["vehicleTypeRequest"]?.asString }
            ?.getAsJsonObject("fare")?.getAsJsonArray("feesByCurrencies")?.firstOrNull()?.asJsonObject
        val amount = if (book["status"]?.asInt == 0) 0.0 else fee?.get("cancelNow")?.asDouble ?: 0.0
        server.ok(mapOf("amount" to amount, "currencyISO" to fee?.get("currencyISO")?.asString))
    }
    server.route("/api/v3/booking/get_activities") { r -> booking(r)?.let { server.ok(it.getAsJsonArray("activities") ?: JsonArray()) } ?: unknown }
    server.realtime("cancel") { r ->
        val book = booking(r)?.takeIf { !it.has("completedTime") } ?: return@realtime mapOf("returnCode" to 404, "bookId" to r.value("bookId"))
        book.addProperty("transactionStatus", "canceled")
        book.addProperty("completedTime", serverTime())
        book.addProperty("cancelReason", r.value("reason")?.toInt())
        book.addProperty("cancelComment", r.value("reasonCancel"))
        log(book, "Canceled by the passenger")
        mapOf("returnCode" to 1, "bookId" to book["bookId"].asString)
    }
    server.route("/api/v1/report/list-tickets-by-passenger-and-status") { r ->
        val intercity = r.body["intercity"]?.asBoolean
        mapOf("list" to mine(r).filter { it.has("completedTime") && (intercity == null || it.has("intercityInfo") == intercity) }.map { b ->
            JsonObject().apply {
                listOf("bookId", "completedTime", "transactionStatus").forEach { add(it, b[it]) }
                addProperty("total", b["total"]?.asDouble ?: b.getAsJsonObject("bookETA")?.get("fare")?.asDouble ?: 0.0)
                addProperty("currencyISOCharged", b.getAsJsonObject("bookETA")?.get("currencyISO")?.asString ?: "USD")
                b.getAsJsonObject("intercityInfo")?.entrySet()?.forEach { (name, value) -> add(name, value) }
            }
        })
    }
}
