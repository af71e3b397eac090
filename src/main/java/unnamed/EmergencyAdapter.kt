/*
 * Lists emergency contacts in a recycler view. clear and addAll change the shared items list. Each
 * row binds one contact's name and phone and calls onItemClick with that contact when tapped.
 */
package unnamed

import kotlin.Unit
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.qupworld.plush.R

/** The emergency contacts, a row each (name and phone); a row's click hands its contact on. */
class EmergencyAdapter(private val onItemClick: (EmergencyContact) -> Unit) : BaseRecyclerAdapter() {
    fun clear() = items.clear()

    fun addAll(contacts: List<EmergencyContact>) = items.addAll(contacts)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        object : BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.emergency_item, parent, false)) {
            override fun bind(item: Any) {
                // Items are cast to EmergencyContact, so any other kind of item in items throws
                // ClassCastException here.
                val contact = item as EmergencyContact
                itemView.findViewById<TextView>(R.id.tvName).text = contact.name
                itemView.findViewById<TextView>(R.id.tvPhone).text = contact.phone
                itemView.setOnClickListener { onItemClick(contact) }
            }
        }
}
