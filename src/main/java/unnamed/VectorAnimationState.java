/*
 * Decay animation over an AnimationVector type, fixed at construction. The constructor converts
 * the initial value to a vector, asks the decay spec for the target, duration and end velocity,
 * and stores them. Value and velocity queries are delegated to the spec with the stored start and
 * velocity vectors until isFinishedFromNanos reports the play time as finished. After that, the
 * stored target and clamped end velocity are returned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class VectorAnimationState<T, V extends AnimationVector> implements VectorAnimation<T, V> {

  public boolean isFinished;

  public final VectorizedDecaySpec<V> animationSpec;
  public final TwoWayConverter<T, V> typeConverter;

  public final T initialValue;

  public final V startValueVector;
  public final V velocityVector;
  public final T targetValue;

  public final long durationNanos;

  public final V endVelocityVector;

  @Override
  public boolean isFinished() {
    return this.isFinished;
  }

  @Override
  public V getVelocityFromNanos(final long playTimeNanos) {
    // After the end, the stored clamped end velocity is returned instead of asking the spec again.
    return this.isFinishedFromNanos(playTimeNanos) ? this.endVelocityVector : this.animationSpec.getVelocityFromNanos(playTimeNanos, this.startValueVector, this.velocityVector);
  }

  @Override
  public long getDurationNanos() {
    return this.durationNanos;
  }

  @Override
  public TwoWayConverter<T, V> getTypeConverter() {
    return this.typeConverter;
  }

  @Override
  public T getValueFromNanos(final long playTimeNanos) {
    // Before the end, the spec's vector value is mapped back to T through the converter.
    return this.isFinishedFromNanos(playTimeNanos) ? this.getTargetValue() : (T)this.getTypeConverter().getConvertFromVector().invoke(this.animationSpec.getValueFromNanos(playTimeNanos, this.startValueVector, this.velocityVector));
  }

  @Override
  public T getTargetValue() {
    return this.targetValue;
  }

  public VectorAnimationState(final VectorizedDecaySpec<V> animationSpec, final TwoWayConverter<T, V> typeConverter, final T initialValue, final V initialVelocityVector) {
    Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
    Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
    Intrinsics.checkNotNullParameter(initialVelocityVector, "initialVelocityVector");
    this.animationSpec = animationSpec;
    this.typeConverter = typeConverter;
    this.initialValue = initialValue;
    this.startValueVector = (V)this.getTypeConverter().getConvertToVector().invoke(initialValue);
    this.velocityVector = (V)AnimationVectors.copy(initialVelocityVector);
    // Target and duration are computed once here from the start vector and the initial velocity,
    // so every later query uses these same values.
    this.targetValue = (T)this.getTypeConverter().getConvertFromVector().invoke(animationSpec.getTargetValue(this.startValueVector, initialVelocityVector));
    this.durationNanos = animationSpec.getDurationNanos(this.startValueVector, initialVelocityVector);
    // The end velocity is the spec's velocity at the full duration, and the loop below changes
    // this vector in place.
    this.endVelocityVector = (V)AnimationVectors.copy(animationSpec.getVelocityFromNanos(this.getDurationNanos(), this.startValueVector, initialVelocityVector));
    int size = this.endVelocityVector.getSize();

    // Clamp each end velocity component to the spec's velocity threshold.
    for(int index = 0; index < size; ++index) {
      V endVelocity = this.endVelocityVector;
      // With a threshold of 0.1, components 0.25, -0.3 and 0.05 become 0.1, -0.1 and 0.05.
      endVelocity.setValueAt(index, RangesKt.coerceIn(endVelocity.getValueAt(index), -animationSpec.getAbsVelocityThreshold(), animationSpec.getAbsVelocityThreshold()));
    }

  }

  public VectorAnimationState(final DecaySpec<T> animationSpec, final TwoWayConverter<T, V> typeConverter, final T initialValue, final V initialVelocityVector) {
    // Vectorizes the decay spec with the converter, then reuses the vector-based constructor. Java
    // requires the delegating call first, so the null checks below run only after it.
    this(animationSpec.vectorize(typeConverter), typeConverter, initialValue, initialVelocityVector);
    Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
    Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
    Intrinsics.checkNotNullParameter(initialVelocityVector, "initialVelocityVector");
  }
}
