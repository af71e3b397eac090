package unnamed;

/** Kotlin's mutable-iterator marker (kotlin.jvm.internal.markers.KMutableIterator) under a renamed name. */
public interface bk3 extends kotlin.jvm.internal.markers.KMutableIterator {
}
