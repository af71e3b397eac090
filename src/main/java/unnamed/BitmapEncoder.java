package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/** Glide's BitmapEncoder: compresses a decoded bitmap into a cache file. */
public class BitmapEncoder extends com.bumptech.glide.load.resource.bitmap.BitmapEncoder implements ResultEncoder<Bitmap> {
    public BitmapEncoder() {
        super(new LruArrayPool());
    }
}
