package unnamed;

/** animation-core's TwoWayConverter under a renamed name: converts a value to an animation vector and back. */
public interface TwoWayConverter<T, V extends AnimationVector> {
    Function110<V, T> getConvertFromVector();

    Function110<T, V> getConvertToVector();
}
