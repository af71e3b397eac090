package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qupworld.plush.R
import kotlin.Unit

/**
 * The saved places' rows: tapping one edits it (or, for the last entry, which has neither type nor name, adds a
 * place); while editable, a saved place shows its delete button.
 */
class PlacesAdapter(
    private val places: List<FeedDestination>, private val onAdd: () -> Unit,
    private val onDelete: (FeedDestination) -> Unit, private val onEdit: (FeedDestination) -> Unit,
) : RecyclerView.Adapter<PlacesAdapter.Holder>() {
    var isEditable = false

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.place_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val place = places[position]
        val view = holder.itemView
        val adding = place.type == null && place.name == null
        view.findViewById<TextView>(R.id.tvName).text = if (adding) view.context.getString(R.string.add_place) else place.name
        view.findViewById<TextView>(R.id.tvAddress).text = place.address
        view.setOnClickListener { if (adding) onAdd() else onEdit(place) }
        view.findViewById<View>(R.id.btnDelete).apply {
            visibility = if (isEditable && place.id != null) View.VISIBLE else View.GONE
            setOnClickListener { onDelete(place) }
        }
    }
}
