package unnamed

import java.io.Serializable

/** The intercity booking's limits on a location pick: the zone the place is to lie in. LocationActivity carries it as given. */
class LocationOptions(var zoneId: String? = null) : Serializable
