package unnamed

import java.io.Serializable

/** What an intercity booking is for: its route and zones, the seats and bags booked, the departure, its trip status. */
class IntercityInfo(
    var routeId: String? = null, var routeNumber: Int = 0, var routeName: String? = null,
    var routeFromZoneId: String? = null, var routeFromZone: String? = null,
    var routeToZoneId: String? = null, var routeToZone: String? = null,
    var seats: Int = 0, var luggage: Int = 0, var departureTime: String? = null, var status: Int = 0
) : Serializable
