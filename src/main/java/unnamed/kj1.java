package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/** The decode options as bitmap decoders take them. */
public class kj1 extends DecoderConfig {
    public kj1(DecodeFormat format) {
        super(format);
    }
}
