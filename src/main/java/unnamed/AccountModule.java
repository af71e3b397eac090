package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

/** An ASN.1 element, as ElementList collects them. */
public interface AccountModule extends ASN1Encodable {
}
