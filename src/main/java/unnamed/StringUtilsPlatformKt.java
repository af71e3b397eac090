package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/** kotlinx-coroutines' JVM system-property helpers (SystemPropsKt) under the names StringUtilsKt calls. */
public final class StringUtilsPlatformKt {
    private StringUtilsPlatformKt() {
    }

    /** The number of available processors. */
    public static int getDefaultInt() {
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }

    /** The system property of that name, or null. */
    public static String trimText(String propertyName) {
        return SystemPropsKt.systemProp(propertyName);
    }
}
