package unnamed;

import androidx.compose.ui.geometry.SizeKt;

/** ui-geometry's Size under a renamed name: a packs width and height. */
public final class x27 {
    public static long a(float width, float height) {
        return SizeKt.Size(width, height);
    }
}
