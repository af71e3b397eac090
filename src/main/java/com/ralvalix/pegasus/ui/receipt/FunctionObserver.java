/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value
 * straight to the function. Equality and hash code follow the wrapped function, so two wrappers
 * around one function count as the same observer.
 */
package com.ralvalix.pegasus.ui.receipt;

import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // True only for another object that is both an Observer and a FunctionAdapter with an
        // equal delegate; any other object, including null, gives false.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Taken from the delegate so it matches equals.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object item) {
        // Whatever the function returns is discarded.
        function.invoke(item);
    }
}
