package unnamed;

/** ui-geometry's Size (width in the high 32 bits, height in the low, as float bits) under a renamed name. */
public final class PackedSize {
    public static float getWidth(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
