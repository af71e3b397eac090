package unnamed;

/** ui-text's KeyboardCapitalization (an int value class) under a renamed name: None 0, Characters 1, Words 2, Sentences 3. */
public final class KeyboardCapitalization {
    public static final Companion Companion = new Companion();
    private static final String[] NAMES = {"None", "Characters", "Words", "Sentences"};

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
        public int getNone() {
            return 0;
        }
    }
}
