package unnamed

/** String helpers of Kotlin's text library under a renamed name. */
object StringUtils {
    @JvmStatic
    fun lastChars(text: String, count: Int): String = text.takeLast(count)

    /** Kotlin's replace in its $default form: mask bit 4 gives ignoreCase its default (false). */
    @JvmStatic
    fun replace(text: String, old: String, new: String, ignoreCase: Boolean, mask: Int, marker: Any?): String =
        text.replace(old, new, ignoreCase && mask and 4 == 0)
}
