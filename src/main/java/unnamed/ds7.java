package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's TypeIntrinsics under a renamed name: a is asMutableCollection. */
public final class ds7 {
    private ds7() {
    }

    public static Collection<Object> a(Object collection) {
        return TypeIntrinsics.asMutableCollection(collection);
    }
}
