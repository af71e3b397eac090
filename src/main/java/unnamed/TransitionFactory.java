package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's TransitionFactory asked in the (isMemoryCache, isFirstResource) form; Glide's own
 * build(DataSource, boolean) hands on to it.
 */
public interface TransitionFactory<R> extends com.bumptech.glide.request.transition.TransitionFactory<R> {
    Transition<R> getTransition(boolean isMemoryCache, boolean isFirstResource);

    @Override
    default Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        return getTransition(dataSource == DataSource.MEMORY_CACHE, isFirstResource);
    }
}
