package unnamed;

/** Kotlin's KTypeParameter under a renamed name. */
public interface lk3 extends kotlin.reflect.KTypeParameter {
}
