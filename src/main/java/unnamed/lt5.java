package unnamed;

/** Kotlin's kotlin.jvm.internal.MutablePropertyReference0 under a renamed name. */
public abstract class lt5 extends kotlin.jvm.internal.MutablePropertyReference0 implements kk3 {
}
