/*
 * Maps each combination of digest name, digest size, Winternitz parameter and signature length to
 * its registered identifier, through one string key that is built the same way for storing and for
 * lookup.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The registered one-time signature parameter sets (Winternitz 16), by digest, size and length. */
public final class OidRegistry {
    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<String, OidIdentifier> SETS = new HashMap<>();

    static {
        SETS.put(key("SHA-256", 32, 16, 67), new OidIdentifier(0x01000001, "WOTSP_SHA2-256_W16"));
        SETS.put(key("SHA-512", 64, 16, 131), new OidIdentifier(0x02000002, "WOTSP_SHA2-512_W16"));
        SETS.put(key("SHAKE128", 32, 16, 67), new OidIdentifier(0x03000003, "WOTSP_SHAKE128_W16"));
        SETS.put(key("SHAKE256", 64, 16, 131), new OidIdentifier(0x04000004, "WOTSP_SHAKE256_W16"));
    }

    private OidRegistry() {
    }

    /**
     * Joins the four values with dashes, e.g. ("SHA-256", 32, 16, 67) gives SHA-256-32-16-67.
     */
    private static String key(String algorithmName, int digestSize, int winternitz, int length) {
        return algorithmName + "-" + digestSize + "-" + winternitz + "-" + length;
    }

    /** Null when no set has these values. */
    public static OidIdentifier lookup(String algorithmName, int digestSize, int winternitz, int length) {
        return SETS.get(key(algorithmName, digestSize, winternitz, length));
    }
}
