package unnamed

/**
 * material's ripple alphas under a renamed name: lightAlpha is a light theme's high-contrast set (for light
 * content), darkAlpha its low-contrast set, defaultAlpha the dark theme's set.
 */
object RippleAlphas {
    private val light = RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)
    private val dark = RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f)
    private val default = RippleAlpha(0.08f, 0.12f, 0.04f, 0.10f)

    @JvmStatic fun lightAlpha() = light

    @JvmStatic fun darkAlpha() = dark

    @JvmStatic fun defaultAlpha() = default
}
