package unnamed;

/** Kotlin's KClass under a renamed name. */
public interface yj3<T> extends kotlin.reflect.KClass<T> {
}
