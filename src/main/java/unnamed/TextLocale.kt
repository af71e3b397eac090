package unnamed

/** ui-text's Locale under a renamed name: a text locale over a platform locale. */
data class TextLocale(val platformLocale: LocaleHandle)
