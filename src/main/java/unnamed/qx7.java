package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of the disk cache's journal: a is US-ASCII. */
public final class qx7 {
    public static final Charset a = StandardCharsets.US_ASCII;

    private qx7() {
    }
}
