package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A duration in milliseconds as text in a time pattern (e.g. 15000 in "mm:ss" is 00:15). */
object DurationFormatter {
    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
}
