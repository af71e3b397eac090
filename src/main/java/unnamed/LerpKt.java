package unnamed;

import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.LayoutDirection;

/** ui-text's style interpolation and resolution helpers under a renamed name. */
public final class LerpKt {
    /**
     * Interpolates two TextUnits of one type; when either is unspecified it takes start below half way and stop
     * from there on. Units of different types can't be mixed.
     */
    public static long lerp(long start, long stop, float fraction) {
        if (TextUnitUtil.isUnspecified(start) || TextUnitUtil.isUnspecified(stop)) {
            return fraction < 0.5f ? start : stop;
        }
        long type = start & UnitUtil.TYPE_MASK;
        if (type != (stop & UnitUtil.TYPE_MASK)) {
            throw new IllegalArgumentException("Cannot perform operation for " + UnitUtil.toStringImpl(start) + " and " + UnitUtil.toStringImpl(stop));
        }
        float from = UnitUtil.value(start);
        return UnitUtil.pack(type, from + (UnitUtil.value(stop) - from) * fraction);
    }

    /** A missing indent resolves to none, whatever the direction. */
    public static TextIndent applyDirection(TextIndent textIndent, LayoutDirection direction) {
        return textIndent == null ? TextIndent.Companion.getNone() : textIndent;
    }
}
