package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Implementations handle the failure in onError. Because the class is abstract, subclasses must
 * also supply the Function1 method.
 */
public abstract class ErrorCallback implements Function1<Throwable, Unit> {

    public abstract void onError(Throwable throwable);
}
