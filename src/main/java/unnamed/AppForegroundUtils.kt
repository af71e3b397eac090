package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** Device helpers: the device id stands in for an IMEI the app cannot read. */
object AppForegroundUtils {
    /** Whether the app has been granted the permission. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether the app's process is in the foreground (the passenger sees it). */
    @JvmStatic
    fun isForeground(context: Context) = context.getSystemService(ActivityManager::class.java)?.runningAppProcesses
        ?.any { it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND } == true

    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

    /** Every region that libphonenumber knows, by name, and the same grouped by calling code. */
    @JvmStatic
    fun getCountries(context: Context): Pair<List<Country>, Map<Int, List<Country>>> {
        val util = PhoneNumberUtil.getInstance()
        val countries = util.supportedRegions.map { region ->
            val code = util.getCountryCodeForRegion(region)
            Country(Locale("", region).getDisplayCountry(Locale.US), code, if (util.getRegionCodeForCountryCode(code) == region) 0 else 1)
        }.sortedBy { it.mName }
        return countries to countries.groupBy { it.mCountryCode }
    }

    /** The device's region, as its locale gives it. */
    @JvmStatic
    fun getRegionCode(context: Context): String = context.resources.configuration.locales[0].country
}
