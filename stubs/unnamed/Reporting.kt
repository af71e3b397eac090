package unnamed

import android.content.Context

/** Stand-in for the app's crash reporting: no crash-reporting service exists here, so start does nothing. */
class Reporting {
    companion object {
        fun start(context: Context) {}
    }
}
