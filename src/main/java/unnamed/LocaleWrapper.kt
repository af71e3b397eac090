package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the language stored under "language" in the named preferences to a context. */
class LocaleWrapper {
    companion object {
        fun wrapContext(context: Context, prefsName: String): Context {
            val language = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("language", null)
            if (language.isNullOrEmpty()) return context
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }
    }
}
