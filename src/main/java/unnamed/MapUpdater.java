/*
 * Callback that fills one map of float values from another, given a starting key.
 */
package unnamed;

import java.util.Map;

public interface MapUpdater<T> {
    void update(T start, Map<T, Float> toUpdate, Map<T, Float> copyFrom);
}
