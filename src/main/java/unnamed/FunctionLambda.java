package unnamed;

/** Kotlin's kotlin.jvm.internal.Lambda under a renamed name. */
public abstract class FunctionLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public FunctionLambda(int arity) {
        super(arity);
    }
}
