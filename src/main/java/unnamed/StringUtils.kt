package unnamed

/** String helpers of Kotlin's text library under a renamed name. */
object StringUtils {
    @JvmStatic
    fun lastChars(text: String, count: Int): String = text.takeLast(count)
}
