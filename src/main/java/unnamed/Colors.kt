package unnamed

/** material's Colors under a renamed name, with the colours its callers read: j is primary, c background. */
class Colors(
    private val primary: Long,
    private val onPrimary: Long,
    private val background: Long,
    private val onBackground: Long,
    val isLight: Boolean,
) {
    fun j() = primary

    fun c() = background

    internal fun contentColorFor(color: Long) = when (color) {
        primary -> onPrimary
        background -> onBackground
        else -> Color.Unspecified
    }
}
