/*
 * Binds places_frag with the pull-to-refresh layout as its root, and finds the list inside it
 * once, when the binding is made.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.qupworld.plush.R

/** The views of places_frag: the saved places' list under a pull to refresh. */
class SavedPlacesBinding(@JvmField val swipeRefresh: SwipeRefreshLayout) : ViewBinding {
    @JvmField val recyclerView: RecyclerView = swipeRefresh.findViewById(R.id.recyclerView)

    override fun getRoot() = swipeRefresh

    companion object {
        /**
         * The cast requires the root of places_frag to be a SwipeRefreshLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = SavedPlacesBinding(inflater.inflate(R.layout.places_frag, null, false) as SwipeRefreshLayout)
    }
}
