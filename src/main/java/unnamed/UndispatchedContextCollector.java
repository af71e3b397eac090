/*
 * Passes each value emitted into it on to a downstream collector by handing the emit context, its
 * thread-context elements and a bound reference to the downstream emit to a shared helper with
 * every value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

/** Emits into the downstream collector with emitContext's thread-context elements installed, undispatched. */
public final class UndispatchedContextCollector<T> implements FlowCollector<T> {
    public final CoroutineContext emitContext;
    public final Object countOrElement;
    public final Function2<T, Continuation<? super kotlin.Unit>, Object> emitRef;

    public UndispatchedContextCollector(FlowCollector<? super T> downstream, CoroutineContext emitContext) {
        this.emitContext = emitContext;
        // The elements are worked out once here and reused by every emit.
        this.countOrElement = ThreadContextKt.threadContextElements(emitContext);
        // The reference binds this downstream collector now, so each later emit goes to it.
        this.emitRef = downstream::emit;
    }

    @Override
    public Object emit(T value, Continuation<? super kotlin.Unit> continuation) {
        // The helper's result is returned unchanged, so a suspension it reports reaches the
        // caller.
        return CoroutinesKt.withContextInvoke(emitContext, value, countOrElement, emitRef, continuation);
    }
}
