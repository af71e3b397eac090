/*
 * Static entry points that pass every call to StringUtilsBaseKt or StringUtilsPlatformKt, which do
 * the parsing, defaults and trimming. getDefaultInt and trimText go to the platform class, and the
 * rest go to the base class.
 */
package unnamed;

public final class StringUtilsKt {
    public static final int getDefaultInt() {
        return StringUtilsPlatformKt.getDefaultInt();
    }

    /**
     * Arguments go to the base class unchanged, so the handling of defaults, bounds and invalid
     * input is decided there.
     */
    public static final int parseIntOrDefault(String value, int defaultValue, int minValue, int maxValue) {
        return StringUtilsBaseKt.parseIntOrDefault(value, defaultValue, minValue, maxValue);
    }

    public static final long parseLongOrDefault(String value, long defaultValue, long minValue, long maxValue) {
        return StringUtilsBaseKt.parseLongOrDefault(value, defaultValue, minValue, maxValue);
    }

    public static final String trimText(String defaultValue) {
        return StringUtilsPlatformKt.trimText(defaultValue);
    }

    public static final String getStringOrDefault(String value, String defaultValue) {
        return StringUtilsBaseKt.getStringOrDefault(value, defaultValue);
    }

    public static final boolean parseBooleanOrDefault(String value, boolean defaultValue) {
        return StringUtilsBaseKt.parseBooleanOrDefault(value, defaultValue);
    }

    /**
     * mask and marker go to the base class's $default variant untouched, so this wrapper makes no
     * choice about defaults.
     */
    public static int parseIntOrDefault$default(String value, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return StringUtilsBaseKt.parseIntOrDefault$default(value, defaultValue, minValue, maxValue, mask, marker);
    }

    public static long parseLongOrDefault$default(String value, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return StringUtilsBaseKt.parseLongOrDefault$default(value, defaultValue, minValue, maxValue, mask, marker);
    }
}
