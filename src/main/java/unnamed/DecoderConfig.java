package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/** The pixel format decoders produce. */
public class DecoderConfig {
    public final DecodeFormat format;

    public DecoderConfig(DecodeFormat format) {
        this.format = format;
    }
}
