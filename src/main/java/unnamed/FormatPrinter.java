/*
 * Printer built from FormatterSettings, with one printTo overload for a partial and one for an
 * instant with chronology, offset and zone. Each overload picks its route by the runtime type of
 * the Appendable it is given.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.ReadablePartial;

public class FormatPrinter implements Printer {

    public FormatPrinter(FormatterSettings settings) {
    }

    /**
     * Null settings give a null Printer instead of an exception, so callers of create must check
     * the result.
     */
    public static Printer create(FormatterSettings settings) {
        return settings == null ? null : new FormatPrinter(settings);
    }

    @Override
    public int estimatePrintedLength() {
        throw null;
    }

    @Override
    public void printTo(Appendable appendable, ReadablePartial instant, Locale locale) throws IOException {
        if (appendable instanceof StringBuffer) {
            StringBuffer stringBuffer = (StringBuffer) appendable;
            throw null;
        } else if (appendable instanceof Writer) {
            throw null;
        } else {
            // An Appendable that is neither a StringBuffer nor a Writer gets a fresh StringBuffer
            // whose initial capacity comes from estimatePrintedLength.
            new StringBuffer(estimatePrintedLength());
            throw null;
        }
    }

    @Override
    public void printTo(Appendable appendable, long instant, Chronology chronology, int displayOffset, Zone displayZone, Locale locale) throws IOException {
        if (appendable instanceof StringBuffer) {
            StringBuffer stringBuffer = (StringBuffer) appendable;
            throw null;
        } else if (appendable instanceof Writer) {
            throw null;
        } else {
            new StringBuffer(estimatePrintedLength());
            throw null;
        }
    }
}
