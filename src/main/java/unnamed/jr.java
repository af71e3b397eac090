/*
 * Wraps each post-quantum algorithm identifier from BouncyCastle's BCObjectIdentifiers in an e0
 * through e0.of, once, when the class is first loaded. The groups are SPHINCS-256 with its three
 * digest variants, NewHope, XMSS, XMSS^MT and qTESLA. Callers read the constants directly and
 * never construct the class.
 */
package unnamed;

import static org.bouncycastle.asn1.bc.BCObjectIdentifiers.*;

/** BouncyCastle's BCObjectIdentifiers under a renamed name: the post-quantum signature OIDs. */
public final class jr {
    public static final e0 s = e0.of(sphincs256);
    public static final e0 t = e0.of(sphincs256_with_BLAKE512);
    public static final e0 u = e0.of(sphincs256_with_SHA512);
    public static final e0 v = e0.of(sphincs256_with_SHA3_512);
    public static final e0 f0 = e0.of(newHope);
    /**
     * The XMSS block is the bare scheme, then four ph-suffixed variants, then four plain digest
     * variants; the xmss_mt block below repeats that same pattern.
     */
    public static final e0 w = e0.of(xmss);
    public static final e0 x = e0.of(xmss_SHA256ph);
    public static final e0 y = e0.of(xmss_SHA512ph);
    public static final e0 z = e0.of(xmss_SHAKE128ph);
    public static final e0 A = e0.of(xmss_SHAKE256ph);
    public static final e0 B = e0.of(xmss_SHA256);
    public static final e0 C = e0.of(xmss_SHA512);
    public static final e0 D = e0.of(xmss_SHAKE128);
    public static final e0 E = e0.of(xmss_SHAKE256);
    public static final e0 F = e0.of(xmss_mt);
    public static final e0 G = e0.of(xmss_mt_SHA256ph);
    public static final e0 H = e0.of(xmss_mt_SHA512ph);
    public static final e0 I = e0.of(xmss_mt_SHAKE128ph);
    public static final e0 J = e0.of(xmss_mt_SHAKE256ph);
    public static final e0 K = e0.of(xmss_mt_SHA256);
    public static final e0 L = e0.of(xmss_mt_SHA512);
    public static final e0 M = e0.of(xmss_mt_SHAKE128);
    public static final e0 N = e0.of(xmss_mt_SHAKE256);
    public static final e0 W = e0.of(qTESLA);
    public static final e0 c0 = e0.of(qTESLA_p_I);
    public static final e0 d0 = e0.of(qTESLA_p_III);

    /**
     * The constructor is private, so the class can only serve as a holder of these constants.
     */
    private jr() {
    }
}
