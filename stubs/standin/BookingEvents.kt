package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The dispatch server's booking events (stand-in): advance(bookId, event) moves a booking it holds to the state the
 * event names and publishes the event on its passenger's realtime channel, {"event", "bookId", "info": {...}}: a driver
 * accepts it (driverAccepted, a reservation confirmed; the stand-in's one driver, kept on the booking), arrives
 * (driverArrived, waiting 5 minutes), starts the trip (driverStarted), completes it (bookingCompleted, with its ticket:
 * the estimate's fare, paid in cash, on the company (direct billing, prepaid) or when billing is set paid; an unpaid
 * one is told first by a paymentError), cancels (driverCanceled: dispatched again) or the booking ends canceled
 * (bookingCanceled, by the operator). Any other event goes out with the booking's id alone; extra adds to its info.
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
            // A reservation is confirmed for its pick-up time.
            if (book["isReservation"]?.asBoolean == true) status(5, "confirmed") else status(1, "booked")
            info.add("drvInfo", driver.deepCopy())
            info.add("request", JsonParser.parseString("""{"estimate":{"estimateValue":${fare(book)}}}"""))
            driver.entrySet().forEach { (name, value) -> book.add(onBooking(name), value) }
            book.addProperty("estimateValue", fare(book))
        }
        "driverArrived" -> {
            status(6, null)
            info.addProperty("arrivedTime", serverTime())
            info.addProperty("durationCountdownNoshow", 5)
        }
        "driverStarted" -> status(1, null)
        "driverCanceled" -> status(0, "pre").also { driver.keySet().forEach { book.remove(onBooking(it)) } }
        "bookingCompleted" -> {
            val paid = (book["paymentType"]?.asInt ?: 1) in CASH + COMPANY || billing.paid
            // The charge failed: the passenger hears of it while the booking is still open.
            if (!paid) publish(channel(book["userId"].asString), mapOf("event" to "paymentError", "bookId" to bookId, "returnCode" to 113))
            receipts.complete(bookId, """{"fare":${fare(book)}}""", paid)
            info.add("ticket", book["ticket"])
        }
        "bookingCanceled" -> {
            book.addProperty("transactionStatus", "canceled")
            book.addProperty("completedTime", serverTime())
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

/** Payment types paid in cash: cash, and a delivery's cash by the sender or by the recipient. */
private val CASH = setOf(1, 16, 17)

/** Payment types settled on the traveller's company: direct billing and prepaid. */
private val COMPANY = setOf(5, 7)

private val driver = JsonParser.parseString("""{"userId":"d1","firstName":"Dan","lastName":"Driver","phone":"+15550100","plateNumber":"51A-123.45",
"vehicleMakeName":"Toyota","vehicleModelName":"Vios","vhcColor":"White","rating":4.8}""").asJsonObject

/** A driver's field as the booking keeps it (Booking's names: driverFirstName...; the vehicle's as they are). */
private fun onBooking(name: String) = if (name in listOf("userId", "firstName", "lastName", "phone")) "driver" + name.replaceFirstChar { it.uppercase() } else name
