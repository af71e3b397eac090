package unnamed;

/** animation-core's Animation under a renamed name: an animation read by play time; it is finished once its duration has passed. */
public interface VectorAnimation<T, V extends AnimationVector> {
    boolean isFinished();

    long getDurationNanos();

    TwoWayConverter<T, V> getTypeConverter();

    T getValueFromNanos(long playTimeNanos);

    V getVelocityFromNanos(long playTimeNanos);

    T getTargetValue();

    default boolean isFinishedFromNanos(long playTimeNanos) {
        return playTimeNanos >= getDurationNanos();
    }
}
