package unnamed;

/** Kotlin's KMutableProperty0 under a renamed name. */
public interface kk3<V> extends kotlin.reflect.KMutableProperty0<V> {
}
