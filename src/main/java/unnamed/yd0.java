package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers (CollectionsKt) under a renamed name: m is emptyList. */
public final class yd0 {
    private yd0() {
    }

    public static <T> List<T> m() {
        return CollectionsKt.emptyList();
    }
}
