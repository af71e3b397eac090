package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Applies the passenger's language, as AppDataManager.setLanguage keeps it in the app's database (by name), to a context. The
 * database is read when the context's resources are first asked for: an application's base context is wrapped before
 * the application is attached, and no database opens before that.
 */
class LocaleWrapper {
    companion object {
        fun wrapContext(context: Context, databaseName: String): Context = object : ContextWrapper(context) {
            private val localized by lazy { localize(context, databaseName) }
            override fun getResources(): Resources = localized.resources
        }

        private fun localize(context: Context, databaseName: String): Context {
            val database = AppDatabase(context, databaseName)
            val language = try { SettingsStore.getLocale(database.getDatabase()) } finally { database.close() }
            if (language.isNullOrEmpty()) return context
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }
    }
}
