package unnamed;

import android.text.StaticLayout;

/** ui-text's static-layout factory delegate under a renamed name. */
public interface StaticLayoutDelegate {
    StaticLayout create(StaticLayoutParams params);

    boolean isLayoutValid(StaticLayout layout, boolean includePad);
}
