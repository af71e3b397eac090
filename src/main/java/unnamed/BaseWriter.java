package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes ASN.1 values to a stream; asValueWriter gives the DER writer over the same stream. */
public class BaseWriter {
    public final OutputStream out;

    public BaseWriter(OutputStream out) {
        this.out = out;
    }

    public ValueWriter asValueWriter() {
        return new ValueWriter(out);
    }

    public BaseWriter asWriter() {
        return this;
    }

    public void writeTo(ASN1Primitive primitive, boolean withTag) throws IOException {
        primitive.h(this, withTag);
    }

    /** The tag (when withTag), the definite length, then the contents. */
    public void writeEncoded(boolean withTag, int tag, byte[] contents) throws IOException {
        if (withTag) {
            out.write(tag);
        }
        int length = contents.length;
        int lengthBytes = DerLength.sizeOfLength(length) - 1;
        if (lengthBytes == 0) {
            out.write(length);
        } else {
            out.write(0x80 | lengthBytes);
            for (int shift = (lengthBytes - 1) * 8; shift >= 0; shift -= 8) {
                out.write(length >> shift);
            }
        }
        out.write(contents);
    }
}
