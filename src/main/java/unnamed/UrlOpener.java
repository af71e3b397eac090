package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a web address in the app that views it (the browser). */
public final class UrlOpener {
    private UrlOpener() {
    }

    public static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
