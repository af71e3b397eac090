package unnamed;

/** foundation's LazyListItemInfo under a renamed name: LazyListMeasureResult only lists them. */
public interface LazyListItemInfo {
}
