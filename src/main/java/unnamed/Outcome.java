package unnamed;

/** kotlin.Result as Java sees it: a success is the value itself (see OutcomeKt for a failure). */
public final class Outcome {
    public static final Companion Companion = new Companion();

    private Outcome() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
