/*
 * Ripple theme contract, plus shared defaults that choose the ripple alpha and color from the
 * content color's luminance and from whether the theme is light.
 */
package unnamed;

public interface RippleTheme {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    long defaultColor_WaAFU9c(Options2 composer, int i);

    RippleAlpha rippleAlpha(Options2 composer, int i);

    public static final class Defaults {

        private Defaults() {}

        public final RippleAlpha alphaForLuminance(long contentColor, boolean lightTheme) {
            if (!lightTheme) return RippleAlphas.defaultAlpha();
            return ColorKt.luminance(contentColor) > 0.5d ? RippleAlphas.lightAlpha() : RippleAlphas.darkAlpha();
        }

        public final long defaultColorFor(long contentColor, boolean lightTheme) {
            float luminance = ColorKt.luminance(contentColor);
            // Only dark content in a dark theme is replaced: luminance 0.2 with lightTheme false
            // gives white, while 0.7, or any light theme, keeps contentColor.
            return !lightTheme && luminance < 0.5d ? ColorUtil.Companion.getWhite() : contentColor;
        }

        public static final Defaults INSTANCE = new Defaults();
    }
}
