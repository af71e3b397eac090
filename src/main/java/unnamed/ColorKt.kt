package unnamed

import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

/** ui-graphics' colour functions under a renamed name, handing on to them: g is luminance, e compositeOver. */
object ColorKt {
    @JvmStatic fun luminance(color: Long) = Color.of(color).luminance()

    @JvmStatic fun g(color: Long) = luminance(color)

    @JvmStatic fun e(color: Long, background: Long) = Color.of(color).compositeOver(Color.of(background)).value.toLong()
}
