package unnamed;

import org.joda.time.DateTimeZone;

/** A Joda-Time zone as the printers take it. */
public abstract class Zone extends DateTimeZone {
    protected Zone(String id) {
        super(id);
    }
}
