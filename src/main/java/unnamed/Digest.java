package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** The object identifier of a tree digest, as MerkleTreeParameters is built from. */
public class Digest extends ASN1ObjectIdentifier {
    public Digest(String identifier) {
        super(identifier);
    }
}
