package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/** A cache key: a writes the key's bytes into the digest that names its disk-cache entry. */
public interface sk3 {
    void a(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
