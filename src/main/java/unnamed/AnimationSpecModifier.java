/*
 * Compose parent-data modifier that gives its IntOffset animation spec wrapper to the parent
 * layout as parent data. Equality and hashing depend only on that wrapper, so two modifiers
 * holding equal specs compare equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.InspectorValueInfo;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import kotlin.Unit;

public final class AnimationSpecModifier extends InspectorValueInfo implements ParentDataModifier {
  public final ValueWrapper<IntOffset> animationSpec;

  public AnimationSpecModifier(final ValueWrapper<IntOffset> animationSpec, final Function1<? super InspectorInfo, Unit> inspectorInfo) {
    // Inspector info goes only to the superclass for tooling and plays no part in equals or
    // hashCode.
    super(inspectorInfo);
    this.animationSpec = animationSpec;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AnimationSpecModifier)) {
      return false;
    } else {
      return Intrinsics.areEqual(this.animationSpec, ((AnimationSpecModifier)other).animationSpec);
    }
  }

  @Override
  public int hashCode() {
    return this.animationSpec.hashCode();
  }

  @Override
  public Object modifyParentData(final Density density, final Object parentData) {
    Intrinsics.checkNotNullParameter(density, "<this>");
    // The incoming parentData is not merged: whatever other modifiers supplied is replaced by this
    // spec alone.
    return this.animationSpec;
  }
}
