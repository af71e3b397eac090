/*
 * Abstract base for an object that composes content into a ControlledComposition and receives
 * read, write, invalidation, removal and lifecycle callbacks. Subclasses must supply composition,
 * the recompose scope, an id, retention, and the cache and reference hooks. The remaining members
 * default to an empty locals map, a null reference state, or nothing beyond null checks on their
 * arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.tooling.CompositionData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Set;

public abstract class CompositionHolder {

  public abstract void compose(
    ControlledComposition composition,
    Function2<? super Composer, ? super Integer, Unit> content);

  public abstract EffectContext getRecomposeScope();

  /**
   * Returns the empty map from CompositionHolderKt, so no composition-local providers are supplied
   * unless a subclass overrides this.
   */
  public PersistentLocalMap<
    CompositionLocal<Object>, DelegateProvider<Object>>getProvidersMap() {
    return CompositionHolderKt.emptyLocalMap();
  }

  public abstract int getId();

  public abstract boolean isRetained();

  public void onRelease() {
    // No Op.
  }

  public abstract void clearCache(ControlledComposition composition);

  public abstract void unregister(MovableContentReference reference);

  public abstract void recordRead(ControlledComposition composition);

  public abstract void recordWrite(final MovableContentReference reference);

  /**
   * Rejects a null reference, then returns null for every reference by default.
   */
  public MovableContentSnapshot getReferenceState(MovableContentReference reference) {
    Intrinsics.checkNotNullParameter(reference, "reference");
    return null;
  }

  public void recordInvalidation(
    Set<CompositionData> table) {
    Intrinsics.checkNotNullParameter(table, "table");
  }

  public void onAttach(Composer composer) {
    Intrinsics.checkNotNullParameter(composer, "composer");
  }

  public void onDetach(Composer composer) {
    Intrinsics.checkNotNullParameter(composer, "composer");
  }

  public void onDispose() {
  }

  public abstract void recordRemoval(MovableContentReference reference, MovableContentSnapshot lifecycleState);
}
