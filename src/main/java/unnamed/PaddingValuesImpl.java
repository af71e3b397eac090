/*
 * Immutable padding with start, top, end and bottom values that implements o95, whose getters
 * expose each side: a gives bottom, d gives top, and b and c resolve start and end against the
 * layout direction. Equality and hashing use Dp helpers over all four values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaddingValuesImpl implements o95 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    // The marker parameter is unused; it only distinguishes this constructor's signature.
    public PaddingValuesImpl(float start, float top, float end, float bottom, DefaultConstructorMarker marker) {
        this(start, top, end, bottom);
    }

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float a() {
        return this.bottom;
    }

    @Override
    public float b(ep3 layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // b returns start for ep3.Ltr and end for any other direction, and c does the reverse;
        // with start 4 and end 8, Ltr gives b 4 and c 8, while any other direction gives b 8 and c
        // 4.
        return layoutDirection == ep3.Ltr ? this.start : this.end;
    }

    @Override
    public float c(ep3 layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        return layoutDirection == ep3.Ltr ? this.end : this.start;
    }

    @Override
    public float d() {
        return this.top;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) obj;
        return Dp.p(this.start, paddingValuesImpl.start) && Dp.p(this.top, paddingValuesImpl.top) && Dp.p(this.end, paddingValuesImpl.end) && Dp.p(this.bottom, paddingValuesImpl.bottom);
    }

    public int hashCode() {
        // Combines the four Dp.q values with multiplier 31, in the order start, top, end, bottom.
        return (((((Dp.q(this.start) * 31) + Dp.q(this.top)) * 31) + Dp.q(this.end)) * 31) + Dp.q(this.bottom);
    }

    public String toString() {
        return "PaddingValues(start=" + ((Object) Dp.r(this.start)) + ", top=" + ((Object) Dp.r(this.top)) + ", end=" + ((Object) Dp.r(this.end)) + ", bottom=" + ((Object) Dp.r(this.bottom)) + ')';
    }
}
