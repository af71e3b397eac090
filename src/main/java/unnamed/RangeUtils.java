package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin's range functions under a renamed name: hands on to them. */
public final class RangeUtils {
    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
