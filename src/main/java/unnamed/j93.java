package unnamed;

/** ui-geometry's Offset under a renamed name: j is its x, k its y. */
public final class j93 {
    public static float j(long offset) {
        return PackedOffset.getX(offset);
    }

    public static float k(long offset) {
        return PackedOffset.getY(offset);
    }
}
