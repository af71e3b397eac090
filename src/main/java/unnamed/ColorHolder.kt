package unnamed

import androidx.compose.ui.graphics.Brush

/**
 * ui-text's TextForegroundStyle under a renamed name: a span's text colour (from makes one from a colour, so
 * there is no brush); merging keeps this one where the other is unspecified.
 */
data class ColorHolder(val color: Long) {
    val alpha get() = Color.of(color).alpha

    val brush: Brush? get() = null

    fun merge(other: ColorHolder) = if (other.color != Color.Unspecified) other else this

    companion object {
        fun from(color: Long) = ColorHolder(color)
    }
}
