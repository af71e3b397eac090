package unnamed;

/**
 * Utility functions for bit and int operations such as {@link Integer#numberOfLeadingZeros} or
 * {@link Integer#rotateLeft}
 */
public class BitUtils {

    /**
     * Returns 32 for an input of 0.
     */
    public static int numberOfLeadingZeros(int i) {
            return Integer.numberOfLeadingZeros(i);
    }

    /**
     * Return the value of the integer {@code i} rotated left by {@code bitOffset} bits.
     *
     * @param i         Value to shift
     * @param bitOffset Number of bits to shift
     * @return The resulting integer
     */
    public static int rotateLeftBits(int i, int bitOffset) {
            // Only the low five bits of bitOffset count: 33 rotates like 1, and a negative offset
            // rotates right.
            return Integer.rotateLeft(i, bitOffset);
    }

    public static Integer boxInt(int i) {
            // Autoboxing goes through Integer.valueOf, which reuses cached instances for -128 to
            // 127.
            return i;
    }
}
