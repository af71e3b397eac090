/*
 * Keeps a list of items of any type and tells RecyclerView about each change; subclasses create
 * the BaseViewHolder rows, and onBindViewHolder hands each row the item at its position to bind.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list adapter over the items it is given; each row binds its item. */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    protected final List<Object> items = new ArrayList<>();

    public Object getItem(int position) {
        return items.get(position);
    }

    public void setItems(Collection<?> newItems) {
        items.clear();
        // A null collection leaves the list empty instead of failing.
        if (newItems != null) items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void insertItem(int position, Object item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItems(Collection<?> removed) {
        // Every item equal to one in removed goes, duplicates included; the whole list is then
        // redrawn because the removed positions are not tracked.
        items.removeAll(removed);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
