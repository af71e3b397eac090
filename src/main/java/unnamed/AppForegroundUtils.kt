package unnamed

import android.content.Context
import android.provider.Settings

/** Device helpers: the device id stands in for an IMEI the app cannot read. */
object AppForegroundUtils {
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
}
