/*
 * Static helpers over a keyboard-type int: equality, hash and a name lookup, with Text as the
 * companion's value.
 */
package unnamed;

/** ui-text's KeyboardType (an int value class) under a renamed name: Text 1 up to NumberPassword 8. */
public final class KeyboardType {
    public static final Companion Companion = new Companion();
    private static final String[] NAMES = {"Text", "Ascii", "Number", "Phone", "Uri", "Email", "Password", "NumberPassword"};

    public static boolean isEqual(int value, int other) {
        return value == other;
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    public static String asString(int value) {
        // Values start at 1, so value 3 maps to NAMES[2], "Number". Both 0 and 9 give "Invalid".
        return value >= 1 && value <= NAMES.length ? NAMES[value - 1] : "Invalid";
    }

    public static final class Companion {
        public int getText() {
            return 1;
        }
    }
}
