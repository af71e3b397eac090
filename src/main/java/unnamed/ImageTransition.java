package unnamed;

import com.bumptech.glide.request.transition.Transition;

/** Glide's Transition under a renamed name: how a loaded image is shown. */
public interface ImageTransition<R> extends Transition<R> {
}
