/*
 * Draws a filled rounded rectangle whose colour follows the view's drawable state, and gives the
 * same shape as the outline that elevation shadows use. The constructor and setColor take the
 * paint colour from the ColorStateList for the current state, and onStateChange swaps it when the
 * state moves. setPadding, setRadius and onBoundsChange all recompute the drawn rectangle through
 * updateBounds, which shrinks the bounds by the shadow room only while insetForPadding is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background: a rounded rectangle in the card colour. padding keeps the shadow size; when
 * inset for it, the rectangle is drawn inside the shadow room ShadowPadding gives.
 */
public class RoundRectDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF boundsF = new RectF();
    public final Rect boundsI = new Rect();
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius = true;
    public ColorStateList background;

    public RoundRectDrawable(ColorStateList backgroundColor, float radius) {
        this.radius = radius;
        setBackground(backgroundColor);
    }

    private void setBackground(ColorStateList color) {
        // A null list becomes a transparent one, so background is never null and isStateful can
        // read it without a check.
        background = color == null ? ColorStateList.valueOf(Color.TRANSPARENT) : color;
        paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
    }

    public void setPadding(float padding, boolean insetForPadding, boolean insetForRadius) {
        this.padding = padding;
        this.insetForPadding = insetForPadding;
        this.insetForRadius = insetForRadius;
        // Padding and radius both feed the inset, so the rectangle is recomputed from the current
        // bounds before the redraw.
        updateBounds(getBounds());
        invalidateSelf();
    }

    public float getPadding() {
        return padding;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        updateBounds(getBounds());
        invalidateSelf();
    }

    public float getRadius() {
        return radius;
    }

    public void setColor(ColorStateList color) {
        setBackground(color);
        invalidateSelf();
    }

    public ColorStateList getColor() {
        return background;
    }

    private void updateBounds(Rect bounds) {
        boundsI.set(bounds);
        if (insetForPadding) {
            // Rounds each ShadowPadding result up to whole pixels and takes it off both sides; for
            // example 3.2 becomes 4 pixels off the left and 4 off the right.
            boundsI.inset((int) Math.ceil(ShadowPadding.calculateHorizontal(padding, radius, insetForRadius)),
                    (int) Math.ceil(ShadowPadding.calculateVertical(padding, radius, insetForRadius)));
        }
        // The float copy feeds drawRoundRect and the integer boundsI feeds the outline, so the
        // drawn shape and the shadow share one rectangle.
        boundsF.set(boundsI);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        return background.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        final int newColor = background.getColorForState(stateSet, background.getDefaultColor());
        // Returning true only when the colour really changed tells the framework to redraw; an
        // unchanged colour skips the redraw.
        final boolean colorChanged = newColor != paint.getColor();
        if (colorChanged) {
            paint.setColor(newColor);
        }
        return colorChanged;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(boundsI, radius);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour, since the corners outside the rounded shape
        // are never drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
