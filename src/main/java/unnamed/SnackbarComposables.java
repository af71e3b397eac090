/*
 * Holds one cached composable lambda, keyed 996639038 like the trace in SnackbarLambda, that shows
 * a Snackbar for a SnackbarHostState; the getter returns that shared static instance.
 */
package unnamed;

import kotlin.Unit;

public final class SnackbarComposables {

    public static final SnackbarComposables instance = new SnackbarComposables();

    public static Function3<SnackbarHostState, Options2, Integer, Unit> snackbarContent = (Function3<SnackbarHostState, Options2, Integer, Unit>) ComposableLambdaKt.composableLambdaInstance(996639038, false, SnackbarLambda.INSTANCE);

    public final Function3<SnackbarHostState, Options2, Integer, Unit> getSnackbarContent() {
        return snackbarContent;
    }
}
