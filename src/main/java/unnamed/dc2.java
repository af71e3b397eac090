package unnamed;

/** dagger.internal.Factory under a renamed name. */
public interface dc2<T> extends dagger.internal.Factory<T> {
}
