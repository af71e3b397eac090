package unnamed;

/** Kotlin's kotlin.jvm.internal.FunctionBase under a renamed name. */
public interface qp2<R> extends kotlin.jvm.internal.FunctionBase<R> {
}
