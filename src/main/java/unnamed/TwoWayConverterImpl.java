package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TwoWayConverterImpl<T, V extends AnimationVector> implements TwoWayConverter<T, V>
{
    public final Function110<V, T> convertFromVector;
    public final Function110<T, V> convertToVector;
    
    /**
     * Both functions are required; the getters return them exactly as given here.
     */
    public TwoWayConverterImpl(final Function110<? super T, ? extends V> convertToVector, final Function110<? super V, ? extends T> convertFromVector) {
        Intrinsics.checkNotNullParameter((Object)convertToVector, "convertToVector");
        Intrinsics.checkNotNullParameter((Object)convertFromVector, "convertFromVector");
        // These casts only narrow the wildcard types; generics are erased, so nothing is checked
        // at runtime.
        this.convertToVector = (Function110<T, V>)convertToVector;
        this.convertFromVector = (Function110<V, T>)convertFromVector;
    }
    
    @Override
    public Function110<V, T> getConvertFromVector() {
        return this.convertFromVector;
    }
    
    @Override
    public Function110<T, V> getConvertToVector() {
        return this.convertToVector;
    }
}
