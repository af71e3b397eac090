package unnamed;

/** String checks. */
public final class Strings {
    private Strings() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(String str) {
        return com.google.common.base.Strings.isNullOrEmpty(str);
    }
}
