/*
 * Decodes image streams into bitmaps through Glide's Downsampler, built from the default header
 * parser, the system display metrics, the given pool and one array pool. That array pool is shared
 * with the base class. decode works on a copy of the caller's options with the decode format
 * forced to config.format.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/** Glide's StreamBitmapDecoder over the given pool, decoding in the configured pixel format. */
public class StreamDecoder extends StreamBitmapDecoder implements DataDecoder<InputStream, Bitmap> {
    public final DecoderConfig config;

    public StreamDecoder(DecoderPool pool, DecoderConfig config) {
        // One LruArrayPool is created here, and the private constructor hands that same instance
        // to both the Downsampler and the base class.
        this(pool, config, new LruArrayPool());
    }

    private StreamDecoder(DecoderPool pool, DecoderConfig config, ArrayPool arrays) {
        super(new Downsampler(Collections.singletonList(new DefaultImageHeaderParser()),
                Resources.getSystem().getDisplayMetrics(), pool, arrays), arrays);
        this.config = config;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
        // The copy leaves the caller's Options untouched, and any decode format already in them is
        // replaced by config.format.
        Options withFormat = new Options();
        withFormat.putAll(options);
        withFormat.set(Downsampler.DECODE_FORMAT, config.format);
        return super.decode(source, width, height, withFormat);
    }
}
