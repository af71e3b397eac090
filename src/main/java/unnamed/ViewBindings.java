/*
 * Forwards child-view lookups to the AndroidX helper; the private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

import android.view.View;

/** androidx.viewbinding.ViewBindings under a renamed name. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
