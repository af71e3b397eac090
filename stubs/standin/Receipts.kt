package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in's receipts, from the bookings it holds: a completed booking's ticket (payment/get_ticket) with the
 * fare lines it was completed with and the stars and tip of its rating, receipt mails (dispatch/sendMailApp), and
 * the passenger's unpaid tickets (payment/get_outstanding_ticket). Paying one (payment/pay_outstanding) is a billing
 * call: it stays unpaid unless a test set the billing switch paid.
 */
class Receipts(private val server: DispatchServer) {
    /** The receipt mails the app asked for (type, email, manual, bookId). */
    val mails = CopyOnWriteArrayList<JsonObject>()

    /**
     * Test side (the realtime events drive this later): the booking completes with its ticket's fare lines, in
     * Receipt's names (fare, tax, tip, techFee, tollFee, ...). The subtotal, the booked promo's amount and the total
     * follow from them unless given; the rest of the ticket comes from the booking (how it is paid, the driver, a
     * delivery's points). An unpaid ticket is pending, and outstanding.
     */
    fun complete(bookId: String, lines: String, paid: Boolean) {
        val book = server.bookings.getValue(bookId)
        val ticket = JsonParser.parseString(lines).asJsonObject
        fun amount(name: String) = ticket[name]?.asDouble ?: 0.0
        val fees = listOf("fare", "techFee", "tollFee", "parkingFee", "gasFee", "airportSurcharge", "meetDriverFee").sumOf(::amount)
        if (!ticket.has("subTotal")) ticket.addProperty("subTotal", fees)
        // The booked promo: its percent of the subtotal, or its amount (at most the subtotal).
        book.getAsJsonObject("promoInfo")?.takeIf { !ticket.has("promoAmount") }?.let { promo ->
            val value = promo["value"].asDouble
            val off = if (promo["type"]?.asString == "percent") amount("subTotal") * value / 100 else minOf(value, amount("subTotal"))
            ticket.addProperty("promoAmount", Math.round(off * 100) / 100.0)
        }
        if (!ticket.has("total")) ticket.addProperty("total", amount("subTotal") + amount("tax") + amount("tip") - amount("promoAmount"))
        val currency = server.accounts[book["userId"].asString]?.get("fleetId")?.asString?.let { server.fleet(it) }
            ?.getAsJsonObject("settings")?.getAsJsonObject("currency")?.get("iso")?.asString ?: "USD"
        ticket.addProperty("bookId", bookId)
        ticket.addProperty("currencyISO", currency)
        ticket.addProperty("pickup", book.getAsJsonObject("pickup")?.get("address")?.asString)
        ticket.addProperty("destination", book.getAsJsonObject("destination")?.get("address")?.asString)
        ticket.addProperty("vehicleType", book["vehicleTypeRequest"]?.asString)
        val type = book["paymentType"]?.asInt ?: 1
        ticket.addProperty("paymentType", type)
        ticket.addProperty("transactionStatus", PAID_BY[type] ?: "completed")
        ticket.addProperty("isPending", !paid)
        // The driver, a delivery's flag and points, and an hourly ride's package, as the booking holds them.
        listOf("driverFirstName", "driverLastName", "plateNumber", "delivery", "deliveryInfo", "carTypeService", "packageRateName")
            .forEach { if (book.has(it) && !ticket.has(it)) ticket.add(it, book[it]) }
        if (book["delivery"]?.asBoolean == true) ticket.addProperty("carTypeService", "delivery")
        ticket.addProperty("completedTime", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        book.add("ticket", ticket)
        // Finished as BookingRoutes reads it (history, not the open bookings); the numeric status stays the app's.
        book.add("transactionStatus", ticket["transactionStatus"])
        book.add("completedTime", ticket["completedTime"])
        book.addProperty("paid", paid)
    }

    /** The passenger's ticket of the booking as it stands, with its rating's stars, comment and tip; null when none. */
    private fun ticket(r: DispatchServer.Request, bookId: String?): JsonObject? {
        val book = server.bookings[bookId ?: return null]?.takeIf { it["userId"]?.asString == r.userId } ?: return null
        val ticket = book.getAsJsonObject("ticket")?.deepCopy() ?: return null
        server.announcements.ratings.lastOrNull { it["bookId"]?.asString == bookId }?.let { rating ->
            val tip = rating["tip"]?.asDouble ?: 0.0
            ticket.addProperty("rating", true)
            ticket.add("driverRate", rating["rating"])
            ticket.add("vehicleRate", rating["vehicleRating"])
            ticket.add("ratingComment", rating["comment"])
            ticket.addProperty("tipAfterCompleted", tip)
            ticket.addProperty("totalAfterCompleted", ticket["total"].asDouble + tip)
        }
        return ticket
    }

    init {
        server.route("/api/v3/payment/get_ticket") { r ->
            ticket(r, r.value("bookId"))?.let { server.ok(it) } ?: mapOf("returnCode" to 404)
        }
        server.route("/api/v3/dispatch/sendMailApp") { r ->
            if (ticket(r, r.value("bookId")) == null) return@route mapOf("returnCode" to 404)
            mails.add(r.body)
            mapOf("returnCode" to 200)
        }
        server.route("/api/v3/payment/get_outstanding_ticket") { r ->
            server.ok(server.bookings.values.filter { it["paid"]?.asBoolean == false }.mapNotNull { ticket(r, it["bookId"].asString) })
        }
        server.route("/api/v3/payment/pay_outstanding") { r ->
            val book = server.bookings[r.value("bookId")]?.takeIf { ticket(r, r.value("bookId")) != null }
                ?: return@route mapOf("returnCode" to 404)
            if (!server.billing.paid) return@route mapOf("returnCode" to 402, "error" to "payment_declined")
            book.addProperty("paid", true)
            book.getAsJsonObject("ticket").addProperty("isPending", false)
            mapOf("returnCode" to 200)
        }
    }
}

/** How a ticket was paid (Receipt's transactionStatus), by the booking's payment type; other types are "completed". */
private val PAID_BY = mapOf(1 to "cash", 2 to "credit", 4 to "corporatecard", 5 to "directbilling", 7 to "prepaid", 13 to "paxwallet", 16 to "cashbysender", 17 to "cashbyrecipient")
