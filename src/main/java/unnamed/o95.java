package unnamed;

/** foundation's PaddingValues under a renamed name: a bottom, b left, c right (by layout direction), d top. */
public interface o95 {
    float a();

    float b(ep3 layoutDirection);

    float c(ep3 layoutDirection);

    float d();
}
