package unnamed

/** ui-text's LocaleList under another renamed name (TextLocaleList holds its members). */
class LocaleList2(localeList: List<TextLocale>) : TextLocaleList(localeList)
