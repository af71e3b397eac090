/*
 * Wraps a Kotlin Function1 as an Observer. onChanged forwards each value to the function, and
 * equality and hashing use the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public void onChanged(final Object t) {
        function.invoke(t);
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
