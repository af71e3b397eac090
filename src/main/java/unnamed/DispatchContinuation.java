package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation that can also be resumed through a given dispatcher. */
public interface DispatchContinuation<T> extends Continuation<T> {
    void resumeInDispatcher(Dispatcher dispatcher, T value);

    void resumeWithExceptionInDispatcher(Dispatcher dispatcher, Throwable exception);
}
