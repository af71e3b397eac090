package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

/** ui-text's static-layout defaults under a renamed name: first-strong LTR text direction, normal alignment. */
public final class TextLayoutDefaults {
    public static final TextLayoutDefaults INSTANCE = new TextLayoutDefaults();

    private TextLayoutDefaults() {
    }

    public TextDirectionHeuristic getDefaultTextDirection() {
        return TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }

    public Layout.Alignment getDefaultAlignment() {
        return Layout.Alignment.ALIGN_NORMAL;
    }
}
