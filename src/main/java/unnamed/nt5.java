package unnamed;

/** A type parameter as the compiler refers to it (name, variance, reified), under a renamed name. */
public interface nt5 extends kotlin.reflect.KTypeParameter {
}
