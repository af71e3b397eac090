/*
 * Shared zoom defaults: a RangeSpec built from 1, 50 and 0.001, and a padding of 4 dp that can
 * also be read through the Instance singleton.
 */
package unnamed;

public final class ZoomDefaults
{
    public static final RangeSpec<Float> ZoomRange = new RangeSpec<Float>(1.0f, 50.0F, 0.001f);
    public static final float DefaultPadding = Dimensions.dp(4);
    public static final ZoomDefaults Instance = new ZoomDefaults();

    private ZoomDefaults() { }

    public final float getDefaultPadding() {
        return ZoomDefaults.DefaultPadding;
    }

}
