package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.ReadablePartial;

/** Prints a date-time field or a partial into an Appendable (Joda-Time's internal printer). */
public interface Printer {
    int estimatePrintedLength();

    void printTo(Appendable appendable, ReadablePartial partial, Locale locale) throws IOException;

    void printTo(Appendable appendable, long instant, Chronology chronology, int displayOffset, Zone displayZone,
            Locale locale) throws IOException;
}
