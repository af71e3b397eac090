package unnamed;

/** Sizes of DER length fields. */
public final class DerLength {
    private DerLength() {
    }

    /** One byte below 128; else a count byte and the length's own bytes (300 takes 3). */
    public static int sizeOfLength(int length) {
        int size = 1;
        if (length > 127) {
            for (int rest = length; rest != 0; rest >>>= 8) {
                size++;
            }
        }
        return size;
    }
}
