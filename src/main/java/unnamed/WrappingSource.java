/*
 * A Wrapper over a Source<T> whose input and output types are both T.
 */
package unnamed;

public final class WrappingSource<T> extends Wrapper<T, T> {
    public WrappingSource(Source<T> source) {
        super(source);
    }
}
