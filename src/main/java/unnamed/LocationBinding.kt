/*
 * Inflates location_frag and resolves its five views once, in the constructor, into fields that
 * Java callers read directly. getRoot hands back the inflated view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.qupworld.lib.ui.TextView
import com.qupworld.plush.R

/** The views of location_frag: the saved-places strip and the pager. */
class LocationBinding(private val root: View) : ViewBinding {
    /**
     * These fields have non-null types, so a layout missing one of these ids fails at construction
     * rather than on first use.
     */
    @JvmField val flPlaceContainer: View = root.findViewById(R.id.flPlaceContainer)
    @JvmField val listPlaceDestination: LinearLayout = root.findViewById(R.id.list_place_destination)
    @JvmField val tvEditPlace: TextView = root.findViewById(R.id.tvEditPlace)
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    @JvmField val viewPager: ViewPager = root.findViewById(R.id.viewPager)

    override fun getRoot(): View = root

    companion object {
        /**
         * Inflated without a parent, so the caller attaches the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = LocationBinding(inflater.inflate(R.layout.location_frag, null, false))
    }
}
