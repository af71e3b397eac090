package standin

/**
 * The stand-in's parcel delivery: the fare of a vehicle type for a delivery's route (eta/delivery: the fleet's fare
 * of the type over the route's distance, as a ride's) and the delivery booking a request creates. A request with a
 * deliveryInfo (dispatch/rq) needs a pickup and a recipient; the server numbers the recipients (order, orderId),
 * books them and creates it as a ride's (the request marks it a delivery), kept in bookings.
 */
internal fun deliveryRoutes(server: DispatchServer) {
    server.route("/api/v3/eta/delivery") { r ->
        val v = server.vehicles(r).firstOrNull { it["vehicleType"].asString == r.value("vehicleType") }
        val recipients = r.body.getAsJsonArray("recipients")
        if (v == null || r.body["pickup"] == null || recipients == null || recipients.size() == 0) return@route mapOf("returnCode" to 406)
        val currency = r.value("currencyISO")
        val fare = fareOf(v, currency, r.body["distance"]?.asDouble ?: 0.0) ?: return@route mapOf("returnCode" to 406)
        server.ok(mapOf("vehicleType" to v["vehicleType"].asString, "fare" to fare, "currencyISO" to currency, "typeRate" to (v["typeRate"]?.asInt ?: 0)))
    }
    var ride: ((DispatchServer.Request) -> Any?)? = null
    ride = server.route("/api/v3/dispatch/rq") { r ->
        val delivery = r.body.getAsJsonObject("deliveryInfo") ?: return@route ride!!(r)
        val recipients = delivery.getAsJsonArray("recipients")
        if (delivery["pickup"] == null || recipients == null || recipients.size() == 0) return@route mapOf("returnCode" to 406)
        recipients.forEachIndexed { i, point ->
            point.asJsonObject.addProperty("order", i + 1)
            point.asJsonObject.addProperty("orderId", server.nextId("O"))
            point.asJsonObject.addProperty("status", "booked")
        }
        ride!!(r)
    }
}
