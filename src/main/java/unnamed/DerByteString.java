/*
 * Wraps a byte array as a primitive, non-constructed ASN.1 value and renders its content as text
 * through HexUtils. Equality and hashing both go through ByteArrayUtils over the byte contents,
 * which keeps the two consistent.
 */
package unnamed;

import java.io.IOException;

public class DerByteString extends ASN1Primitive
{
    public final byte[] bytes;
    
    public DerByteString(final byte[] bytes) {
        super();
        this.bytes = bytes;
    }
    
    @Override
    public boolean asn1Equals(final ASN1Primitive asn1Primitive) {
        return asn1Primitive instanceof DerByteString && ByteArrayUtils.areEqual(this.bytes, ((DerByteString)asn1Primitive).bytes);
    }
    
    @Override
    public void encode(final BaseWriter baseWriter, final boolean b) throws IOException {
        // ASN.1 universal tag 18 (NumericString)
        baseWriter.writeEncoded(b, 18, this.bytes);
    }
    
    @Override
    public int encodedLength() {
        // The total is one tag byte, plus the bytes that write the length, plus the content. It
        // must match what encode writes.
        return 1 + DerLength.sizeOfLength(this.bytes.length) + this.bytes.length;
    }
    
    public String getContentString() {
        return HexUtils.bytesToString(this.bytes);
    }
    
    public int hashCode() {
        return ByteArrayUtils.hashCode(this.bytes);
    }
    
    @Override
    public boolean isConstructed() {
        return false;
    }
    
    @Override
    public String toString() {
        return this.getContentString();
    }
}
