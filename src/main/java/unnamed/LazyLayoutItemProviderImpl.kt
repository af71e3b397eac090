package unnamed

/**
 * foundation's default lazy-layout item provider under a renamed name: items come from [intervals]; a key is
 * the interval's own key for the item, or a default one; the key map covers the items in [nearestItemsRange].
 */
class LazyLayoutItemProviderImpl<T : IntervalContent>(
    val itemContent: ItemContentFunction<in IntervalList.Interval<out T>, in Int, in Options2, in Int, Unit>,
    private val intervals: IntervalList<out T>,
    nearestItemsRange: IntRange,
) : LazyItemProvider {
    private val keyToIndex: Map<Any, Int> = buildMap {
        for (index in nearestItemsRange.first..minOf(nearestItemsRange.last, itemCount - 1)) {
            val key = intervals.get(index).let { it.value.key?.invoke(index - it.startIndex) } ?: continue
            put(key, index)
        }
    }

    override fun getItemCount() = intervals.size

    override fun getKey(index: Int): Any = intervals.get(index).let { it.value.key?.invoke(index - it.startIndex) } ?: DefaultKey(index)

    override fun getKeyToIndexMap() = keyToIndex

    private data class DefaultKey(val index: Int)
}
