package unnamed;

/** Kotlin's collection helpers (CollectionsKt) under a renamed name: x = collectionSizeOrDefault. */
public final class zd0 {
    private zd0() {
    }

    public static <T> int x(Iterable<? extends T> items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
