package unnamed;

/** Kotlin's Unit under a renamed name: a is kotlin.Unit's INSTANCE. */
public final class tu7 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private tu7() {
    }
}
