package unnamed

import android.os.Build

/** The device's system version and maker, as sent with a sign-in. */
class DeviceInfo {
    fun osVersion(): String = Build.VERSION.RELEASE ?: ""
    fun manufacturer(): String = Build.MANUFACTURER ?: ""

    companion object {
        val instance = DeviceInfo()
    }
}
