package unnamed

import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

/** Shared helpers of links and requests. */
object DeeplinkUtils {
    /** SHA-256 of the text, as lower-case hex. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** A JSON object as the map the API methods send (nested objects and arrays as maps and lists, no nulls). */
    @JvmStatic
    fun toHashMap(json: JSONObject): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        for (key in json.keys()) plain(json.opt(key))?.let { map[key] = it }
        return map
    }

    @JvmStatic
    fun toMap(json: JSONObject) = toHashMap(json)

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> toHashMap(value)
        is JSONArray -> (0 until value.length()).mapNotNull { plain(value.opt(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    /** A copy of request values, so the caller's map is not sent (or changed) by the request. */
    @JvmStatic
    fun copyMap(map: HashMap<String, Any>) = HashMap(map)

    @JvmStatic
    fun toWalletMap(map: HashMap<String, Any>) = copyMap(map)
}
