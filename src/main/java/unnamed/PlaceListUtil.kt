package unnamed

import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import com.qupworld.plush.R
import kotlin.Unit
import com.ralvalix.pegasus.ui.location.LocationPresenter

/** The location screens' lists: the saved-places strip and the address search. */
object PlaceListUtil {
    /** A button a place (its name, else address), then one adding a place when addShown. */
    @JvmStatic
    fun bindPlaces(container: LinearLayout, places: List<FeedDestination>, addShown: Boolean, onAdd: () -> Unit,
                   onPick: (FeedDestination) -> Unit) {
        container.removeAllViews()
        val context = container.context
        for (place in places) {
            container.addView(Button(context).apply { text = place.name ?: place.address; setOnClickListener { onPick(place) } })
        }
        if (addShown) container.addView(Button(context).apply { setText(R.string.add_place); setOnClickListener { onAdd() } })
    }

    /** Typing searches, the results show as a list, and tapping one picks it. */
    @JvmStatic
    fun bindSearch(search: EditText, list: ListView, presenter: LocationPresenter, owner: LifecycleOwner) {
        search.doAfterTextChanged { presenter.search(it.toString()) }
        presenter.results.observe(owner) { results ->
            list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, results.map { it.address })
            list.setOnItemClickListener { _, _, position, _ -> presenter.selectPlace(results[position], false) }
        }
    }
}
