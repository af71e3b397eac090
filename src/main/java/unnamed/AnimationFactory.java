package unnamed;

import android.view.animation.Animation;

/** Makes the view animations that view transitions run. */
public interface AnimationFactory {
    interface Builder {
        Animation build();
    }
}
