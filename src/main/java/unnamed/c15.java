package unnamed;

import io.reactivex.Observable;

/** RxJava 2's Observable under a renamed name. */
public abstract class c15<T> extends Observable<T> {
}
