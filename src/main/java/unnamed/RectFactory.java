/*
 * Builds an o93 from an offset and a size, adding the size's parts to the offset's.
 */
package unnamed;

public final class RectFactory {
    public static final o93 fromOffsetAndSize(long offset, long size) {
        return new o93(j93.j(offset), j93.k(offset), j93.j(offset) + r93.g(size), j93.k(offset) + r93.f(size));
    }
}
