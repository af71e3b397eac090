package unnamed

import android.annotation.SuppressLint
import android.webkit.WebView
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** Helpers of the app's views. */
object AppExtensions {
    /** A phone number in the international form (+1 202-555-0100); one that doesn't parse stays as given. */
    @JvmStatic
    fun formatPhoneNumber(number: String?): String = try {
        PhoneNumberUtil.getInstance().run { format(parse(number, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }
    } catch (e: Exception) {
        number.orEmpty()
    }

    /** A WebView that runs the pages' scripts and keeps their storage. */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}
