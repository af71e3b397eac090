package unnamed

import android.util.Log

/** The app's log: messages below the set level (android.util.Log priorities) are dropped unless all are asked for. */
object Logger {
    private var level = Log.VERBOSE
    private var all = true

    @JvmStatic
    fun setLevel(level: Int, all: Boolean) {
        this.level = level
        this.all = all
    }

    @JvmStatic
    fun log(tag: String, vararg parts: String?) = write(Log.INFO, tag, parts.joinToString(": "))

    @JvmStatic
    fun warning(message: String) = write(Log.WARN, "Logger", message)

    private fun write(priority: Int, tag: String, message: String) {
        if (all || priority >= level) Log.println(priority, tag, message)
    }
}
