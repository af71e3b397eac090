package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates as the server sends them (ISO 8601 in UTC). */
object TimeFormatter {
    /** Parses "yyyy-MM-dd'T'HH:mm:ss(.SSS)Z" or a bare "yyyy-MM-dd"; text that is none of these reads as now. */
    fun parseDate(text: String): Date {
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)!!
            } catch (e: Exception) {
            }
        }
        return Date()
    }

    fun parse(text: String) = parseDate(text)

    fun parseDateTime(text: String) = parseDate(text)

    private fun clock(datePart: String, use24Hour: Boolean, timezone: String?) =
        SimpleDateFormat(datePart + if (use24Hour) "HH:mm" else "h:mm a", Locale.getDefault())
            .apply { timezone?.let { timeZone = TimeZone.getTimeZone(it) } }

    /** A time of day, on a 24-hour or a 12-hour clock. */
    fun formatTime(date: Date, use24Hour: Boolean): String = clock("", use24Hour, null).format(date)

    /** A pick-up time with its date, in the pick-up's time zone (the device's when none). */
    fun formatPickUpTime(text: String?, timezone: String?, use24Hour: Boolean): String =
        if (text == null) "" else clock("MMM d, yyyy ", use24Hour, timezone).format(parseDate(text))

    /** A date as the passenger reads it, with the time on a 24-hour or a 12-hour clock. */
    fun format(date: Date, use24Hour: Boolean): String =
        SimpleDateFormat(if (use24Hour) "MMM d, yyyy HH:mm" else "MMM d, yyyy h:mm a", Locale.getDefault()).format(date)

    fun formatDate(date: Date, use24Hour: Boolean) = format(date, use24Hour)

    /** A time as the server takes it: ISO 8601 in UTC. */
    fun formatServerTime(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    /** A server date as the passenger reads it (12-hour clock). */
    fun formatDateTime(text: String) = format(parseDate(text), false)
}
