package unnamed;

/** Kotlin's KProperty0 under a renamed name. */
public interface hk3<V> extends kotlin.reflect.KProperty0<V> {
}
