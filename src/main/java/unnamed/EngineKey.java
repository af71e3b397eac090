/*
 * Cache key made of a model string, a signature key, a width and height, and six optional
 * components identified by their getId strings. The same fields feed the digest written by a,
 * equals, hashCode and toString. Each of those methods treats a null component as adding nothing,
 * or as matching only another null. hashCode, toString and getSignatureKey compute their result on
 * first call and keep it in a field, so later calls return the stored value.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class EngineKey implements sk3 {
    /**
     * Built on the first toString call and returned unchanged afterwards.
     */
    public String cachedToString;
    /**
     * 0 doubles as not computed yet, so a key whose hash works out to exactly 0 recomputes it on
     * every call.
     */
    public int cachedHashCode;
    /**
     * Created lazily by getSignatureKey from model and signature only.
     */
    public sk3 signatureKeyCache;
    public final String model;
    public final sk3 signature;
    public final int width;
    public final int height;
    public final ze6 transformation;
    public final ze6 resourceTransformation;
    public final lp7 options;
    public final af6 decoder;
    public final gf6 encoder;
    public final i62 transcoder;

    /**
     * Model and signature are dereferenced by a, equals and hashCode, so they must be non-null;
     * the six components may be null.
     */
    public EngineKey(String model, sk3 signature, int width, int height, ze6 transformation, ze6 resourceTransformation, lp7 options, af6 decoder, gf6 encoder, i62 transcoder) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.resourceTransformation = resourceTransformation;
        this.options = options;
        this.decoder = decoder;
        this.encoder = encoder;
        this.transcoder = transcoder;
    }

    /**
     * Feeds the digest in a fixed order: first signature.a, then the model's UTF-8 bytes, eight
     * bytes of width and height, and the ids of transformation, resource transformation, options,
     * decoder, encoder and transcoder. Reordering these steps changes every digest.
     */
    @Override
    public void a(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // ByteBuffer is big-endian by default, so width 100 and height 200 become 00 00 00 64 00
        // 00 00 C8.
        byte[] bytesArray = ByteBuffer.allocate(8).putInt(this.width).putInt(this.height).array();
        this.signature.a(messageDigest);
        messageDigest.update(this.model.getBytes("UTF-8"));
        messageDigest.update(bytesArray);
        ze6 transformation = this.transformation;
        // A null component contributes zero bytes to the digest.
        String id = transformation != null ? transformation.getId() : "";
        messageDigest.update(id.getBytes("UTF-8"));
        ze6 resourceTransformation = this.resourceTransformation;
        String id2 = resourceTransformation != null ? resourceTransformation.getId() : "";
        messageDigest.update(id2.getBytes("UTF-8"));
        lp7 options = this.options;
        String id3 = options != null ? options.getId() : "";
        messageDigest.update(id3.getBytes("UTF-8"));
        af6 decoder = this.decoder;
        String id4 = decoder != null ? decoder.getId() : "";
        messageDigest.update(id4.getBytes("UTF-8"));
        gf6 encoder = this.encoder;
        String id6 = encoder != null ? encoder.getId() : "";
        messageDigest.update(id6.getBytes("UTF-8"));
        i62 transcoder = this.transcoder;
        String id5 = transcoder != null ? transcoder.getId() : "";
        messageDigest.update(id5.getBytes("UTF-8"));
    }

    /**
     * The t65 is built from model and signature on the first call; later calls return that same
     * instance.
     */
    public sk3 getSignatureKey() {
        if (this.signatureKeyCache == null) {
            this.signatureKeyCache = new t65(this.model, this.signature);
        }
        return this.signatureKeyCache;
    }

    /**
     * A null component equals only a null one; non-null ones must have equal ids. The encoder is
     * compared here and is also part of the digest, so two keys that differ only in the encoder
     * digest differently.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a plain EngineKey.
        if (obj != null && getClass() == obj.getClass()) {
            EngineKey engineKey = (EngineKey) obj;
            // Plain fields are compared first; components are then compared by id, not by
            // identity.
            if (this.model.equals(engineKey.model) && this.signature.equals(engineKey.signature) && this.height == engineKey.height && this.width == engineKey.width) {
                lp7 options = this.options;
                // XOR is true when exactly one side is null, which already makes the keys unequal.
                if ((options == null) ^ (engineKey.options == null)) {
                    return false;
                }
                if (options != null && !options.getId().equals(engineKey.options.getId())) {
                    return false;
                }
                ze6 resourceTransformation = this.resourceTransformation;
                if ((resourceTransformation == null) ^ (engineKey.resourceTransformation == null)) {
                    return false;
                }
                if (resourceTransformation != null && !resourceTransformation.getId().equals(engineKey.resourceTransformation.getId())) {
                    return false;
                }
                ze6 transformation = this.transformation;
                if ((transformation == null) ^ (engineKey.transformation == null)) {
                    return false;
                }
                if (transformation != null && !transformation.getId().equals(engineKey.transformation.getId())) {
                    return false;
                }
                af6 decoder = this.decoder;
                if ((decoder == null) ^ (engineKey.decoder == null)) {
                    return false;
                }
                if (decoder != null && !decoder.getId().equals(engineKey.decoder.getId())) {
                    return false;
                }
                gf6 encoder = this.encoder;
                if ((encoder == null) ^ (engineKey.encoder == null)) {
                    return false;
                }
                if (encoder != null && !encoder.getId().equals(engineKey.encoder.getId())) {
                    return false;
                }
                i62 transcoder = this.transcoder;
                if ((transcoder == null) ^ (engineKey.transcoder == null)) {
                    return false;
                }
                // Both transcoders null, or equal ids, decides the result.
                return transcoder == null || transcoder.getId().equals(engineKey.transcoder.getId());
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals compares with multiplier 31, letting int overflow wrap, so
        // equal keys hash equally. A null component adds 0.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = this.model.hashCode();
            this.cachedHashCode = (this.cachedHashCode * 31) + this.signature.hashCode();
            this.cachedHashCode = (this.cachedHashCode * 31) + this.width;
            this.cachedHashCode = (this.cachedHashCode * 31) + this.height;
            ze6 transformation = this.transformation;
            this.cachedHashCode = (this.cachedHashCode * 31) + (transformation != null ? transformation.getId().hashCode() : 0);
            ze6 resourceTransformation = this.resourceTransformation;
            this.cachedHashCode = (this.cachedHashCode * 31) + (resourceTransformation != null ? resourceTransformation.getId().hashCode() : 0);
            lp7 options = this.options;
            this.cachedHashCode = (this.cachedHashCode * 31) + (options != null ? options.getId().hashCode() : 0);
            af6 decoder = this.decoder;
            this.cachedHashCode = (this.cachedHashCode * 31) + (decoder != null ? decoder.getId().hashCode() : 0);
            gf6 encoder = this.encoder;
            this.cachedHashCode = (this.cachedHashCode * 31) + (encoder != null ? encoder.getId().hashCode() : 0);
            i62 transcoder = this.transcoder;
            this.cachedHashCode = (this.cachedHashCode * 31) + (transcoder != null ? transcoder.getId().hashCode() : 0);
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // Yields e.g. EngineKey{m+sig+[100x200]+'t'+'r'+'o'+'d'+'e'+'x'}. The quoted ids run in
        // digest order, with '' for a null component.
        if (this.cachedToString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("EngineKey{");
            sb.append(this.model);
            sb.append('+');
            sb.append(this.signature);
            sb.append("+[");
            sb.append(this.width);
            sb.append('x');
            sb.append(this.height);
            sb.append("]+");
            sb.append('\'');
            ze6 transformation = this.transformation;
            sb.append(transformation != null ? transformation.getId() : "");
            sb.append('\'');
            sb.append('+');
            sb.append('\'');
            ze6 resourceTransformation = this.resourceTransformation;
            sb.append(resourceTransformation != null ? resourceTransformation.getId() : "");
            sb.append('\'');
            sb.append('+');
            sb.append('\'');
            lp7 options = this.options;
            sb.append(options != null ? options.getId() : "");
            sb.append('\'');
            sb.append('+');
            sb.append('\'');
            af6 decoder = this.decoder;
            sb.append(decoder != null ? decoder.getId() : "");
            sb.append('\'');
            sb.append('+');
            sb.append('\'');
            gf6 encoder = this.encoder;
            sb.append(encoder != null ? encoder.getId() : "");
            sb.append('\'');
            sb.append('+');
            sb.append('\'');
            i62 transcoder = this.transcoder;
            sb.append(transcoder != null ? transcoder.getId() : "");
            sb.append('\'');
            sb.append('}');
            this.cachedToString = sb.toString();
        }
        return this.cachedToString;
    }
}
