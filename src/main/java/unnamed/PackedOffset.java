package unnamed;

import androidx.compose.ui.geometry.OffsetKt;

/** ui-geometry's Offset (x in the high 32 bits, y in the low, as float bits) under a renamed name. */
public final class PackedOffset {
    public static final Companion Companion = new Companion();

    public static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static long minus(long offset, long other) {
        return OffsetKt.Offset(getX(offset) - getX(other), getY(offset) - getY(other));
    }

    public static boolean isEqual(long offset, long other) {
        return offset == other;
    }

    public static final class Companion {
        public long getZero() {
            return OffsetKt.Offset(0f, 0f);
        }
    }
}
