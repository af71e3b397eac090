package unnamed;

import java.util.List;

/** foundation's LazyListLayoutInfo under a renamed name, with the members LazyListMeasureResult gives. */
public interface LazyListLayoutInfo {
    int getTotalItemsCount();

    List<LazyListItemInfo> getVisibleItemsInfo();
}
