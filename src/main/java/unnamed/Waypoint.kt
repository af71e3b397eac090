package unnamed

import java.io.Serializable

/** A point of a delivery's route as the passenger enters it: the place picked, its contact and a note. */
class Waypoint(var place: FeedDestination, var name: String? = null, var phone: String? = null, var note: String? = null) : Serializable {
    /** The point as the booking sends it, with its packages. */
    fun toPoint(packages: ArrayList<HashMap<String, Any>>?) = DeliveryInfo.DeliveryPoint(place, name, phone, note, packages)
}
