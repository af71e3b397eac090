package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * kotlinx-coroutines' typed system-property readers (SystemPropsKt) under the names StringUtilsKt
 * calls: the value is read from the system property named by the first argument, the default
 * when it is unset; an unparsable or out-of-range value throws IllegalStateException.
 */
public final class StringUtilsBaseKt {
    private StringUtilsBaseKt() {
    }

    public static int parseIntOrDefault(String propertyName, int defaultValue, int minValue, int maxValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, minValue, maxValue);
    }

    public static long parseLongOrDefault(String propertyName, long defaultValue, long minValue, long maxValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, minValue, maxValue);
    }

    public static String getStringOrDefault(String propertyName, String defaultValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue);
    }

    public static boolean parseBooleanOrDefault(String propertyName, boolean defaultValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue);
    }

    /** Bit 4 of the mask leaves minValue at 1, bit 8 maxValue at Integer.MAX_VALUE. */
    public static int parseIntOrDefault$default(String propertyName, int defaultValue, int minValue, int maxValue,
            int mask, Object marker) {
        return parseIntOrDefault(propertyName, defaultValue, (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /** Bit 4 of the mask leaves minValue at 1, bit 8 maxValue at Long.MAX_VALUE. */
    public static long parseLongOrDefault$default(String propertyName, long defaultValue, long minValue,
            long maxValue, int mask, Object marker) {
        return parseLongOrDefault(propertyName, defaultValue, (mask & 4) != 0 ? 1L : minValue,
                (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }
}
