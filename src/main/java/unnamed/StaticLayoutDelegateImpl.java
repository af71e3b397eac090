package unnamed;

import android.os.Build;
import android.text.StaticLayout;

/**
 * Builds static layouts with the platform's StaticLayout.Builder. addLastLineLineSpacing and the paddings
 * have no public builder setting and are not applied.
 */
public final class StaticLayoutDelegateImpl implements StaticLayoutDelegate {
    @Override
    public StaticLayout create(StaticLayoutParams params) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(params.getText(), params.getStart(), params.getEnd(), params.getPaint(), params.getWidth())
                .setTextDirection(params.getTextDir())
                .setAlignment(params.getAlignment())
                .setMaxLines(params.getMaxLines())
                .setEllipsize(params.getEllipsize())
                .setEllipsizedWidth(params.getEllipsizedWidth())
                .setLineSpacing(params.getLineSpacingExtra(), params.getLineSpacingMultiplier())
                .setIncludePad(params.getIncludePadding())
                .setBreakStrategy(params.getBreakStrategy())
                .setHyphenationFrequency(params.getHyphenationFrequency())
                .setIndents(params.getLeftIndents(), params.getRightIndents());
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setJustificationMode(params.getJustificationMode());
        }
        return builder.build();
    }

    /** Without padding a layout reserves none above its first line or below its last. */
    @Override
    public boolean isLayoutValid(StaticLayout layout, boolean includePad) {
        return includePad || layout.getTopPadding() == 0 && layout.getBottomPadding() == 0;
    }
}
