/*
 * Wraps a Kotlin one-argument function so it can be registered as a LiveData Observer, passing
 * each value from onChanged straight to the function.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter
        implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    /**
     * Two wrappers are equal when they hold the same function, so a fresh wrapper around the same
     * function matches one already registered; anything else compares false, and hashCode uses the
     * same function to stay consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer && other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
