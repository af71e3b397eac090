package unnamed;

/** The bitmap pool as bitmap decoders take it. */
public class pw extends DecoderPool {
    public pw(long maxSizeBytes) {
        super(maxSizeBytes);
    }
}
