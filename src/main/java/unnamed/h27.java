package unnamed;

/** Glide's simple target under a renamed name: b receives the loaded resource. */
public abstract class h27<R> {
    public abstract void b(R resource, cv2<? super R> animation);
}
