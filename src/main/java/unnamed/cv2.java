package unnamed;

/** Glide's transition (animation) of a loaded resource under a renamed name. */
public interface cv2<R> extends com.bumptech.glide.request.transition.Transition<R> {
}
