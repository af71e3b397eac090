package unnamed;

import androidx.compose.ui.geometry.OffsetKt;

/** ui-geometry's Offset under a renamed name: a packs x and y. */
public final class w25 {
    public static long a(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
