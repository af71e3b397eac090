package unnamed

import android.app.PendingIntent
import android.os.Build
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

    /** The notifications' pending intents: a newer intent's extras replace the older's; immutable from API 23. */
    @JvmStatic
    fun flags(): Int = PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0
}
