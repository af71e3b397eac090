package unnamed

/** ui-text's FontStyle (an int value class: Normal 0, Italic 1) under a renamed name, boxed. */
data class FontStyle(val value: Int) {
    fun unboxImpl() = value

    companion object {
        @JvmStatic fun hashCodeImpl(value: Int) = value.hashCode()
    }
}
