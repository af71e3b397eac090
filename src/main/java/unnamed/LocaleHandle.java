package unnamed;

/** ui-text's PlatformLocale under a renamed name: a platform locale behind a text locale. */
public interface LocaleHandle {
}
