package unnamed;

import com.bumptech.glide.load.Encoder;

/** Writes source data to the disk cache: Glide's Encoder. */
public interface SourceEncoder<T> extends Encoder<T> {
}
