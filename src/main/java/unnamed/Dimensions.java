package unnamed;

/** Dp values as floats. */
public final class Dimensions {
    private Dimensions() {
    }

    public static float dp(int value) {
        return value;
    }
}
