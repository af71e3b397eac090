package unnamed

/** Stand-in for the app's analytics user data: no analytics service exists here, so nothing is held to clear. */
object AnalyticsHelper {
    fun clear() {}
}
