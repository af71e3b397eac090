/*
 * Holds the outcome of one lazy-list measure pass: the scroll position as the first visible item
 * and its offset, the scroll consumed, whether forward scrolling is still possible, the visible
 * items and the viewport geometry. It answers the LazyListLayoutInfo methods shown from its own
 * stored values. For MeasureResult, it forwards width, height, alignment lines and placeChildren
 * to the wrapped measureResult, so placing this object places whatever that pass produced. Every
 * field is final and set once in the constructor, so a new instance is needed for each pass.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasureResult;

import java.util.List;
import java.util.Map;

public final class LazyListMeasureResult implements LazyListLayoutInfo, MeasureResult {
   public final boolean canScrollForward;
   public final float consumedScroll;
   public final LazyListMeasuredItem firstVisibleItem;
    public final int firstVisibleItemScrollOffset;
   public final MeasureResult measureResult;
   public final List<LazyListItemInfo> visibleItemsInfo;
   public final int viewportStartOffset;
   public final int viewportEndOffset;
   public final int totalItemsCount;
   public final boolean reverseLayout;
   public final Orientation orientation;
    public final int afterContentPadding;
    public final int mainAxisSpacing;

   public LazyListMeasureResult(LazyListMeasuredItem firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward, float consumedScroll, MeasureResult measureResult, List< ? extends LazyListItemInfo> visibleItemsInfo, int viewportStartOffset, int viewportEndOffset, int totalItemsCount, boolean reverseLayout, Orientation orientation, int afterContentPadding, int mainAxisSpacing) {
      this.firstVisibleItem = firstVisibleItem;
      this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
      this.canScrollForward = canScrollForward;
      this.consumedScroll = consumedScroll;
      // The unchecked cast only drops the wildcard; the caller's list itself is stored and later
      // returned, not copied.
      this.visibleItemsInfo = (List<LazyListItemInfo>) visibleItemsInfo;
      this.viewportStartOffset = viewportStartOffset;
      this.viewportEndOffset = viewportEndOffset;
      this.totalItemsCount = totalItemsCount;
      this.reverseLayout = reverseLayout;
      this.orientation = orientation;
      this.afterContentPadding = afterContentPadding;
      this.mainAxisSpacing = mainAxisSpacing;
      this.measureResult = measureResult;
   }

   @Override
   public int getTotalItemsCount() {
      return this.totalItemsCount;
   }

   @Override
   public List<LazyListItemInfo> getVisibleItemsInfo() {
      return this.visibleItemsInfo;
   }

   @Override
   public void placeChildren() {
      // Placement is delegated completely, so this object's layout is exactly that of the wrapped
      // result.
      this.measureResult.placeChildren();
   }

   public final boolean getCanScrollForward() {
      return this.canScrollForward;
   }

   public final float getConsumedScroll() {
      return this.consumedScroll;
   }

   public final LazyListMeasuredItem getFirstVisibleItem() {
      return this.firstVisibleItem;
   }

   public final int getFirstVisibleItemScrollOffset() {
      return this.firstVisibleItemScrollOffset;
   }

   @Override
   public int getHeight() {
      // Size comes from the wrapped result, not from the viewport offsets stored here.
      return this.measureResult.getHeight();
   }

   @Override
   public int getWidth() {
      return this.measureResult.getWidth();
   }

   @Override
   public Map<AlignmentLine, Integer> getAlignmentLines() {
      return this.measureResult.getAlignmentLines();
   }
}
