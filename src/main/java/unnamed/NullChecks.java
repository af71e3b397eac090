package unnamed;

/** Kotlin's Intrinsics under another renamed name. */
public final class NullChecks extends Intrinsics {
}
