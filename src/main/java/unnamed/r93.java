package unnamed;

/** ui-geometry's Size under a renamed name: g is its width, f its height. */
public final class r93 {
    public static float g(long size) {
        return PackedSize.getWidth(size);
    }

    public static float f(long size) {
        return PackedSize.getHeight(size);
    }
}
