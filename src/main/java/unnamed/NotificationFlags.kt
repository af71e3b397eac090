package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment helpers of the screens that a notification can open. */
object NotificationFlags {
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        manager.beginTransaction().add(containerId, fragment).commit()
    }
}
