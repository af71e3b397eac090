package unnamed;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A kotlinx CoroutineDispatcher that continuations can be resumed through; Key finds it in a
 * context (the context's interceptor, when it is a Dispatcher).
 */
public abstract class Dispatcher extends CoroutineDispatcher {
    public static final CoroutineContext.Key<Dispatcher> Key =
            new AbstractCoroutineContextKey<ContinuationInterceptor, Dispatcher>(ContinuationInterceptor.Key,
                    element -> element instanceof Dispatcher ? (Dispatcher) element : null) {
            };
}
