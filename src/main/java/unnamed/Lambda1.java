/*
 * Composable function object that emits no UI. It skips to the group end when (changed & 11)
 * equals 2 and the composer is skipping; otherwise it only opens and closes a trace section while
 * tracing is active.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;

public final class Lambda1 extends Lambda implements Function2 {
  public static final Lambda1 INSTANCE = new Lambda1();

  public Lambda1() {
    super(2);
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // Bridge for the raw Function2 call: it unboxes the Integer flag and returns Unit.
    this.invoke((Composer)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    if ((changed & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1759434350, changed, -1, "androidx.compose.ui.platform.ComposableSingletons$Wrapper_androidKt.lambda-1.<anonymous> (Wrapper.android.kt:127)");
      }

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

  }
}
