package unnamed;

import androidx.compose.ui.text.style.TextIndent;

/**
 * The sizes and paragraph parts of a text style under a renamed name, as TextStyleKt makes and reads them:
 * font size and line height are TextUnits (packed longs); toFontSize reads the font size.
 */
public final class TextStyleSpec {
    private final long fontSize;
    private final long lineHeight;
    private final TextIndent textIndent;
    private final ResolvedTextStyle platformStyle;

    public TextStyleSpec(long fontSize, long lineHeight) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.textIndent = null;
        this.platformStyle = null;
    }

    public TextStyleSpec(long fontSize, TextIndent textIndent, ResolvedTextStyle platformStyle) {
        this.fontSize = fontSize;
        this.lineHeight = UnitUtil.Companion.getUnspecified();
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
    }

    public long getFontSize() {
        return fontSize;
    }

    public long toFontSize() {
        return fontSize;
    }

    public long getLineHeight() {
        return lineHeight;
    }

    public TextIndent getTextIndent() {
        return textIndent;
    }

    public ResolvedTextStyle getPlatformStyle() {
        return platformStyle;
    }
}
