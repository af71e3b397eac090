package unnamed

import java.io.Serializable

/** The intercity booking's limits on a location pick; LocationActivity carries it as given. */
class LocationOptions : Serializable
