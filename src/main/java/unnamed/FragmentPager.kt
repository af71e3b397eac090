/*
 * Adapts createFragment to FragmentPagerAdapter, which resumes only the current page. It also
 * records each fragment that instantiateItem returns under its position, so getFragment can reach
 * a page that has already been shown.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** A pager of fragments made by createFragment, each kept by position once shown. */
abstract class FragmentPager<F : Fragment>(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = HashMap<Int, F>()

    abstract fun createFragment(position: Int): F

    override fun getItem(position: Int): Fragment = createFragment(position)

    /**
     * instantiateItem can return a fragment the manager already holds instead of a new one from
     * getItem. Recording its result keeps the map pointing at the live instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments[position] = it as F }

    /**
     * Returns null for a position not yet instantiated. Entries are never removed, so a page's
     * fragment stays in the map after it leaves view.
     */
    fun getFragment(position: Int): F? = fragments[position]
}
