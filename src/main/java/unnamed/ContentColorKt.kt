package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color as GraphicsColor

/** material's LocalContentColor under a renamed name: the preferred colour for content (black unless provided). */
object ContentColorKt {
    private val LocalContentColor = compositionLocalOf { Color.i(GraphicsColor.Black.value.toLong()) }

    @JvmStatic fun getLocalContentColor(): ProvidableCompositionLocal<Color> = LocalContentColor
}
