/*
 * Backs a RecyclerView list of InboxItem rows that can be searched by subject and optionally shown
 * with checkboxes. The list on screen lives in notifications, while originalList holds the
 * unfiltered items once a filter has run. Adds and removals update both lists under a lock on the
 * adapter, so they stay in step while filtering runs off the main thread. The filter copies
 * originalList, matches subjects, and publishResults swaps the result in as the new visible list.
 * setNotifications clears originalList, so the next filter pass takes a fresh snapshot.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.qupworld.plush.R
import java.util.Locale

/**
 * showCheckbox is fixed per adapter and only passed to each ViewHolder for date formatting;
 * checkbox visibility instead follows selectionMode at bind time.
 */
class NotificationAdapter(private val showCheckbox: Boolean) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>(), Filterable {

    private var notifications: MutableList<InboxItem> = mutableListOf()
    /**
     * Stays null until the first filter pass after the list is set, then keeps the unfiltered items that adds and
     * removals are mirrored into.
     */
    private var originalList: MutableList<InboxItem>? = null
    private var selectionMode = false

    fun addNotification(index: Int, notification: InboxItem) {
        synchronized(this) {
            // The new item is placed in originalList right after the item that precedes it on
            // screen. With visible [A, C], original [A, B, C] and index 1, previous is A, so X
            // goes to original position 1, giving [A, X, B, C]; at index 0, previous is null and
            // indexOf gives -1, so it goes first.
            val previous = notifications.getOrNull(index - 1)
            notifications.add(index, notification)
            originalList?.let { it.add(it.indexOf(previous) + 1, notification) }
        }
    }

    fun addNotifications(notifications: List<InboxItem>) {
        synchronized(this) {
            this.notifications.addAll(notifications)
            originalList?.addAll(notifications)
        }
        notifyDataSetChanged()
    }

    fun getNotification(index: Int): InboxItem {
        return notifications[index]
    }

    /**
     * Only looks at the visible, possibly filtered, list, so checked items hidden by a search are
     * not returned.
     */
    fun getCheckedNotifications(): List<InboxItem> {
        return notifications.filter { it.isChecked }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
                val filteredResults = FilterResults()

                // The snapshot is taken under the adapter lock and copied, so matching can run
                // without the lock while the UI thread adds or removes items.
                val source: ArrayList<InboxItem> = synchronized(this@NotificationAdapter) {
                    if (originalList == null) {
                        originalList = ArrayList(notifications)
                    }
                    ArrayList<InboxItem>(originalList!!)
                }

                // An empty query returns every unfiltered item.
                if (constraint.isEmpty()) {
                    filteredResults.values = source
                    filteredResults.count = source.size
                } else {
                    // Matching is a case-insensitive substring test on subject, so "pay" matches
                    // "Payment due"; items with a null subject never match.
                    val searchStr = constraint.toString().lowercase(Locale.US)
                    val fList: MutableList<InboxItem> = ArrayList<InboxItem>()

                    for (hz in source) {
                        if (hz.subject?.lowercase(Locale.US)?.contains(searchStr) == true) {
                            fList.add(hz)
                        }
                    }

                    filteredResults.values = fList
                    filteredResults.count = fList.size
                }
                return filteredResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                synchronized(this@NotificationAdapter) {
                    // The filtered list replaces notifications, while originalList keeps the full
                    // set for later queries.
                    notifications = results?.values as MutableList<InboxItem>
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = notifications.size

    val isSelectionMode: Boolean
        get() = selectionMode

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(notifications[position])
        // Both branches set visibility because recycled holders keep the state of the row they
        // last showed.
        if (selectionMode) {
            showCheckboxes(holder)
        } else {
            hideCheckboxes(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, showCheckbox)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeNotification(notification: InboxItem) {
        synchronized(this) {
            notifications.remove(notification)
            originalList?.remove(notification)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNotifications(notifications: MutableList<InboxItem>) {
        synchronized(this) {
            // The caller's list object itself is kept, so later adds and removals change that
            // list.
            this.notifications = notifications
            // Clearing originalList makes the next filter pass snapshot the new list.
            originalList = null
        }
        notifyDataSetChanged()
    }

    /**
     * Does not rebind rows; visible checkboxes only change when rows are bound again.
     */
    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    fun showCheckboxes(holder: ViewHolder) {
        holder.binding.arrowIcon.visibility = View.GONE
        holder.binding.checkBox.visibility = View.VISIBLE
    }

    fun hideCheckboxes(holder: ViewHolder) {
        holder.binding.arrowIcon.visibility = View.VISIBLE
        holder.binding.checkBox.visibility = View.GONE
    }

    class ViewHolder(
        val binding: NotificationItemBinding,
        private val showCheckbox: Boolean
    ) : BaseViewHolder(binding.root) {

        override fun bind(`object`: Any) {
            if (`object` is InboxItem) {
                binding.subjectText.text = `object`.subject
                // createdDate is required here; a null date throws.
                binding.dateText.text =
                    TimeFormatter.format(TimeFormatter.parse(`object`.createdDate!!), showCheckbox)
                binding.statusIcon.setImageResource(
                    if (`object`.isRead) R.drawable.ic_notification_read else R.drawable.ic_notification_unread
                )
                binding.checkBox.isChecked = `object`.isChecked
            }
        }
    }
}
