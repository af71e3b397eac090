/*
 * Maps a tree-digest identifier to a new BouncyCastle digest wrapped in DigestInfo, by comparing
 * it with four NIST identifiers in turn.
 */
package unnamed;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

/** Resolves the tree digests that the hash-based signature parameters allow. */
public final class DigestUtil {
    private DigestUtil() {
    }

    /**
     * Each call builds a new digest object, so no digest state is shared between callers. Any
     * identifier other than the four throws IllegalArgumentException.
     */
    public static DigestInfo getDigest(Digest oid) {
        if (oid.equals(NISTObjectIdentifiers.id_sha256)) {
            return new DigestInfo(new SHA256Digest());
        }
        if (oid.equals(NISTObjectIdentifiers.id_sha512)) {
            return new DigestInfo(new SHA512Digest());
        }
        if (oid.equals(NISTObjectIdentifiers.id_shake128)) {
            return new DigestInfo(new SHAKEDigest(128));
        }
        if (oid.equals(NISTObjectIdentifiers.id_shake256)) {
            return new DigestInfo(new SHAKEDigest(256));
        }
        throw new IllegalArgumentException("unrecognized digest OID: " + oid);
    }
}
