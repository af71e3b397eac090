/*
 * Answers place autocomplete, place details and reverse geocoding in the provider's response
 * shapes, from places.json plus stored passenger places that have an id and a geo array read as
 * [lng, lat].
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * Stand-in for the map provider behind the dispatch server's /api/mapProvider/ routes (place search, place details,
 * geocoding: the fallback of the app's MapProviderClient), which can't be reached here. It answers in the
 * provider's shapes from places.json and the places passengers stored.
 */
internal fun DispatchServer.mapProvider(file: File = File("stubs/standin/places.json")) {
    class Place(val lat: Double, val lng: Double, val detail: Map<String, Any?>)

    fun place(id: String, name: String?, address: String, lat: Double, lng: Double, parts: List<Map<String, Any?>>) =
        Place(lat, lng, mapOf("place_id" to id, "name" to name, "formatted_address" to address,
            "geometry" to mapOf("location" to mapOf("lat" to lat, "lng" to lng)), "address_components" to parts))

    fun text(json: JsonObject, name: String) = json[name]?.takeIf { it.isJsonPrimitive }?.asString
    val known = JsonParser.parseString(file.readText()).asJsonObject.getAsJsonArray("places").map { it.asJsonObject }.map { p ->
        val parts = p.getAsJsonObject("parts").entrySet().map { (type, value) ->
            val short = if (type == "country") text(p, "countryCode") else value.asString
            mapOf("long_name" to value.asString, "short_name" to short, "types" to listOf(type))
        }
        place(p["id"].asString, text(p, "name"), p["address"].asString, p["lat"].asDouble, p["lng"].asDouble, parts)
    }

    fun all() = known + places.values.flatten().filter { it.has("id") && it["geo"]?.isJsonArray == true }.map {
        val geo = it.getAsJsonArray("geo")
        place(it["id"].asString, text(it, "name"), text(it, "address").orEmpty(), geo[1].asDouble, geo[0].asDouble, emptyList())
    }

    route("/api/mapProvider/place/autocomplete") { r ->
        val input = r.value("input").orEmpty().trim()
        val found = all().map { it.detail }.filter { d ->
            input.isNotEmpty() && listOf(d["name"], d["formatted_address"]).any { (it as? String)?.contains(input, true) == true }
        }
        mapOf("status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "predictions" to found.map {
            mapOf("place_id" to it["place_id"], "description" to listOfNotNull(it["name"], it["formatted_address"]).joinToString(", "))
        })
    }
    route("/api/mapProvider/place/details") { r ->
        all().firstOrNull { it.detail["place_id"] == r.value("placeid") }?.let { mapOf("status" to "OK", "result" to it.detail) }
            ?: mapOf("status" to "NOT_FOUND")
    }
    route("/api/mapProvider/geoCoding") { r ->
        val at = r.value("latlng").orEmpty().split(',').mapNotNull { it.trim().toDoubleOrNull() }
        // A malformed latlng gives ZERO_RESULTS here, where the real geocoding service answers
        // INVALID_REQUEST.
        val nearest = all().takeIf { at.size == 2 }?.minByOrNull { (it.lat - at[0]) * (it.lat - at[0]) + (it.lng - at[1]) * (it.lng - at[1]) }
        mapOf("status" to if (nearest == null) "ZERO_RESULTS" else "OK", "results" to listOfNotNull(nearest?.detail))
    }
}
