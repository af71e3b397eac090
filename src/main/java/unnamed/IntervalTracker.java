/*
 * Keeps a growable list of integer intervals and reports the largest end and the smallest start
 * across them. addInterval validates and appends a new Interval and returns it, so the caller can
 * later hand the same value to removeInterval.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IntervalTracker {
    /**
     * The backing store starts with room for 16 intervals and a size of zero.
     */
    public final ObjectVector<Interval> intervals = new ObjectVector<>(new Interval[16], 0);

    public final Interval addInterval(int start, int end) {
        final Interval interval = new Interval(start, end);
        this.intervals.add(interval);
        return interval;
    }

    public final int maxEnd() {
        // Seeds the running maximum with the first interval's end, then scans every interval, the
        // first one included; for (2,5), (0,9), (4,6) it returns 9.
        int end = this.intervals.first().getEnd();
        int index = 0;
        ObjectVector<Interval> vector = this.intervals;
        int size = vector.getSize();
        if (size > 0) {
            Object[] content = vector.getContent();
            do {
                Interval interval = (Interval) content[index];
                if (interval.getEnd() > end) {
                    end = interval.getEnd();
                }
            } while (++index < size);
        }
        return end;
    }

    public final int minStart() {
        int start = this.intervals.first().getStart();
        int index = 0;
        ObjectVector<Interval> vector = this.intervals;
        int size = vector.getSize();
        if (size > 0) {
            Object[] content = vector.getContent();
            do {
                Interval interval = (Interval) content[index];
                if (interval.getStart() < start) {
                    start = interval.getStart();
                }
            } while (++index < size);
        }
        // Stored intervals have start ≥ 0 by construction; for the example above the result is 0.
        if (!(start >= 0)) {
            String message = "Failed requirement.".toString();
            throw new IllegalArgumentException(message);
        }
        return start;
    }

    public static final class Interval {
        public final int end;
        public final int start;

        public Interval(int start, int end) {
            this.start = start;
            this.end = end;
            // start must be at least 0 and end at least start: Interval(0, 0) is valid, while
            // Interval(3, 2) and Interval(-1, 4) throw IllegalArgumentException.
            if (!(this.start >= 0)) {
                String str = "Failed requirement.".toString();
                throw new IllegalArgumentException(str);
            } else if (!(this.end >= this.start)) {
                String str2 = "Failed requirement.".toString();
                throw new IllegalArgumentException(str2);
            }
        }

        public final int getEnd() {
            return this.end;
        }

        public final int getStart() {
            return this.start;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Interval)) {
                return false;
            }
            Interval interval = (Interval) other;
            if (this.start != interval.start) {
                return false;
            }
            return this.end == interval.end;
        }

        @Override
        public int hashCode() {
            // Combines the fields as 31·start + end, so Interval(1, 2) hashes to 33.
            return (Integer.hashCode(this.start) * 31) + Integer.hashCode(this.end);
        }

        @Override
        public String toString() {
            return "Interval(start=" + this.start + ", end=" + this.end + ")";
        }
    }

    public final boolean isEmpty() {
        return this.intervals.isEmpty();
    }

    public final void removeInterval(Interval interval) {
        // A null interval throws here before the list is touched.
        Intrinsics.checkNotNullParameter(interval, "interval");
        this.intervals.remove(interval);
    }
}
