package unnamed;

import dagger.android.AndroidInjector;

/** dagger.android's AndroidInjector under its short renamed name; its factory {@code a} names create {@code a}. */
public interface se<T> extends AndroidInjector<T> {
    interface a<T> extends AndroidInjector.Factory<T> {
        se<T> a(T instance);

        @Override
        default AndroidInjector<T> create(T instance) {
            return a(instance);
        }
    }
}
