package unnamed;

import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;

/** BouncyCastle's XMSS helpers (log2, digest sizes) for MerkleTreeParameters. */
public final class MathUtil extends XMSSUtil {
    private MathUtil() {
    }

    /** The output size the scheme uses: 32 for SHAKE128, 64 for SHAKE256, else the digest's own. */
    public static int getDigestSize(DigestInfo digest) {
        return getDigestSize(digest.digest);
    }
}
