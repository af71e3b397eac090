package unnamed;

/** Kotlin's kotlin.jvm.internal.FunctionReference under a renamed name. */
public abstract class rp2 extends kotlin.jvm.internal.FunctionReference implements ak3 {
    public rp2(int arity) {
        super(arity);
    }
}
