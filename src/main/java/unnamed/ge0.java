package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers (CollectionsKt) under a renamed name: A0 is take, R contains, l0 lastOrNull. */
public final class ge0 {
    private ge0() {
    }

    public static <T> List<T> A0(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }

    public static <T> boolean R(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    public static <T> T l0(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }
}
