package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** androidx.core's ContextCompat under a renamed name. */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
