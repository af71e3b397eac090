package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** androidx.core's ViewCompat under a renamed name. */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
