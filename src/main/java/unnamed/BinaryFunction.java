package unnamed;

/** A function from T to R, as Preconditions2 types its identity. */
public interface BinaryFunction<T, R> {
}
