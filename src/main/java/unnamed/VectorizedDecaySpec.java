package unnamed;

/** animation-core's VectorizedDecayAnimationSpec under a renamed name: a decay from a start value and velocity. */
public interface VectorizedDecaySpec<V extends AnimationVector> {
    float getAbsVelocityThreshold();

    V getValueFromNanos(long playTimeNanos, V initialValue, V initialVelocity);

    long getDurationNanos(V initialValue, V initialVelocity);

    V getVelocityFromNanos(long playTimeNanos, V initialValue, V initialVelocity);

    V getTargetValue(V initialValue, V initialVelocity);
}
