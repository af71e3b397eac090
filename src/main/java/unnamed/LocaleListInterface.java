package unnamed;

import java.util.Locale;

/** androidx.core's LocaleListInterface under a renamed name, with the members LocaleListWrapper gives. */
public interface LocaleListInterface {
    String getLanguageTags();

    Object getWrapped();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
