/*
 * Abstract handle for a focused item in a keyed selection list, with a priority value. empty()
 * returns an inert instance that never has a focused item, ignores clear and focus calls, and
 * reports priority -1.
 */
package unnamed;

import androidx.recyclerview.selection.ItemDetailsLookup;

public abstract class ObserverHandle<K> {

  public static <K> ObserverHandle<K> empty() {
    return new ObserverHandle<K>() {
      @Override
      public boolean hasFocusedItem() {
        return false;
      }

      @Override
      public void clearFocus() {
        // Empty.
      }

      @Override
      public void focusItem(final ItemDetailsLookup.ItemDetails<K> item) {
        // Empty.
      }

      @Override
      public int getPriority() {
        return -1;
      }
    };
  }

  public abstract boolean hasFocusedItem();

  public abstract void clearFocus();

  public abstract void focusItem(final ItemDetailsLookup.ItemDetails<K> item);

  public abstract int getPriority();
}
