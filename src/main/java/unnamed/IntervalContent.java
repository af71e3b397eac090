package unnamed;

import kotlin.jvm.functions.Function1;

/** foundation's LazyLayoutIntervalContent under a renamed name: an interval's item keys by local index, or null for default keys. */
public interface IntervalContent {
    Function1<Integer, Object> getKey();
}
