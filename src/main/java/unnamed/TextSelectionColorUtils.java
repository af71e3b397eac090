/*
 * Picks an alpha for the text selection colour so that text over the highlight keeps at least a
 * 4.5:1 contrast ratio, and supplies the colour pair to Compose. rememberTextSelectionColors reads
 * the selection, background and text colours and asks ensureContrastColor for an adjusted
 * highlight. That method probes alpha 0.4 and 0.2 through contrastWithAlpha, and calls
 * findContrastAlpha's search between them only when 0.4 falls short and 0.2 meets the target. The
 * result is cached in the composition and rebuilt only when an input colour changes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class TextSelectionColorUtils {
    // Uses alpha 0.4 when it keeps a 4.5:1 text contrast, 0.2 when even that fails, else searches in between.
    public static final long ensureContrastColor(long selectionColor, long textColor, long backgroundColor) {
        boolean highAlphaContrasts = contrastWithAlpha(selectionColor, 0.4f, textColor, backgroundColor) >= 4.5f;
        boolean lowAlphaFails = contrastWithAlpha(selectionColor, 0.2f, textColor, backgroundColor) < 4.5f;
        return Color.m(selectionColor, highAlphaContrasts ? 0.4f : lowAlphaFails ? 0.2f : findContrastAlpha(selectionColor, textColor, backgroundColor), 0.0f, 0.0f, 0.0f, 14, null);
    }

    // Binary search (at most 7 steps) for an alpha whose contrast lies just above 4.5:1.
    public static final float findContrastAlpha(long selectionColor, long textColor, long backgroundColor) {
        float alpha = 0.4f;
        float maxAlpha = 0.4f;
        float minAlpha = 0.2f;
        for (int i = 0; i < 7; i++) {
            // The ratio divided by 4.5, minus one, so a ratio of 4.545 gives 0.01. Too low a ratio
            // lowers maxAlpha, otherwise minAlpha rises. Example: from ensureContrastColor the
            // first probe at 0.4 falls short, so the next alpha is 0.3.
            float contrastDelta = (contrastWithAlpha(selectionColor, alpha, textColor, backgroundColor) / 4.5f) - 1.0f;
            if (0.0f <= contrastDelta && contrastDelta <= 0.01f) {
                break;
            }
            if (contrastDelta < 0.0f) {
                maxAlpha = alpha;
            } else {
                minAlpha = alpha;
            }
            alpha = (maxAlpha + minAlpha) / 2.0f;
        }
        return alpha;
    }

    public static final float contrastRatio(long foreground, long background) {
        float firstLuminance = ColorKt.g(foreground) + 0.05f;
        float secondLuminance = ColorKt.g(background) + 0.05f;
        // Dividing the larger by the smaller keeps the result at least 1 whatever the argument
        // order; values 1.0 and 0.0 give 1.05 / 0.05 = 21.
        return Math.max(firstLuminance, secondLuminance) / Math.min(firstLuminance, secondLuminance);
    }

    public static final float contrastWithAlpha(long selectionColor, float alpha, long textColor, long backgroundColor) {
        long selectionBackground = ColorKt.e(Color.m(selectionColor, alpha, 0.0f, 0.0f, 0.0f, 14, null), backgroundColor);
        return contrastRatio(ColorKt.e(textColor, selectionBackground), selectionBackground);
    }

    public static final TextSelectionColors rememberTextSelectionColors(Colors colors, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        // Each startReplaceableGroup here is closed by a matching endReplaceableGroup in reverse
        // order; skipping one would unbalance the composition.
        composer.startReplaceableGroup(-721696685);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-721696685, changed, -1, "androidx.compose.material.rememberTextSelectionColors (MaterialTextSelectionColors.kt:35)");
        }
        long selectionColor = colors.j();
        long backgroundColor = colors.c();
        composer.startReplaceableGroup(35572910);
        long contentColor = ColorsKt.a(colors, backgroundColor);
        if (contentColor == Color.Companion.g()) {
            contentColor = composer.consume(ContentColorKt.getLocalContentColor()).w();
        }
        composer.endReplaceableGroup();
        long textColor = Color.m(contentColor, ContentAlpha.INSTANCE.d(composer, 6), 0.0f, 0.0f, 0.0f, 14, null);
        composer.startReplaceableGroup(1618982084);
        // Bitwise | evaluates all three changed calls, so each colour is recorded for the next
        // comparison.
        boolean inputsChanged = composer.changed(Color.i(selectionColor)) | composer.changed(Color.i(backgroundColor)) | composer.changed(Color.i(textColor));
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new TextSelectionColors(colors.j(), ensureContrastColor(selectionColor, textColor, backgroundColor), null);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        TextSelectionColors textSelectionColors = (TextSelectionColors) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textSelectionColors;
    }
}
