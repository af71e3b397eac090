package unnamed

import androidx.compose.ui.graphics.Color as GraphicsColor

/**
 * ui-graphics' Color (a value class over a packed Long) under a renamed name, for Java callers; hands on to it.
 * i boxes a value, w unboxes it, m is copy with defaults (mask bits 1, 2, 4, 8 keep alpha, red, green, blue), g is Unspecified.
 */
open class Color(private val value: Long) {
    fun w() = value

    override fun equals(other: Any?) = other is Color && other.value == value

    override fun hashCode() = hashCodeImpl(value)

    override fun toString() = toStringImpl(value)

    companion object {
        val Unspecified = GraphicsColor.Unspecified.value.toLong()
        val White = GraphicsColor.White.value.toLong()

        fun g() = Unspecified

        @JvmStatic fun i(value: Long) = Color(value)

        @JvmStatic fun m(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val color = of(value)
            return color.copy(
                if (mask and 1 != 0) color.alpha else alpha, if (mask and 2 != 0) color.red else red,
                if (mask and 4 != 0) color.green else green, if (mask and 8 != 0) color.blue else blue,
            ).value.toLong()
        }

        @JvmStatic fun equalsImpl(value: Long, other: Long) = value == other

        @JvmStatic fun hashCodeImpl(value: Long) = of(value).hashCode()

        @JvmStatic fun toStringImpl(value: Long) = of(value).toString()

        internal fun of(value: Long) = GraphicsColor(value.toULong())
    }
}
