/*
 * Holds one shared composable lambda built from Lambda1.INSTANCE under key -1759434350, the same
 * key Lambda1 passes to its trace start. getLambda1 returns that lambda.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class WrapperComposableSingletons {
  public static final WrapperComposableSingletons INSTANCE = new WrapperComposableSingletons();
  public static Function2<Composer, Integer, Unit> lambda1=(Function2)ComposableLambdas.composableLambdaInstance(-1759434350, false, Lambda1.INSTANCE);

  public final Function2<Composer, Integer, Unit> getLambda1() {
    return lambda1;
  }
}
