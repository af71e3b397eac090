/*
 * Adapts a Kotlin Function1 into a LiveData Observer by passing each changed value to the
 * function. Equality and hashing use the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.ralvalix.pegasus.ui.delivery;

import kotlin.jvm.functions.Function1;
import java.util.Objects;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;


public final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any object that is both an Observer and a FunctionAdapter with an equal
        // delegate.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Objects.equals(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        // Throws a NullPointerException if the observer was built with a null function.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
