/*
 * Defines a coroutine context element, stored under the single Key instance, whose runInScope
 * receives a block in Kotlin continuation-passing form plus its Continuation and returns Object
 * rather than R.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface CoroutineScopeRunner extends CoroutineContext.Element {
    Key key = Key.INSTANCE;

    <R> Object runInScope(Function1<? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation);

    /**
     * Key under which this element is stored in a coroutine context.
     */
    final class Key implements CoroutineContext.Key<CoroutineScopeRunner> {
        public static final Key INSTANCE = new Key();

        private Key() {}
    }
}
