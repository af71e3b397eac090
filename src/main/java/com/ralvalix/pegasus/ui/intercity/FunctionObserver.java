/*
 * Adapts a Kotlin one-argument function to an androidx Observer: onChanged forwards each value to
 * the function, while equality and hashing follow the wrapped function, so two adapters around the
 * same function count as the same observer.
 */
package com.ralvalix.pegasus.ui.intercity;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only an object that is both an Observer and a FunctionAdapter can be equal; the two
        // delegates are then compared with areEqual.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }
}
