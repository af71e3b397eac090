package unnamed;

/** Kotlin's Intrinsics under another renamed name. */
public final class wc3 extends Intrinsics {
}
