package unnamed;

/** Kotlin's kotlin.jvm.internal.PropertyReference0 under a renamed name. */
public abstract class br4 extends kotlin.jvm.internal.PropertyReference0 implements hk3 {
}
