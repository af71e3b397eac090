package unnamed;

/** ui-text's platform locale delegate under a renamed name. */
public interface LocaleDelegate {
    TextLocaleList getLocaleList();

    LocaleHandle createLocale(String languageTag);
}
