package unnamed;

import io.reactivex.ObservableSource;

/** RxJava 2's ObservableSource under a renamed name. */
public interface u15<T> extends ObservableSource<T> {
}
