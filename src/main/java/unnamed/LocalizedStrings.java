/*
 * Declares two string lookups, each taking a locale, key and value.
 */
package unnamed;

import java.util.Locale;

public interface LocalizedStrings {
   String translate(Locale locale, String key, String value);

   String translateFallback(Locale locale, String key, String value);
}
