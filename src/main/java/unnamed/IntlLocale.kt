@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.text.intl.AndroidLocale

// Converts a Compose locale to a java.util.Locale
fun androidx.compose.ui.text.intl.Locale.toLocale(): java.util.Locale {
    // Throws ClassCastException when the platform locale is not an AndroidLocale.
    return (this.platformLocale as AndroidLocale).javaLocale
}
