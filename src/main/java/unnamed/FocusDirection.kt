package unnamed

import androidx.compose.ui.focus.FocusDirection as UiFocusDirection

/** ui's FocusDirection (a value class) under a renamed name, for Java callers: its values boxed. */
class FocusDirection private constructor() {
    companion object {
        val Up: Any = UiFocusDirection.Up
        val Down: Any = UiFocusDirection.Down
        val Left: Any = UiFocusDirection.Left
        val Right: Any = UiFocusDirection.Right
    }
}
