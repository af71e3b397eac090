package unnamed;

public final class ViewExtensionsKt {
    public static final void applyAndCommit(ab5 receiver) {
        wc3.j(receiver, "<this>");
        hq1.h(receiver).H0();
    }
}
