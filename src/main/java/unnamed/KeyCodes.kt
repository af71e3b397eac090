package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.nativeKeyCode

/** ui's Key accessors under a renamed name, for Java callers. */
object KeyCodes {
    @JvmStatic fun getNativeKeyCode(key: Any) = (key as Key).nativeKeyCode
}
