package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/**
 * material's ContentAlpha under a renamed name: d is the medium-emphasis alpha, 0.74 where the content colour
 * contrasts little with its theme (light content on a light theme, dark on a dark one), else 0.60.
 */
object ContentAlpha {
    @OptIn(InternalComposeApi::class)
    fun d(composer: Composer, changed: Int): Float {
        val light = composer.consume(ColorsKt.LocalColors)?.isLight ?: true
        val contentLuminance = ColorKt.luminance(composer.consume(ContentColorKt.getLocalContentColor()).w())
        return if (light == contentLuminance > 0.5f) 0.74f else 0.60f
    }
}
