package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** material's colour functions under a renamed name: a is contentColorFor (Unspecified for a colour not in the theme); LocalColors holds the theme's colours. */
object ColorsKt {
    @JvmField val LocalColors = staticCompositionLocalOf<Colors?> { null }

    @JvmStatic fun a(colors: Colors, background: Long) = colors.contentColorFor(background)
}
