package unnamed;

/** ui-text's synchronization object under a renamed name: a plain monitor. */
public final class LockObject {
}
