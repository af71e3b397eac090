package unnamed

import java.io.Serializable

/** A place: its address text, position and address parts. */
class FeedDestination : Serializable {
    var address: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
    var addressDetails: AddressDetails? = null

    class AddressDetails(
        var streetNumber: String? = null,
        var route: String? = null,
        var pointOfInterest: String? = null,
        var countryCode: String? = null
    ) : Serializable {
        val isNorway: Boolean
            get() = "NO".equals(countryCode, ignoreCase = true)
    }
}
