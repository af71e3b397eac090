/*
 * Bundles the parts used to load bitmaps from input streams: a stream fetcher, a bitmap encoder, a
 * stream decoder built from the given pool and config, and a file decoder. All four are created
 * once per factory and returned by the getters, so every caller shares the same instances.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;

public class InputStreamBitmapLoaderFactory implements DecoderFactory<InputStream, Bitmap> {

    public final StreamDecoder streamDecoder;
    public final FileDecoder<Bitmap> fileDecoder;
    public final StreamFetcher streamFetcher = new StreamFetcher();
    public final BitmapEncoder bitmapEncoder;


    public InputStreamBitmapLoaderFactory(DecoderPool pool, DecoderConfig config) {
        streamDecoder = new StreamDecoder(pool, config);
        bitmapEncoder = new BitmapEncoder();
        // Built after streamDecoder because it wraps that same decoder; file input is decoded
        // through the stream path.
        fileDecoder = new FileDecoder<>(streamDecoder);
    }

    @Override
    public SourceEncoder<InputStream> getStreamFetcher() {
        return streamFetcher;
    }

    @Override
    public ResultEncoder<Bitmap> getBitmapEncoder() {
        return bitmapEncoder;
    }

    @Override
    public DataDecoder<InputStream, Bitmap> getStreamDecoder() {
        return streamDecoder;
    }

    @Override
    public DataDecoder<File, Bitmap> getFileDecoder() {
        return fileDecoder;
    }
}
