package unnamed;

/** ui-geometry's CornerRadius (x and y packed like an Offset) under a renamed name: d is its x, e its y. */
public final class wn0 {
    public static float d(long radius) {
        return PackedOffset.getX(radius);
    }

    public static float e(long radius) {
        return PackedOffset.getY(radius);
    }
}
