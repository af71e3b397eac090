package unnamed;

import kotlin.jvm.functions.Function1;

/** animation-core's TwoWayConverter under a renamed name: converts a value to an animation vector and back. */
public interface TwoWayConverter<T, V extends AnimationVector> {
    Function1<V, T> getConvertFromVector();

    Function1<T, V> getConvertToVector();
}
