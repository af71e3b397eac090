package unnamed;

/** A range from start to end in steps of step. */
public final class RangeSpec<T> {
    public final T start;
    public final T end;
    public final T step;

    public RangeSpec(T start, T end, T step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
