package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

/** The bitmaps that decoders reuse: Glide's LruBitmapPool. */
public class DecoderPool extends LruBitmapPool {
    public DecoderPool(long maxSizeBytes) {
        super(maxSizeBytes);
    }
}
