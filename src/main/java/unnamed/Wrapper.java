package unnamed;

/** Wraps a source of T as a source of U. */
public class Wrapper<T, U> {
    public final Source<T> source;

    public Wrapper(Source<T> source) {
        this.source = source;
    }
}
