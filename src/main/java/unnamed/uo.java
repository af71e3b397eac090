package unnamed;

/** Kotlin's ArraysKt under a renamed name: G = contains. */
public final class uo {
    private uo() {
    }

    public static <T> boolean G(T[] items, T element) {
        return kotlin.collections.ArraysKt.contains(items, element);
    }
}
