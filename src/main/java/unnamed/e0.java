package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** BouncyCastle's ASN1ObjectIdentifier under a renamed name; r is branch. */
public class e0 extends ASN1ObjectIdentifier {
    public e0(String identifier) {
        super(identifier);
    }

    public e0 r(String branchId) {
        return new e0(getId() + "." + branchId);
    }

    static e0 of(ASN1ObjectIdentifier oid) {
        return new e0(oid.getId());
    }
}
