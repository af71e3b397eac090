package unnamed;

/** ui-text's synchronization-object factory under a renamed name. */
public final class LockFactory {
    public static LockObject create() {
        return new LockObject();
    }
}
