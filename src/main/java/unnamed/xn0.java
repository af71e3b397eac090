package unnamed;

import androidx.compose.ui.geometry.CornerRadiusKt;

/** ui-geometry's CornerRadius under a renamed name: b packs x and y, y taking x when mask bit 2 is set. */
public final class xn0 {
    public static long b(float x, float y, int mask, Object marker) {
        return CornerRadiusKt.CornerRadius(x, (mask & 2) != 0 ? x : y);
    }
}
