package unnamed;

/**
 * Adapts a function to an observer. Equality and hash follow the wrapped function, so two wrappers
 * around the same function compare equal.
 */
public final class FunctionObserver implements g25, pp2 {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        wc3.j(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof g25) && (obj instanceof pp2)) {
            return wc3.e(getFunctionDelegate(), ((pp2) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }
}
