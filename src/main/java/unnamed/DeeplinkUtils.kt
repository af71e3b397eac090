package unnamed

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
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

    /** The icon of a card type: its brand's, else a card (brand set) or a plain one. */
    @JvmStatic
    fun getCardIconRes(cardType: String, brandSet: Boolean) = ViewUtils.getCardIcon(cardType, brandSet)

    /** Shows the icon, then the logo from its URL when there is one (as ViewUtils.applyIcon). */
    @JvmStatic
    fun loadCardImage(view: ImageView, appName: String?, logoUrl: String?, iconRes: Int) {
        view.setImageResource(iconRes)
        if (!logoUrl.isNullOrEmpty()) Glide.with(view).load(logoUrl).placeholder(iconRes).into(view)
    }

    @JvmStatic
    fun visible(view: View) = ViewUtils.visible(view)

    @JvmStatic
    fun gone(view: View) = ViewUtils.gone(view)
}
