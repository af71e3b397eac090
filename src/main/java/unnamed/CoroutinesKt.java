/*
 * Coroutine helpers. withContextInvoke runs a suspending block under a given context. It installs
 * that context's thread-context elements, calls the block with a StackFrameContinuation, and
 * restores the earlier thread state in a finally block, whether the block returns, suspends or
 * throws. toSafeFlow returns SendingCollector and NopCollector instances unchanged and wraps every
 * other collector in an UndispatchedContextCollector tied to the check context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NopCollector;
import kotlinx.coroutines.flow.internal.SendingCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutinesKt {

    public static final <T, V> Object withContextInvoke(CoroutineContext $this$withContextInvoke, V v, Object threadContext, Function2<? super V, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        // The returned old state must be handed back to restoreThreadContext below; without it,
        // the thread would keep this context's elements after the call.
        Object oldState = ThreadContextKt.updateThreadContext($this$withContextInvoke, threadContext);

        Object result;
        try {
            StackFrameContinuation frame = new StackFrameContinuation<>(continuation, $this$withContextInvoke);
            // The block is cast to a two-argument function and invoked with the value and the
            // wrapping frame. Its result may be the suspension marker instead of a real value.
            result = ((Function2)TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(v, frame);
        } finally {
            ThreadContextKt.restoreThreadContext($this$withContextInvoke, oldState);
        }

        // On suspension, the original continuation is reported to the debug probes before the
        // marker is returned to the caller.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }

    public static Object withContextInvoke$default(CoroutineContext context, Object v, Object threadContext, Function2 block, Continuation continuation, int mask, Object marker) {
        // Bit 4 marks threadContext as omitted by the caller, so it is computed from the context's
        // own elements.
        if ((mask & 4) != 0) {
            threadContext = ThreadContextKt.threadContextElements(context);
        }

        return withContextInvoke(context, v, threadContext, block, continuation);
    }

    public static final FlowCollector asSafeFlow(FlowCollector $this$asSafeFlow, CoroutineContext checkContext) {
        return (FlowCollector)toSafeFlow($this$asSafeFlow, checkContext);
    }

    public static final <T> FlowCollector<T> toSafeFlow(FlowCollector<? super T> $this$toSafeFlow, CoroutineContext checkContext) {
        // Collectors of these two types are returned as they are; any other type gets the
        // context-checking wrapper.
        if ($this$toSafeFlow instanceof SendingCollector) {
            return (FlowCollector<T>)$this$toSafeFlow;
        } else {
            return $this$toSafeFlow instanceof NopCollector ? (FlowCollector<T>)$this$toSafeFlow : (FlowCollector<T>)(new UndispatchedContextCollector($this$toSafeFlow, checkContext));
        }
    }
}
