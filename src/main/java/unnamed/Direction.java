/*
 * Defines two int direction constants, Reverse as -1 and Forward as 1. constructor_impl returns
 * its argument unchanged, so each direction is a plain int.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Direction {
    public static final Companion Companion = new Companion(null);
    public static final int Reverse = constructor_impl(-1);
    public static final int Forward = constructor_impl(1);

    public static final int getReverse() {
        return Reverse;
    }

    public static int constructor_impl(int value) {
        return value;
    }

    /**
     * Forwards getReverse to the static getter, so both access paths give the same -1.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getReverse() {
            return Direction.getReverse();
        }
    }
}
