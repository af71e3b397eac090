/*
 * One static helper that rejects a null receiver, then passes it to hq1.h and calls H0 on the
 * result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void applyAndCommit(ab5 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        hq1.h(receiver).H0();
    }
}
