package unnamed;

/** Kotlin's Unit under a renamed name: INSTANCE is kotlin.Unit's. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
