package unnamed;

import com.bumptech.glide.load.ResourceDecoder;

/** Decodes data T into a resource Z: Glide's ResourceDecoder. */
public interface DataDecoder<T, Z> extends ResourceDecoder<T, Z> {
}
