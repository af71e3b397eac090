package unnamed;

import java.util.Map;

/** An item provider that reads through to the provider its state holds at each call. */
public final class DelegatingItemProvider implements LazyItemProvider {
    private final DelegateProvider<? extends LazyItemProvider> delegate;

    public DelegatingItemProvider(DelegateProvider<? extends LazyItemProvider> delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getItemCount() {
        return delegate.getValue().getItemCount();
    }

    @Override
    public Object getKey(int index) {
        return delegate.getValue().getKey(index);
    }

    @Override
    public Map<Object, Integer> getKeyToIndexMap() {
        return delegate.getValue().getKeyToIndexMap();
    }
}
