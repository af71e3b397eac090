package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The card view as a CardViewImpl sees it: its background, padding flags and shadow padding. */
public interface CardViewDelegate {
    void setCardBackground(Drawable drawable);

    Drawable getCardBackground();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    void setShadowPadding(int left, int top, int right, int bottom);

    View getCardView();
}
