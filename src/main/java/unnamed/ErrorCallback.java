package unnamed;

import kotlin.Unit;

/**
 * Implementations handle the failure in onError. Because the class is abstract, subclasses must
 * also supply the Function110 method.
 */
public abstract class ErrorCallback implements Function110<Throwable, Unit> {

    public abstract void onError(Throwable throwable);
}
