/*
 * Adapts Glide's CustomTarget so subclasses get the loaded image together with an ImageTransition,
 * and get a failure through an overload with an exception slot. The final overrides forward
 * Glide's own callbacks to these overloads.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target in the form the code overrides: onResourceReady with the image, onLoadFailed with the cause. */
public abstract class ImageTarget<T> extends CustomTarget<T> {
    public abstract void onResourceReady(T resource, ImageTransition<? super T> transition);

    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        // A transition that isn't an ImageTransition, null included, reaches the subclass as null.
        onResourceReady(resource, transition instanceof ImageTransition ? (ImageTransition<? super T>) transition : null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        onLoadFailed(null, errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
