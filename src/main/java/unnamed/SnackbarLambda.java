/*
 * Composable body that draws a Material Snackbar for the given SnackbarHostState. It skips the
 * work when the argument is unchanged and the composer allows skipping, and it wraps the work in
 * trace events while tracing is on.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SnackbarLambda extends Lambda implements Function3 {

    public SnackbarLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((SnackbarHostState) obj, (ComposerContext) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(SnackbarHostState data, ComposerContext composer, int i) {
        Intrinsics.checkNotNullParameter(data, "it");
        // If the caller left the data's change bits unset, the composer is asked: 4 marks the data
        // changed, 2 marks it unchanged.
        if ((i & 14) == 0) {
            i |= composer.changed(data) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18, a value that includes the
        // unchanged mark 2, and the composer is skipping.
        if ((i & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(996639038, i, -1, "androidx.compose.material.ComposableSingletons$SnackbarHostKt.lambda-1.<anonymous> (SnackbarHost.kt:153)");
        }
        SnackbarKt.Snackbar(data, null, false, null, 0L, 0L, 0L, 0.0f, composer, i & 14, 254);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public static final SnackbarLambda INSTANCE = new SnackbarLambda();
}
