/*
 * Static helpers for text style values. They merge platform span and paragraph styles, interpolate
 * and direction-adjust a `TextStyleSpec`, and resolve a `TextDirection` against the layout
 * direction. Each method works on its arguments alone, with no shared state.
 */
package unnamed;

import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.PlatformSpanStyle;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TextStyleKt {

    public static final ResolvedTextStyle mergeStyles(
            PlatformSpanStyle base,
            PlatformParagraphStyle other
    ) {
        // Identical to `mergeStylesOrNull`, so it can also return null.
        return mergeStylesOrNull(base, other);
    }

    public static final ResolvedTextStyle mergeStylesOrNull(
            PlatformSpanStyle base,
            PlatformParagraphStyle other
    ) {
        // Null only when both inputs are null; if just one is null, `TextMerger` still receives
        // both.
        return base == null && other == null ? null : TextMerger.merge(base, other);
    }

    public static final TextStyleSpec lerp(
            TextStyleSpec start,
            TextStyleSpec stop,
            float fraction
    ) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(stop, "stop");
        // Font size and line height are each interpolated with the same fraction, and only these
        // two values are passed to the new spec.
        return new TextStyleSpec(
                FontSizeKt.lerp(start.getFontSize(), stop.getFontSize(), fraction),
                LerpKt.lerp(start.getLineHeight(), stop.getLineHeight(), fraction)
        );
    }

    public static final TextStyleSpec applyDirection(TextStyleSpec style, LayoutDirection direction) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(direction, "direction");
        // Builds a new spec from the normalized font size, the text indent adjusted for the
        // direction, and the original platform style.
        return new TextStyleSpec(
                FontSizeKt.normalize(style.toFontSize()),
                LerpKt.applyDirection(style.getTextIndent(), direction),
                style.getPlatformStyle()
        );
    }

    /**
     * Resolves a content-dependent or missing text direction against the layout direction;
     * any other direction is returned unchanged.
     */
    public static final int resolveTextDirection(LayoutDirection layoutDirection, TextDirection textDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        TextDirection.Companion companion = TextDirection.Companion;
        int content = companion.getContent();
        int resolvedDirection;
        // There are three cases. Content becomes ContentOrLtr or ContentOrRtl by layout direction;
        // null becomes plain Ltr or Rtl; any other value is kept. For example, null with layout
        // Rtl gives Rtl.
        if (textDirection == null ? false : TextDirection.isEqual(textDirection.getValue(), content)) {
            switch (layoutDirection) {
                case Ltr:
                    resolvedDirection = companion.getContentOrLtr();
                    break;
                case Rtl:
                    resolvedDirection = companion.getContentOrRtl();
                    break;
                default:
                    // Reached only if `LayoutDirection` has a constant other than `Ltr` and `Rtl`.
                    throw new NoWhenBranchMatchedException();
            }
        } else if (textDirection == null) {
            switch (layoutDirection) {
                case Ltr:
                    resolvedDirection = companion.getLtr();
                    break;
                case Rtl:
                    resolvedDirection = companion.getRtl();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            resolvedDirection = textDirection.getValue();
        }
        return resolvedDirection;
    }
}
