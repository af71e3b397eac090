/*
 * Animator TypeEvaluator that moves each Rect edge linearly from start to end, reusing mRect when
 * it is set.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect mRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // Each edge is start plus the difference times fraction, truncated toward zero: left going
        // from 10 to 20 at fraction 0.25 gives 10 + (int) 2.5 = 12.
        int leftInt = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        int topInt = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        int rightInt = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        int bottomInt = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);

        if (mRect == null) {
            return new Rect(leftInt, topInt, rightInt, bottomInt);
        } else {
            mRect.set(leftInt, topInt, rightInt, bottomInt);
            return mRect;
        }
    }

}
