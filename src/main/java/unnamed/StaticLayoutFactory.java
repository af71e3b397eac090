/*
 * A single shared entry point for building android StaticLayout objects. create checks the
 * non-null arguments, packs all twenty-one values into a StaticLayoutParams and passes it to a
 * shared StaticLayoutDelegateImpl, which builds the layout. isLayoutValid also defers to that
 * delegate. create$default fills in defaults chosen by mask bits and then calls create.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class StaticLayoutFactory {
    public static final StaticLayoutFactory INSTANCE = new StaticLayoutFactory();
    /**
     * One delegate instance is shared by every create and isLayoutValid call.
     */
    public static final StaticLayoutDelegate delegate = new StaticLayoutDelegateImpl();

    private StaticLayoutFactory() {
    }

    // Substitutes the default value for every argument whose bit is set in mask.
    public static StaticLayout create$default(StaticLayoutFactory factory, CharSequence text, int start, int end, TextPaint paint, int width, TextDirectionHeuristic textDir, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, float lineSpacingMultiplier, float lineSpacingExtra, int breakStrategy, boolean addLastLineLineSpacing, boolean includePadding, int hyphenationFrequency, int justificationMode, int leftPaddings, int rightPaddings, int[] leftIndents, int[] rightIndents, int mask, Object marker) {
        // Bits 1, 8 and 16 (text, paint, width) have no default, so those values are always used
        // as passed. For example, mask 6 with text "hello" gives start 0 and end 5. Bit 512 copies
        // width into ellipsizedWidth. Other defaults include maxLines Integer.MAX_VALUE, line
        // spacing multiplier 1.0 and includePadding true.
        return factory.create(text, (mask & 2) != 0 ? 0 : start, (mask & 4) != 0 ? text.length() : end, paint, width, (mask & 32) != 0 ? TextLayoutDefaults.INSTANCE.getDefaultTextDirection() : textDir, (mask & 64) != 0 ? TextLayoutDefaults.INSTANCE.getDefaultAlignment() : alignment, (mask & 128) != 0 ? Integer.MAX_VALUE : maxLines, (mask & 256) != 0 ? null : ellipsize, (mask & 512) != 0 ? width : ellipsizedWidth, (mask & 1024) != 0 ? 1.0F : lineSpacingMultiplier, (mask & 2048) != 0 ? 0.0F : lineSpacingExtra, (mask & 4096) != 0 ? 0 : breakStrategy, (mask & 8192) != 0 ? false : addLastLineLineSpacing, (mask & 16384) != 0 ? true : includePadding, (mask & '耀') != 0 ? 0 : hyphenationFrequency, (mask & 65536) != 0 ? 0 : justificationMode, (mask & 131072) != 0 ? 0 : leftPaddings, (mask & 262144) != 0 ? 0 : rightPaddings, (mask & 524288) != 0 ? null : leftIndents, (mask & 1048576) != 0 ? null : rightIndents);
    }

    public final StaticLayout create(CharSequence text, int start, int end, TextPaint paint, int width, TextDirectionHeuristic textDir, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, float lineSpacingMultiplier, float lineSpacingExtra, int breakStrategy, boolean addLastLineLineSpacing, boolean includePadding, int hyphenationFrequency, int justificationMode, int leftPaddings, int rightPaddings, int[] leftIndents, int[] rightIndents) {
        // Only text, paint, textDir and alignment are checked; ellipsize and both indent arrays
        // may be null.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(textDir, "textDir");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        return delegate.create(new StaticLayoutParams(text, start, end, paint, width, textDir, alignment, maxLines, ellipsize, ellipsizedWidth, lineSpacingMultiplier, lineSpacingExtra, breakStrategy, addLastLineLineSpacing, includePadding, hyphenationFrequency, justificationMode, leftPaddings, rightPaddings, leftIndents, rightIndents));
    }

    public final boolean isLayoutValid(StaticLayout layout, boolean includePad) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        return delegate.isLayoutValid(layout, includePad);
    }
}
