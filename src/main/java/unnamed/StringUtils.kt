package unnamed

/** String helpers of Kotlin's text library under a renamed name. */
object StringUtils {
    @JvmStatic
    fun lastChars(text: String, count: Int): String = text.takeLast(count)

    @JvmStatic
    fun v(text: String?, other: String?, ignoreCase: Boolean) = text.equals(other, ignoreCase)

    @JvmStatic
    fun replace(text: String, old: String, new: String, ignoreCase: Boolean) = text.replace(old, new, ignoreCase)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
}
