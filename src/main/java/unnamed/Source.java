package unnamed;

/** A source of T values that a Wrapper wraps. */
public interface Source<T> {
}
