package unnamed;

import org.bouncycastle.util.Arrays;

/** BouncyCastle's array helpers under the names the crypto classes call. */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    public static int hash(long[] data, int off, int len) {
        return Arrays.hashCode(data, off, len);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    public static int hashCode(byte[] data) {
        return Arrays.hashCode(data);
    }
}
