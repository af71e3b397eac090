package unnamed;

import dagger.android.AndroidInjector;

/**
 * dagger.android's AndroidInjector under its renamed name; its Factory (also named SubcomponentFactory here) makes
 * the injector of one activity or fragment.
 */
public interface PointSubcomponent<T> extends AndroidInjector<T> {
    interface SubcomponentFactory<T> extends AndroidInjector.Factory<T> {
    }

    interface Factory<T> extends SubcomponentFactory<T> {
    }
}
