package unnamed;

/** animation-core's DecayAnimationSpec under a renamed name: made into a vector decay for a value type. */
public interface DecaySpec<T> {
    <V extends AnimationVector> VectorizedDecaySpec<V> vectorize(TwoWayConverter<T, V> typeConverter);
}
