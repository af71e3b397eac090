package unnamed;

/**
 * List iterator of size one that returns the same element in both directions.
 */
public final class BidirectionalCursor<E> extends d2<E> {

    /**
     * This is the only element, and it is returned for every step in either direction.
     */
    public final E current;

    public BidirectionalCursor(E current, int index) {
        super(index, 1);
        this.current = current;
    }

    @Override
    public E next() {
        // Only the position moves here, up by one. The element returned stays the same.
        a();
        f(c() + 1);
        return current;
    }

    @Override
    public E previous() {
        b();
        f(c() - 1);
        return current;
    }
}
