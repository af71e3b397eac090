package unnamed

/** Kotlin's text trimming under a renamed name. */
object TextTrimmer {
    @JvmStatic
    fun Y0(text: CharSequence): CharSequence = text.trim()
}
