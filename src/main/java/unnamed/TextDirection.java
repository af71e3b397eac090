/*
 * Wraps a text-direction code as an int and gives the five known codes through the shared static
 * Companion instance, whose getters each return a fixed number.
 */
package unnamed;

/** ui-text's TextDirection (an int value class) under a renamed name: Ltr 1, Rtl 2, Content 3, ContentOrLtr 4, ContentOrRtl 5. */
public final class TextDirection {
    public static final Companion Companion = new Companion();
    private final int value;

    public TextDirection(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Compares the raw codes, so isEqual(Companion.getRtl(), 2) is true because getRtl returns 2.
     */
    public static boolean isEqual(int direction, int other) {
        return direction == other;
    }

    /**
     * Callers reach the codes through the static Companion field rather than through constants.
     */
    public static final class Companion {
        public int getLtr() {
            return 1;
        }

        public int getRtl() {
            return 2;
        }

        public int getContent() {
            return 3;
        }

        public int getContentOrLtr() {
            return 4;
        }

        public int getContentOrRtl() {
            return 5;
        }
    }
}
