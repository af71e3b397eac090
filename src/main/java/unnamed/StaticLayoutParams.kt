package unnamed

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

/** ui-text's StaticLayoutParams under a renamed name: what a static layout is built from. */
class StaticLayoutParams(
    val text: CharSequence, val start: Int, val end: Int, val paint: TextPaint, val width: Int,
    val textDir: TextDirectionHeuristic, val alignment: Layout.Alignment, val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?, val ellipsizedWidth: Int, val lineSpacingMultiplier: Float,
    val lineSpacingExtra: Float, val breakStrategy: Int, val addLastLineLineSpacing: Boolean,
    val includePadding: Boolean, val hyphenationFrequency: Int, val justificationMode: Int,
    val leftPaddings: Int, val rightPaddings: Int, val leftIndents: IntArray?, val rightIndents: IntArray?,
)
