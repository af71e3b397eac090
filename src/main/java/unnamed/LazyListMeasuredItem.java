package unnamed;

/** foundation's measured lazy-list item under a renamed name: LazyListMeasureResult only holds it. */
public interface LazyListMeasuredItem {
}
