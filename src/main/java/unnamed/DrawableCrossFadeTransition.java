package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Cross-fades from the view's current drawable to the new one over duration ms; a view with no
 * drawable yet gets the default transition instead.
 */
public class DrawableCrossFadeTransition<T extends Drawable> implements Transition<T> {
    public final Transition<T> defaultTransition;
    public final int duration;

    public DrawableCrossFadeTransition(Transition<T> defaultTransition, int duration) {
        this.defaultTransition = defaultTransition;
        this.duration = duration;
    }

    @Override
    public boolean transition(T current, ViewAdapter adapter) {
        Drawable previous = adapter.getCurrentDrawable();
        if (previous == null) {
            return defaultTransition.transition(current, adapter);
        }
        TransitionDrawable crossFade = new TransitionDrawable(new Drawable[] {previous, current});
        crossFade.setCrossFadeEnabled(true);
        crossFade.startTransition(duration);
        adapter.setDrawable(crossFade);
        return true;
    }
}
