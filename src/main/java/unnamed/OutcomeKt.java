package unnamed;

/** A failed kotlin.Result holding the exception. */
public final class OutcomeKt {
    private OutcomeKt() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
