package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers (CollectionsKt) under a renamed name: A0 is take. */
public final class ge0 {
    private ge0() {
    }

    public static <T> List<T> A0(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }
}
