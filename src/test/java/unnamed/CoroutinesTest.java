/*
 * Checks continuation helpers, thread-context installation, safe flow wrapping and system-property
 * parsing against kotlinx-coroutines types. Recording stands in for a continuation and logs which
 * resumption path each helper took. Direct runs dispatched blocks on the calling thread. Every
 * effect can therefore be checked synchronously right after the call.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NopCollector;
import org.junit.Test;

/** The coroutine helpers resume, install thread context and read settings as kotlinx-coroutines does. */
public class CoroutinesTest {
    /** Records how it was resumed. */
    static final class Recording implements DispatchContinuation<String> {
        /**
         * The context decides which helper path is taken, so each test fixes it at construction.
         */
        final CoroutineContext context;
        final List<Object> calls = new ArrayList<>();

        Recording(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            // Stores the raw result object, which may be a plain value or a Kotlin Result failure.
            calls.add(result);
        }

        @Override
        public void resumeInDispatcher(Dispatcher dispatcher, String value) {
            // Tagged so that a dispatched resumption can be told apart from a plain one in the
            // log.
            calls.add("via dispatcher: " + value);
        }

        @Override
        public void resumeWithExceptionInDispatcher(Dispatcher dispatcher, Throwable exception) {
            calls.add(exception);
        }
    }

    static final class Direct extends Dispatcher {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            // Runs the block at once on the calling thread, so its effects are visible as soon as
            // dispatch returns.
            block.run();
        }
    }

    @Test
    public void resumesThroughADispatcherOnlyWhenTheContextHasOne() {
        // Dispatchers.Default is a kotlinx dispatcher, not this project's Dispatcher, so both
        // helpers go through resumeWith. The first logs the bare value; the second logs a failure
        // that throwOnFailure rethrows.
        Recording plain = new Recording(Dispatchers.getDefault());
        ContinuationUtilsKt.resumeWithValue(plain, "v");
        IllegalStateException failure = new IllegalStateException("x");
        ContinuationUtilsKt.resumeWithThrowable(plain, failure);
        assertEquals("v", plain.calls.get(0));
        assertThrows(IllegalStateException.class, () -> kotlin.ResultKt.throwOnFailure(plain.calls.get(1)));

        // With Direct in the context, the direct helpers use the dispatcher methods, logging the
        // tagged value and then the exception object itself.
        Recording dispatched = new Recording(new Direct());
        ContinuationUtilsKt.resumeDirect(dispatched, "v");
        ContinuationUtilsKt.resumeDirectWithException(dispatched, failure);
        assertEquals(List.of("via dispatcher: v", failure), dispatched.calls);
    }

    @Test
    public void withContextInvokeInstallsAndRestoresThreadContext() {
        ThreadLocal<String> local = ThreadLocal.withInitial(() -> "outside");
        CoroutineContext context = ThreadContextElementKt.asContextElement(local, "inside");
        // The block reads the thread-local while it runs, so its result shows which value was
        // installed.
        Function2<String, Continuation<? super String>, Object> block = (v, cont) -> v + " " + local.get();
        Object result = CoroutinesKt.withContextInvoke$default(context, "ran", null, block, new Recording(context), 4, null);
        assertEquals("ran inside", result);
        // After the call, the thread-local is back to the value it had before.
        assertEquals("outside", local.get());
    }

    @Test
    public void safeFlowWrapsCollectorsWithTheirContext() {
        ThreadLocal<String> local = ThreadLocal.withInitial(() -> "outside");
        List<String> seen = new ArrayList<>();
        FlowCollector<String> downstream = (v, cont) -> {
            seen.add(v + " " + local.get());
            return Unit.INSTANCE;
        };
        CoroutineContext context = ThreadContextElementKt.asContextElement(local, "inside");
        // The wrapped collector emits with the context's thread-local installed, even though the
        // caller's continuation has an empty context.
        FlowCollector<String> safe = CoroutinesKt.toSafeFlow(downstream, context);
        safe.emit("a", (Continuation) new Recording(EmptyCoroutineContext.INSTANCE));
        assertEquals(List.of("a inside"), seen);
        // The no-op collector is returned as it is instead of being wrapped.
        assertSame(NopCollector.INSTANCE, CoroutinesKt.asSafeFlow(NopCollector.INSTANCE, context));
    }

    @Test
    public void systemPropertiesAreReadWithDefaultsAndRanges() {
        // The property stays set for the rest of the JVM run, so any later read of it sees 5.
        System.setProperty("h18.workers", "5");
        // 5 lies within [1, 10] and is returned. An unset property gives its default, 7.
        assertEquals(5, StringUtilsKt.parseIntOrDefault("h18.workers", 1, 1, 10));
        assertEquals(7, StringUtilsKt.parseIntOrDefault$default("h18.unset", 7, 0, 0, 12, null));
        // The same 5 falls outside [1, 4] and throws IllegalStateException rather than being
        // clamped.
        assertThrows(IllegalStateException.class, () -> StringUtilsKt.parseIntOrDefault("h18.workers", 1, 1, 4));
        // trimText returns the property's value as text.
        assertEquals("5", StringUtilsKt.trimText("h18.workers"));
        assertTrue(StringUtilsKt.getDefaultInt() >= 1);
    }
}
