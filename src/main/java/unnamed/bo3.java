package unnamed;

/** Kotlin's kotlin.jvm.internal.Lambda under a renamed name. */
public abstract class bo3<R> extends kotlin.jvm.internal.Lambda<R> {
    public bo3(int arity) {
        super(arity);
    }
}
