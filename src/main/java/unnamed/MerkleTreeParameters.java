/*
 * Derives a fixed parameter set from a tree digest in one constructor pass: the digest size, a
 * winternitz value of 16, the counts len1 and len2, their sum as signatureLength, and an OID
 * looked up from those values. Construction fails if the digest is null or no OID matches the
 * computed combination.
 */
package unnamed;

public final class MerkleTreeParameters {

    public final OidIdentifier oid;
    public final Digest treeDigest;
    public final int digestSize;
    public final int winternitz;
    public final int len1;
    public final int len2;
    public final int signatureLength;

    /// @throws NullPointerException     if `treeDigest` is `null`
    /// @throws IllegalArgumentException if no OID for the parameter set could be found
    public MerkleTreeParameters(Digest treeDigest) {
        super();

        if (treeDigest == null) {
            throw new NullPointerException("treeDigest == null");
        }

        this.treeDigest = treeDigest;
        final DigestInfo digest = DigestUtil.getDigest(treeDigest);
        this.digestSize = MathUtil.getDigestSize(digest);
        this.winternitz = 16;

        // If digestSize is 32 and log2(16) yields 4, len1 = ceil(256 / 4) = 64 and len2 =
        // floor(log2(960) / 4) + 1 = floor(2.48) + 1 = 3, giving signatureLength 67.
        this.len1 = (int) Math.ceil((double) (8 * this.digestSize) / MathUtil.log2(winternitz));
        this.len2 =
                (int) Math.floor((MathUtil.log2((winternitz - 1) * len1)) / MathUtil.log2(winternitz)) + 1;
        this.signatureLength = len1 + len2;
        this.oid = OidRegistry.lookup(digest.getAlgorithmName(), digestSize, winternitz, signatureLength);
        if (this.oid == null) {
            throw new IllegalArgumentException(
                    "cannot find OID for digest algorithm: " + digest.getAlgorithmName());
        }
    }

    public int getSignatureLength() {
        return signatureLength;
    }

    public Digest getTreeDigest() {
        return treeDigest;
    }

    public int getDigestSize() {
        return digestSize;
    }

    public int getWinternitz() {
        return winternitz;
    }
}
