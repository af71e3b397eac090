package unnamed

/** ui-text's LocaleList under a renamed name: text locales in order of preference. */
open class TextLocaleList(val localeList: List<TextLocale>) {
    override fun equals(other: Any?) = other is TextLocaleList && other.localeList == localeList

    override fun hashCode() = localeList.hashCode()

    override fun toString() = localeList.toString()
}
