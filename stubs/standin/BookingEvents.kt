package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant

/**
 * The dispatch server's booking events (stand-in): advance(bookId, event) moves a booking it holds to the state the
 * event names and publishes the event on its passenger's realtime channel, {"event", "bookId", "info": {...}}: a driver
 * accepts it (driverAccepted; the stand-in's one driver), arrives (driverArrived, waiting 5 minutes), starts the trip
 * (driverStarted), completes it (bookingCompleted, with its ticket: the estimate's fare, paid in cash or when billing
 * is set paid), cancels (driverCanceled: dispatched again) or the booking ends canceled (bookingCanceled, by the
 * operator). Any other event goes out with the booking's id alone; extra adds to its info.
 */
@JvmOverloads
fun DispatchServer.advance(bookId: String, event: String, extra: Map<String, Any?> = emptyMap()) {
    val book = bookings.getValue(bookId)
    val info = JsonObject().apply { addProperty("bookId", bookId) }
    fun status(code: Int, name: String?) {
        book.addProperty("status", code)
        if (name != null) info.addProperty("status", name)
    }
    when (event) {
        "driverAccepted" -> {
            status(1, "booked")
            info.add("drvInfo", JsonParser.parseString(DRIVER))
            info.add("request", JsonParser.parseString("""{"estimate":{"estimateValue":${fare(book)}}}"""))
            book.add("drvInfo", info["drvInfo"])
        }
        "driverArrived" -> {
            status(6, null)
            info.addProperty("arrivedTime", Instant.now().toString())
            info.addProperty("durationCountdownNoshow", 5)
        }
        "driverStarted" -> status(1, null)
        "driverCanceled" -> status(0, "pre").also { book.remove("drvInfo") }
        "bookingCompleted" -> {
            receipts.complete(bookId, """{"fare":${fare(book)}}""", book["paymentType"]?.asInt == 1 || billing.paid)
            info.add("ticket", book["ticket"])
        }
        "bookingCanceled" -> {
            book.addProperty("transactionStatus", "canceled")
            book.addProperty("completedTime", Instant.now().toString())
            info.addProperty("canceller", "operator")
            info.add("ticketDetail", JsonObject().apply { addProperty("bookId", bookId) })
        }
    }
    extra.forEach { (name, value) -> info.add(name, gson.toJsonTree(value)) }
    publish(channel(book["userId"].asString), JsonObject().apply {
        addProperty("event", event)
        addProperty("bookId", bookId)
        add("info", info)
    })
}

private val gson = com.google.gson.Gson()

private fun fare(book: JsonObject) = book.getAsJsonObject("bookETA")?.get("fare")?.asDouble ?: 0.0

private const val DRIVER = """{"userId":"d1","firstName":"Dan","lastName":"Driver","phone":"+15550100","plateNumber":"51A-123.45",
"vehicleMakeName":"Toyota","vehicleModelName":"Vios","vhcColor":"White","rating":4.8}"""
