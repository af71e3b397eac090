package unnamed

import androidx.compose.ui.input.key.KeyEventType

/** ui's KeyEventType (a value class) under a renamed name, for Java callers: its values boxed. */
class KeyEventTypes private constructor() {
    companion object {
        val KeyDown: Any = KeyEventType.KeyDown

        @JvmStatic fun isSame(type: Any, other: Any) = type == other
    }
}
