package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/** ui's key-event accessors under a renamed name, for Java callers: a native event's type and key, boxed. */
object KeyEventAccessors {
    @JvmStatic fun getType(event: android.view.KeyEvent): Any = KeyEvent(event).type

    @JvmStatic fun getKey(event: android.view.KeyEvent): Any = KeyEvent(event).key
}
