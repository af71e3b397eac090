package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp as UnitDp

/** foundation's alignment-line padding under a renamed name. */
object AlignmentLineOffsetKt {
    /**
     * Measures the content, then pads it along the line's axis so that the line lies [before] from the start
     * and [after] from the end (an Unspecified side is left to the other), within the constraints.
     */
    @JvmStatic fun measure(scope: MeasureScope, line: AlignmentLine, before: Float, after: Float, measurable: Measurable, constraints: Long): MeasureResult {
        val limits = Constraints(constraints)
        val horizontal = line is HorizontalAlignmentLine
        val placeable = measurable.measure(if (horizontal) limits.copy(minHeight = 0) else limits.copy(minWidth = 0))
        val position = placeable[line].let { if (it != AlignmentLine.Unspecified) it else 0 }
        val size = if (horizontal) placeable.height else placeable.width
        val room = (if (horizontal) limits.maxHeight else limits.maxWidth) - size
        val beforeSet = !before.isNaN()
        val padBefore = ((if (beforeSet) with(scope) { UnitDp(before).roundToPx() } else 0) - position).coerceIn(0, room)
        val padAfter = ((if (after.isNaN()) 0 else with(scope) { UnitDp(after).roundToPx() }) - size + position).coerceIn(0, room - padBefore)
        val width = if (horizontal) placeable.width else maxOf(padBefore + size + padAfter, limits.minWidth)
        val height = if (horizontal) maxOf(padBefore + size + padAfter, limits.minHeight) else placeable.height
        return scope.layout(width, height) {
            val offset = if (beforeSet) padBefore else (if (horizontal) height else width) - padAfter - size
            placeable.placeRelative(if (horizontal) 0 else offset, if (horizontal) offset else 0)
        }
    }
}
