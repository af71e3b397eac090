/*
 * Implements CardViewImpl by drawing the card with a RoundRectDrawable and using the platform
 * view's own elevation and outline clipping for the shadow. The drawable holds the radius, the
 * color and the max elevation, which it stores as its padding, so most getters read back from it.
 * Setting max elevation, or toggling compat padding or corner-overlap prevention, pushes the
 * values into the drawable and then recomputes the card's shadow padding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class RoundRectDelegate implements CardViewImpl {
    @Override
    public void onCompatPaddingChanged(CardViewDelegate cardView) {
        setMaxElevation(cardView, getMaxElevation(cardView));
    }

    @Override
    public void updatePadding(CardViewDelegate cardView) {
        if (!cardView.getUseCompatPadding()) {
            cardView.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float maxElevation = getMaxElevation(cardView);
        float radius = getRadius(cardView);
        // Fractional padding is rounded up, e.g. 4.2 becomes 5, so the inset is at least the
        // computed shadow extent.
        int hPadding = (int) Math.ceil(ShadowPadding.calculateHorizontal(maxElevation, radius, cardView.getPreventCornerOverlap()));
        int vPadding = (int) Math.ceil(ShadowPadding.calculateVertical(maxElevation, radius, cardView.getPreventCornerOverlap()));
        cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public float getMinWidth(CardViewDelegate cardView) {
        // Room for two corners: a radius of 8 gives a minimum of 16.
        return getRadius(cardView) * 2.0f;
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate cardView) {
        setMaxElevation(cardView, getMaxElevation(cardView));
    }

    @Override
    public float getElevation(CardViewDelegate cardView) {
        return cardView.getCardView().getElevation();
    }

    @Override
    public void initialize(CardViewDelegate cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        // Must run before any other method here, because getCardBackground casts the card
        // background to RoundRectDrawable.
        cardView.setCardBackground(new RoundRectDrawable(backgroundColor, radius));
        View view = cardView.getCardView();
        view.setClipToOutline(true);
        view.setElevation(elevation);
        setMaxElevation(cardView, maxElevation);
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardView, ColorStateList color) {
        getCardBackground(cardView).setColor(color);
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardView, float maxElevation) {
        // The drawable must be updated first, because updatePadding reads the value back through
        // getMaxElevation.
        getCardBackground(cardView).setPadding(maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    @Override
    public void setRadius(CardViewDelegate cardView, float radius) {
        getCardBackground(cardView).setRadius(radius);
    }

    @Override
    public float getMinHeight(CardViewDelegate cardView) {
        return getRadius(cardView) * 2.0f;
    }

    @Override
    public float getRadius(CardViewDelegate cardView) {
        return getCardBackground(cardView).getRadius();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardView) {
        return getCardBackground(cardView).getColor();
    }

    @Override
    public void setElevation(CardViewDelegate cardView, float elevation) {
        cardView.getCardView().setElevation(elevation);
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardView) {
        // Max elevation has no field of its own; it is the padding stored on the drawable.
        return getCardBackground(cardView).getPadding();
    }

    @Override
    public void setUp() {
    }

    public final RoundRectDrawable getCardBackground(CardViewDelegate cardView) {
        return (RoundRectDrawable) cardView.getCardBackground();
    }
}
