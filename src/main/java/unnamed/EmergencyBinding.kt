/*
 * Inflates emergency_frag and finds its description text, contact list and pull-to-refresh
 * container once, when the binding is built, so callers read these fields instead of searching the
 * view tree again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.qupworld.plush.R

/** The views of the emergency contacts (emergency_frag). */
class EmergencyBinding(private val root: View) : ViewBinding {
    /**
     * A layout that lacks any of these ids puts null into a non-null property, and the constructor
     * throws.
     */
    @JvmField val descriptionView: TextView = root.findViewById(R.id.descriptionView)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.refreshLayout)

    override fun getRoot() = root

    companion object {
        /**
         * Inflates with no parent and with attachToRoot false, so the caller adds the root to its
         * own container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = EmergencyBinding(inflater.inflate(R.layout.emergency_frag, null, false))
    }
}
