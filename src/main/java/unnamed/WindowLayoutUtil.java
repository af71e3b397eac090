package unnamed;

import android.view.WindowManager;

/**
 * Static utility methods related to {@link WindowManager.LayoutParams}.
 */
public final class WindowLayoutUtil {

    /**
     * Updates layoutInDisplayCutoutMode param.
     */
    public static void setLayoutInDisplayCutoutMode(
            WindowManager.LayoutParams params,
            int mode) {
        // This field exists only from API level 28, so callers must check the SDK version first.
        params.layoutInDisplayCutoutMode = mode;
    }
}
