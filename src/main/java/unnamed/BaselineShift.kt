package unnamed

/** ui-text's BaselineShift (a float value class) under a renamed name, boxed. */
data class BaselineShift(val value: Float) {
    fun unboxImpl() = value

    companion object {
        @JvmStatic fun hashCodeImpl(value: Float) = value.hashCode()
    }
}
