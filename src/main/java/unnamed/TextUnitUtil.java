package unnamed;

/** ui-unit's TextUnit functions under a renamed name. */
public final class TextUnitUtil {
    public static boolean isUnspecified(long textUnit) {
        return (textUnit & UnitUtil.TYPE_MASK) == 0;
    }
}
