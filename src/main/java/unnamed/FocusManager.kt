package unnamed

import androidx.compose.ui.focus.FocusDirection as UiFocusDirection
import androidx.compose.ui.focus.FocusManager as UiFocusManager

/** ui's FocusManager under a renamed name, for Java callers: hands moves on to the given focus manager. */
class FocusManager(private val manager: UiFocusManager) {
    /** Moves focus in [direction] (a FocusDirection value); true when focus moved. */
    fun moveFocus(direction: Any) = manager.moveFocus(direction as UiFocusDirection)
}
