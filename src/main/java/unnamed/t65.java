/*
 * Cache key for data before any transformation. It feeds the id's UTF-8 bytes into the digest and
 * then lets the signature key add its own bytes. Equality and hashing use the same two fields.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/** The key of the original (untransformed) data: the model's id and the signature. */
public class t65 implements sk3 {
    public final String id;
    public final sk3 signature;

    public t65(String id, sk3 signature) {
        this.id = id;
        this.signature = signature;
    }

    @Override
    public void a(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The id is hashed before the signature, so swapping these two steps changes every digest.
        // UTF-8 is always present, so the declared exception is not raised by this call.
        messageDigest.update(id.getBytes("UTF-8"));
        signature.a(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t65 && id.equals(((t65) o).id) && signature.equals(((t65) o).signature);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + signature.hashCode();
    }
}
