package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Helpers of the screens that notifications open. */
object NotificationFlags {
    val instance: NotificationFlags
        get() = this

    /** Puts the fragment into the container. */
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        manager.beginTransaction().add(containerId, fragment).commit()
    }
}
