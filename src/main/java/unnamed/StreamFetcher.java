package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.model.StreamEncoder;

import java.io.InputStream;

/** Glide's StreamEncoder: copies a source stream into a cache file. */
public class StreamFetcher extends StreamEncoder implements SourceEncoder<InputStream> {
    public StreamFetcher() {
        super(new LruArrayPool());
    }
}
