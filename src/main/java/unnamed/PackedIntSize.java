package unnamed;

/** ui-unit's IntSize (width in the high 32 bits, height in the low) under a renamed name. */
public final class PackedIntSize {
    public static int getWidth(long size) {
        return (int) (size >> 32);
    }

    public static int getHeight(long size) {
        return (int) size;
    }
}
