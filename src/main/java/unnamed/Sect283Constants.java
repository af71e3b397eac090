package unnamed;

/** The one of GF(2^283); the curve's b is one too, so it is also the y of the points with x zero. */
public final class Sect283Constants {
    public static final Sect283FieldElement ONE = new Sect283FieldElement(new long[] {1L, 0L, 0L, 0L, 0L});

    private Sect283Constants() {
    }
}
