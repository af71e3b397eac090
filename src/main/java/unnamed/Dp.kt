package unnamed

import androidx.compose.ui.unit.Dp as UnitDp

/** ui-unit's Dp (a value class over a float) under a renamed name, for Java callers; hands on to it. p, q, r are equals, hashCode, toString. */
class Dp private constructor() {
    companion object {
        val Unspecified = UnitDp.Unspecified.value

        @JvmStatic fun equals(dp: Float, other: Float) = UnitDp(dp) == UnitDp(other)

        @JvmStatic fun hashCode(dp: Float) = UnitDp(dp).hashCode()

        @JvmStatic fun toString(dp: Float) = UnitDp(dp).toString()

        @JvmStatic fun p(dp: Float, other: Float) = equals(dp, other)

        @JvmStatic fun q(dp: Float) = hashCode(dp)

        @JvmStatic fun r(dp: Float) = toString(dp)
    }
}
