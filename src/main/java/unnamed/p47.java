package unnamed;

/** Compose runtime's snapshot checks under a renamed name: q rejects a write in a read-only snapshot, v the use of a closed one. */
public final class p47 {
    public static Void q() {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    public static void v(k47 snapshot) {
        if (snapshot.closed) {
            throw new IllegalStateException("Snapshot is not open");
        }
    }
}
