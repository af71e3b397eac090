package unnamed;

/** ui-text's ImeAction (an int value class) under a renamed name: None 0, Default 1, then Go up to Done 7. */
public final class ImeAction {
    public static final Companion Companion = new Companion();
    private static final String[] NAMES = {"None", "Default", "Go", "Search", "Send", "Previous", "Next", "Done"};

    public static boolean isEqual(int value, int other) {
        return value == other;
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    public static String asString(int value) {
        return value >= 0 && value < NAMES.length ? NAMES[value] : "Invalid";
    }

    public static final class Companion {
        public int getDefault() {
            return 1;
        }
    }
}
