package unnamed;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** androidx HtmlCompat under a renamed name: HTML text as styled text with its links. */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static Spanned fromHtml(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }
}
