/*
 * Decides how a loaded drawable appears: nothing for a memory-cache hit, otherwise one of two
 * transitions built from a fade-in view animation. The shorter constructors default the fade to
 * 300 ms and wrap an AlphaAnimationFactory in a ViewTransitionFactory. The two non-cache
 * transitions are built lazily on first request and kept in fields, so later calls return the same
 * instances.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;

/**
 * An animation factory that applies a cross fade animation on {@link android.graphics.drawable.Drawable}
 * instances.
 *
 * @param <T> The type of drawable that will be loaded.
 */
public class DrawableCrossFadeFactory<T extends Drawable> implements TransitionFactory<T> {

  /**
   * Builds a fresh animation on every build call, so no Animation object is shared between views.
   */
  public static class AlphaAnimationFactory implements AnimationFactory.Builder {

    public final int duration;

    public AlphaAnimationFactory(int duration) {
      this.duration = duration;
    }

    @Override
    public Animation build() {
      // Alpha from 0 to 1 makes the view fade in from fully transparent; setDuration takes
      // milliseconds.
      AlphaAnimation animation = new AlphaAnimation(0f, 1f);
      animation.setDuration(duration);
      return animation;
    }
  }

  public final ViewTransitionFactory<T> transitionFactory;
  public final int duration;
  public DrawableCrossFadeTransition<T> crossFadeTransition;
  public DrawableCrossFadeTransition<T> noCrossFadeTransition;

  public DrawableCrossFadeFactory() {
    // Example: new DrawableCrossFadeFactory() gives a 300 ms fade.
    this(300);
  }

  public DrawableCrossFadeFactory(int duration) {
    this(new ViewTransitionFactory<T>(new AlphaAnimationFactory(duration)), duration);
  }

  public DrawableCrossFadeFactory(ViewTransitionFactory<T> transitionFactory, int duration) {
    this.transitionFactory = transitionFactory;
    this.duration = duration;
  }

  @Override
  public Transition<T> getTransition(boolean isMemoryCache, boolean isFirstResource) {
    // Checks isMemoryCache first, so a cached resource gets no transition even when
    // isFirstResource is true.
    if (isMemoryCache) {
      // Resources served from the memory cache get no transition.
      return NoTransition.get();
    } else if (isFirstResource) {
      return getCrossFadeTransition();
    } else {
      return getNoCrossFadeTransition();
    }
  }

  public final Transition<T> getCrossFadeTransition() {
    // Built once from the wrapped factory's first-resource transition, then reused; the duration
    // is fixed at construction.
    if (crossFadeTransition == null) {
      Transition<T> transition = transitionFactory.getTransition(false /*isMemoryCache*/,
          true /*isFirstResource*/);
      crossFadeTransition = new DrawableCrossFadeTransition<>(transition, duration);
    }
    return crossFadeTransition;
  }

  public final Transition<T> getNoCrossFadeTransition() {
    // Same lazy pattern as above, but asks the wrapped factory for its not-first-resource
    // transition.
    if (noCrossFadeTransition == null) {
      Transition<T> transition = transitionFactory.getTransition(false /*isMemoryCache*/,
          false /*isFirstResource*/);
      noCrossFadeTransition = new DrawableCrossFadeTransition<>(transition, duration);
    }
    return noCrossFadeTransition;
  }
}
