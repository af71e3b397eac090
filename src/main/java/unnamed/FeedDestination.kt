package unnamed

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/** A place: its address text, position and address parts; a saved place also has its id, name and type. */
class FeedDestination : Serializable {
    var id: String? = null
    var name: String? = null
    /** A saved place's kind, a [SearchType] value. */
    var type: String? = null
    var address: String? = null
    /** [longitude, latitude]. */
    var geo: Array<Double>? = null
    var addressDetails: AddressDetails? = null
    var country: String? = null
    var zipCode: String? = null
    var vicinity: String? = null
    var cityName: String? = null
    var city: String? = null
    /** The place's time zone id (e.g. "Asia/Ho_Chi_Minh"). */
    var timezone: String? = null
    /** The map provider's JSON of the place, as it came. */
    var searchDetailObject: String? = null

    /** The position that [geo] holds, if any. */
    val latLng: LatLng?
        get() = geo?.let { LatLng(it[1], it[0]) }

    class AddressDetails(
        var streetNumber: String? = null,
        var route: String? = null,
        var pointOfInterest: String? = null,
        var countryCode: String? = null
    ) : Serializable {
        var cityName: String? = null
        var political: String? = null
        var country: String? = null
        var postalCode: String? = null
        var floor: String? = null
        var room: String? = null

        val isNorway: Boolean
            get() = "NO".equals(countryCode, ignoreCase = true)
    }

    /** The kinds of saved place; an unknown value is OTHER. */
    enum class SearchType(val value: String) {
        HOME("home"), WORK("work"), OTHER("other");

        companion object {
            fun fromValue(value: String?): SearchType = values().firstOrNull { it.value == value } ?: OTHER
        }
    }
}
