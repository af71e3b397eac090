package unnamed;

/** The room a card's shadow takes around it, from the shadow size and corner radius. */
public final class ShadowPadding {
    /** The shadow reaches further below than to the sides. */
    public static final float SHADOW_MULTIPLIER = 1.5f;
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowPadding() {
    }

    /** With corner room, the corner arc's inset (1 - cos 45°)·radius is added. */
    public static float calculateVertical(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float shadow = maxShadowSize * SHADOW_MULTIPLIER;
        return addPaddingForCorners ? (float) (shadow + (1 - COS_45) * cornerRadius) : shadow;
    }

    public static float calculateHorizontal(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }
}
