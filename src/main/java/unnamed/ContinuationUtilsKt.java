/*
 * Resumes a DispatchContinuation with a value or an exception. When its context holds a
 * Dispatcher, it resumes through that Dispatcher; otherwise it resumes directly with an Outcome
 * holding the value or a failure built from the throwable.
 */
package unnamed;

public final class ContinuationUtilsKt {
    /**
     * resumeDirect and resumeDirectWithException are untyped entry points that forward to the two
     * generic methods below.
     */
    public static final void resumeDirect(DispatchContinuation completionContinuation, Object value) {
        resumeWithValue(completionContinuation, value);
    }

    public static final void resumeDirectWithException(DispatchContinuation completionContinuation, Throwable err) {
        resumeWithThrowable(completionContinuation, err);
    }

    public static final <T> void resumeWithValue(DispatchContinuation<? super T> completionContinuation, T value) {
        final Dispatcher dispatcher = completionContinuation.getContext().get(Dispatcher.Key);
        if (dispatcher != null) {
            completionContinuation.resumeInDispatcher(dispatcher, value);
        } else {
            completionContinuation.resumeWith(Outcome.constructor_impl(value));
        }
    }

    public static final void resumeWithThrowable(DispatchContinuation<?> completionContinuation, Throwable err) {
        final Dispatcher interceptor = completionContinuation.getContext().get(Dispatcher.Key);
        if (interceptor != null) {
            completionContinuation.resumeWithExceptionInDispatcher(interceptor, err);
        } else {
            final Outcome.Companion companion = Outcome.Companion;

            completionContinuation.resumeWith(Outcome.constructor_impl(OutcomeKt.createFailure(err)));
        }
    }

}
