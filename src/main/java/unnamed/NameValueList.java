/*
 * Ordered list of name–value pairs that keeps duplicates, iterated in the order add was called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NameValueList implements ItemSequence<NameValue> {
    public final List<NameValue> entries = new ArrayList<>();

    public final void add(String name, Object value) {
        this.entries.add(new NameValue(name, value));
    }

    @Override
    public Iterator<NameValue> iterator() {
        return this.entries.iterator();
    }
}
