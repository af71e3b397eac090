package unnamed

/** ui-text's AndroidLocale under a renamed name: a java.util.Locale as a platform locale. */
data class JavaLocaleWrapper(val javaLocale: java.util.Locale) : LocaleHandle
