package unnamed;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** androidx HtmlCompat under a renamed name. */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
