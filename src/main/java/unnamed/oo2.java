package unnamed;

/** Kotlin's Function0 under a renamed name. */
public interface oo2<R> extends kotlin.jvm.functions.Function0<R> {
}
