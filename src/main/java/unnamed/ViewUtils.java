package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** View helpers the screens share. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
