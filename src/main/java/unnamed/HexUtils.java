package unnamed;

import org.bouncycastle.util.Strings;

/** Byte-string helpers of BouncyCastle under the names the ASN.1 classes call. */
public final class HexUtils {
    private HexUtils() {
    }

    /** Each byte as one character, as ASN.1 string types keep their contents. */
    public static String bytesToString(byte[] bytes) {
        return Strings.fromByteArray(bytes);
    }
}
