package unnamed;

/** Kotlin's KFunction under a renamed name. */
public interface ak3<R> extends kotlin.reflect.KFunction<R> {
}
