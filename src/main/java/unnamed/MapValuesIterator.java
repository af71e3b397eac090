/*
 * Iterates a map's values on top of n87's entry walk: next takes the current entry from g, calls
 * c, and returns only that entry's value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesIterator<K, V> extends n87<K, V> implements Iterator<V>, bk3 {
    public MapValuesIterator(f57<K, V> map, Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator) {
        super(map, iterator);
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(iterator, "iterator");
    }

    @Override
    public V next() {
        Map.Entry<K, V> entry = g();
        // A null entry from g makes next throw IllegalStateException instead of returning null.
        if (entry == null) {
            throw new IllegalStateException();
        }
        c();
        return entry.getValue();
    }
}
