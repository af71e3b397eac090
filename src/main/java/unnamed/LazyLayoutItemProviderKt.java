/*
 * Holds static helpers for item providers. One finds where a keyed item sits now; the other two
 * check that their arguments are non-null, then wrap a delegate or an interval list in a provider.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class LazyLayoutItemProviderKt
{
    // Returns the given index when it still holds the key, otherwise looks the key up and falls back to the given index.
    public static final int indexOfKey(final LazyItemProvider lazyItemProvider, final Object o, final int n) {
        Intrinsics.checkNotNullParameter(lazyItemProvider, "<this>");
        // A null key cannot be looked up, so the caller's index is kept as it is.
        if (o == null) {
            return n;
        }
        // The bounds check runs first so getKey is never asked for an index past the end. The
        // positional match skips the map lookup when items have not moved.
        if (n < lazyItemProvider.getItemCount() && Intrinsics.areEqual(o, lazyItemProvider.getKey(n))) {
            return n;
        }
        // Example: a key at old index 3 that now sits at 5 after two inserts gives 5. A key that
        // is no longer present gives back 3.
        final Integer n2 = (Integer)lazyItemProvider.getKeyToIndexMap().get(o);
        if (n2 != null) {
            return n2;
        }
        return n;
    }
    
    public static final LazyItemProvider delegatingProvider(final DelegateProvider<? extends LazyItemProvider> delegateProvider) {
        Intrinsics.checkNotNullParameter(delegateProvider, "delegate");
        return new DelegatingItemProvider(delegateProvider);
    }
    
    public static final <T extends IntervalContent> LazyItemProvider lazyItemProvider(final IntervalList<? extends T> intervalList, final IntRange intRange, final ItemContentFunction<? super IntervalList.Interval<? extends T>, ? super Integer, ? super Options2, ? super Integer, Unit> itemContentFunction) {
        Intrinsics.checkNotNullParameter(intervalList, "intervals");
        Intrinsics.checkNotNullParameter(intRange, "nearestItemsRange");
        Intrinsics.checkNotNullParameter(itemContentFunction, "itemContent");
        return new LazyLayoutItemProviderImpl<T>(itemContentFunction, intervalList, intRange);
    }
}
