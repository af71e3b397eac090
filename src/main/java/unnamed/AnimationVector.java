/*
 * Abstract float vector for animations, with indexed reads and writes, a size, a factory for new
 * vectors and a reset.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AnimationVector {
  public AnimationVector(final DefaultConstructorMarker marker) {
    this();
  }
  private AnimationVector() {
  }
  public abstract float getValueAt(int index);
  public abstract int getSize();
  public abstract AnimationVector newVector();
  public abstract void reset();
  public abstract void setValueAt(int index, float value);
}
