package unnamed;

/** ui's PointerType (an int value class) under a renamed name: Unknown 0, Touch 1, Mouse 2, Stylus 3, Eraser 4. */
public final class PointerKind {
    public static final Companion Companion = new Companion();

    public static boolean isEqual(int type, int other) {
        return type == other;
    }

    public static final class Companion {
        public int getTouch() {
            return 1;
        }
    }
}
