package unnamed;

/** Kotlin's kotlin.jvm.internal.FunctionAdapter under a renamed name. */
public interface pp2 extends kotlin.jvm.internal.FunctionAdapter {
}
