package unnamed;

/** Dagger's generated-factory type (dagger.internal.Factory) under a renamed name. */
public interface ProviderFactory<T> extends dagger.internal.Factory<T> {
}
