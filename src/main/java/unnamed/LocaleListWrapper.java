/*
 * Adapts a platform LocaleList to LocaleListInterface, passing every query straight to the wrapped
 * list. Equality and hash code also come from that list, so two wrappers around equal lists
 * compare equal.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {

    public final LocaleList localeList;

    public LocaleListWrapper(final Object localeList) {
        // Takes Object so callers need no LocaleList type; any other object fails here with
        // ClassCastException.
        this.localeList = (LocaleList)localeList;
    }

    @Override
    public String getLanguageTags() {
        return localeList.toLanguageTags();
    }

    @Override
    public Object getWrapped() {
        return localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares against the other's wrapped object, so any LocaleListInterface wrapping an
        // equal LocaleList counts as equal.
        if (!(obj instanceof LocaleListInterface)) {
            return false;
        }
        return localeList.equals(((LocaleListInterface)obj).getWrapped());
    }

    @Override
    public Locale get(final int index) {
        return localeList.get(index);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public int size() {
        return localeList.size();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
