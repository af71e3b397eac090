package unnamed;

/** The BouncyCastle digest that a tree-digest identifier names. */
public final class DigestInfo {
    public final org.bouncycastle.crypto.Digest digest;

    public DigestInfo(org.bouncycastle.crypto.Digest digest) {
        this.digest = digest;
    }

    public String getAlgorithmName() {
        return digest.getAlgorithmName();
    }
}
