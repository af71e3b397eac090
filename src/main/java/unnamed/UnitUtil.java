package unnamed;

/** ui-unit's TextUnit (a value class over a long: unit type in bits 32-39, value as float bits in the low 32) under a renamed name. */
public final class UnitUtil {
    public static final Companion Companion = new Companion();
    static final long TYPE_MASK = 0xFF00000000L;
    static final long SP = 1L << 32;
    static final long EM = 2L << 32;

    static float value(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static boolean equalsImpl(long textUnit, long other) {
        return textUnit == other;
    }

    public static int hashCodeImpl(long textUnit) {
        return Long.hashCode(textUnit);
    }

    public static String toStringImpl(long textUnit) {
        long type = textUnit & TYPE_MASK;
        return type == SP ? value(textUnit) + ".sp" : type == EM ? value(textUnit) + ".em" : "Unspecified";
    }

    public static final class Companion {
        public long getUnspecified() {
            return pack(0, Float.NaN);
        }
    }
}
