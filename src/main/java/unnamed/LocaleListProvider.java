/*
 * Turns the platform's default locale list into a TextLocaleList and creates single locales from
 * language tags, wrapping each Locale in a JavaLocaleWrapper. The converted list is cached and
 * rebuilt only when LocaleList.getDefault() hands back a different object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleListProvider implements LocaleDelegate {
    /**
     * Cached result, valid only while lastLocaleList is the same object as the current platform
     * default.
     */
    public TextLocaleList cachedLocaleList;
    public LocaleList lastLocaleList;
    public final LockObject lock = LockFactory.create();

    @Override
    public TextLocaleList getLocaleList() {
        LocaleList platformLocaleList = LocaleList.getDefault();
        Intrinsics.checkNotNullExpressionValue(platformLocaleList, "getDefault()");

        // Both cache fields are read and written under the lock, so a caller never pairs a new
        // platform list with an old converted one.
        synchronized (lock) {
            TextLocaleList cached = this.cachedLocaleList;
            // The check is by identity, not by equal contents: a new LocaleList object with the
            // same locales still forces a rebuild.
            if (cached != null && platformLocaleList == lastLocaleList) {
                return cached;
            }

            int platformLocaleListSize = platformLocaleList.size();
            ArrayList<TextLocale> localeList = new ArrayList<>(platformLocaleListSize);
            for (int i = 0; i < platformLocaleListSize; i++) {
                Locale locale = platformLocaleList.get(i);
                Intrinsics.checkNotNullExpressionValue(locale, "platformLocaleList[position]");
                localeList.add(new TextLocale(new JavaLocaleWrapper(locale)));
            }
            TextLocaleList newLocaleList = new TextLocaleList(localeList);
            // Both fields are set together, so the next call with the same platform object returns
            // newLocaleList without converting again.
            lastLocaleList = platformLocaleList;
            cachedLocaleList = newLocaleList;

            return newLocaleList;
        }
    }

    @Override
    public LocaleHandle createLocale(String languageTag) {
        Intrinsics.checkNotNullParameter(languageTag, "languageTag");

        Locale platformLocale = Locale.forLanguageTag(languageTag);
        Intrinsics.checkNotNullExpressionValue(platformLocale, "forLanguageTag(languageTag)");

        return new JavaLocaleWrapper(platformLocale);
    }
}
