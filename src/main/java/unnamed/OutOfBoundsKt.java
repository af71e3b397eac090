/*
 * Predicates and queries over a `PointerChange`. They cover press transitions (down or up), bounds
 * tests against a packed size, and movement since the previous position. Each IgnoreConsumed
 * variant drops only the `isConsumed` check. `positionChange`, its IgnoreConsumed variant and
 * `positionChanged` all build on `positionChangeInternal`.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OutOfBoundsKt {

    /**
     * A down is not-pressed before and pressed now; a consumed change reports false even when that
     * transition happened.
     */
    public static final boolean changedToDown(PointerChange change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        return !change.isConsumed() && !change.getPreviousPressed() && change.getPressed();
    }

    public static final boolean changedToDownIgnoreConsumed(PointerChange change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        return !change.getPreviousPressed() && change.getPressed();
    }

    /**
     * An up is pressed before and released now, again false once consumed.
     */
    public static final boolean changedToUp(PointerChange change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        return !change.isConsumed() && change.getPreviousPressed() && !change.getPressed();
    }

    public static final boolean changedToUpIgnoreConsumed(PointerChange change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        return change.getPreviousPressed() && !change.getPressed();
    }

    /** Whether the position lies outside the area of {@code size} starting at the origin. */
    public static final boolean isOutOfBounds(PointerChange change, long size) {
        Intrinsics.checkNotNullParameter(change, "$this$isOutOfBounds");
        long position = change.getPosition();
        float x = PackedOffset.getX(position);
        float y = PackedOffset.getY(position);
        int width = PackedIntSize.getWidth(size);
        int height = PackedIntSize.getHeight(size);
        // The edges count as inside. With width 100, x = 100 is in bounds and x = 100.5 is out;
        // any negative coordinate is out.
        return x < 0.0F || x > width || y < 0.0F || y > height;
    }

    /** As above, but for touch pointers the area is extended by the padding on every side. */
    public static final boolean isOutOfBounds(PointerChange change, long size, long extendedTouchPadding) {
        Intrinsics.checkNotNullParameter(change, "$this$isOutOfBounds");
        // Pointers of any type other than touch ignore the padding and use the plain size test.
        if (!PointerKind.isEqual(change.getType(), PointerKind.Companion.getTouch())) {
            return isOutOfBounds(change, size);
        }
        long position = change.getPosition();
        float x = PackedOffset.getX(position);
        float y = PackedOffset.getY(position);
        // The padding widens the area on both sides. For size 100×50 and padding 10×5, x is
        // accepted from -10 to 110 and y from -5 to 55, edges included.
        float minX = -PackedSize.getWidth(extendedTouchPadding);
        float maxX = PackedIntSize.getWidth(size) + PackedSize.getWidth(extendedTouchPadding);
        float minY = -PackedSize.getHeight(extendedTouchPadding);
        float maxY = PackedIntSize.getHeight(size) + PackedSize.getHeight(extendedTouchPadding);
        return x < minX || x > maxX || y < minY || y > maxY;
    }

    public static final long positionChange(PointerChange change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        return positionChangeInternal(change, false);
    }

    public static final long positionChangeIgnoreConsumed(PointerChange change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        return positionChangeInternal(change, true);
    }

    /** Movement since the previous position; zero for a consumed change unless ignored. */
    public static final long positionChangeInternal(PointerChange change, boolean ignoreConsumed) {
        long previousPosition = change.getPreviousPosition();
        long offset = PackedOffset.minus(change.getPosition(), previousPosition);
        // The offset is always computed, but a consumed change returns zero unless
        // `ignoreConsumed` is true.
        return !ignoreConsumed && change.isConsumed() ? PackedOffset.Companion.getZero() : offset;
    }

    public static final boolean positionChanged(PointerChange change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        // A consumed change reports zero movement here, so it does not count as changed.
        return !PackedOffset.isEqual(positionChangeInternal(change, false), PackedOffset.Companion.getZero());
    }
}
