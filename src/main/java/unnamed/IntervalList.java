package unnamed;

/** foundation's IntervalList under a renamed name: consecutive intervals of items; get finds the interval holding an item index. */
public interface IntervalList<T> {
    int getSize();

    Interval<T> get(int index);

    /** size items from startIndex on, all described by value. */
    final class Interval<T> {
        public final int startIndex;
        public final int size;
        public final T value;

        public Interval(int startIndex, int size, T value) {
            this.startIndex = startIndex;
            this.size = size;
            this.value = value;
        }
    }
}
