package unnamed;

import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.PlatformSpanStyle;

/** ui-text's platform-text-style factory under a renamed name: joins a span and a paragraph part. */
public final class TextMerger {
    public static ResolvedTextStyle merge(PlatformSpanStyle spanStyle, PlatformParagraphStyle paragraphStyle) {
        return new ResolvedTextStyle(spanStyle, paragraphStyle);
    }
}
