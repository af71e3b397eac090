package unnamed;

import java.io.IOException;

/** An ASN.1 value that writes itself to a BaseWriter; equal when asn1Equals says so. */
public abstract class ASN1Primitive {
    public abstract boolean asn1Equals(ASN1Primitive other);

    public abstract void encode(BaseWriter out, boolean withTag) throws IOException;

    public abstract int encodedLength();

    public abstract boolean isConstructed();

    /** The DER form; a primitive value is already in it. */
    public ASN1Primitive o() {
        return this;
    }

    /** encode, under the name the writers call. */
    public final void h(BaseWriter out, boolean withTag) throws IOException {
        encode(out, withTag);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ASN1Primitive && asn1Equals((ASN1Primitive) other);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
