/*
 * Declares how a card is drawn: every method but setUp takes the CardViewDelegate it acts on, so
 * one implementation can serve several cards.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/** How a card draws its background, corners and shadow on the view that CardViewDelegate gives. */
public interface CardViewImpl {
    /**
     * Gives a card its colour, corner radius, elevation and the highest elevation it may take, all
     * in one call.
     */
    void initialize(CardViewDelegate cardView, Context context, ColorStateList backgroundColor, float radius,
            float elevation, float maxElevation);

    void setRadius(CardViewDelegate cardView, float radius);

    float getRadius(CardViewDelegate cardView);

    void setElevation(CardViewDelegate cardView, float elevation);

    float getElevation(CardViewDelegate cardView);

    void setMaxElevation(CardViewDelegate cardView, float maxElevation);

    float getMaxElevation(CardViewDelegate cardView);

    float getMinWidth(CardViewDelegate cardView);

    float getMinHeight(CardViewDelegate cardView);

    void updatePadding(CardViewDelegate cardView);

    void onCompatPaddingChanged(CardViewDelegate cardView);

    void onPreventCornerOverlapChanged(CardViewDelegate cardView);

    void setBackgroundColor(CardViewDelegate cardView, ColorStateList color);

    ColorStateList getBackgroundColor(CardViewDelegate cardView);

    /**
     * Takes no card, so it acts on the implementation as a whole.
     */
    void setUp();
}
