package unnamed

/** ui-text's FontSynthesis (an int value class) under a renamed name, boxed. */
data class FontSynthesis(val value: Int) {
    fun unboxImpl() = value

    companion object {
        @JvmStatic fun hashCodeImpl(value: Int) = value.hashCode()
    }
}
