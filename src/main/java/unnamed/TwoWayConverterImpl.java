/*
 * Pairs two functions that turn a value of type T into an animation vector V and back. The
 * constructor checks both are non-null, and the TwoWayConverter getters hand them out as stored.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TwoWayConverterImpl<T, V extends AnimationVector> implements TwoWayConverter<T, V>
{
    public final Function1<V, T> convertFromVector;
    public final Function1<T, V> convertToVector;
    
    public TwoWayConverterImpl(final Function1<? super T, ? extends V> convertToVector, final Function1<? super V, ? extends T> convertFromVector) {
        Intrinsics.checkNotNullParameter((Object)convertToVector, "convertToVector");
        Intrinsics.checkNotNullParameter((Object)convertFromVector, "convertFromVector");
        // The casts narrow the wildcard types to the exact ones the interface returns. They are
        // unchecked and, because of erasure, have no effect at run time.
        this.convertToVector = (Function1<T, V>)convertToVector;
        this.convertFromVector = (Function1<V, T>)convertFromVector;
    }
    
    @Override
    public Function1<V, T> getConvertFromVector() {
        return this.convertFromVector;
    }
    
    @Override
    public Function1<T, V> getConvertToVector() {
        return this.convertToVector;
    }
}
