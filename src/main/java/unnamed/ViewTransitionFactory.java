package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.ViewAnimationFactory;

/**
 * Glide's ViewAnimationFactory over an animation from the builder: it animates a first resource
 * that did not come from the memory cache, and gives no transition otherwise.
 */
public class ViewTransitionFactory<R> extends ViewAnimationFactory<R> implements TransitionFactory<R> {
    public ViewTransitionFactory(AnimationFactory.Builder builder) {
        super(builder.build());
    }

    @Override
    public Transition<R> getTransition(boolean isMemoryCache, boolean isFirstResource) {
        return build(isMemoryCache ? DataSource.MEMORY_CACHE : DataSource.REMOTE, isFirstResource);
    }
}
