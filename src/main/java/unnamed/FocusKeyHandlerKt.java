/*
 * Adds a preview key handler to a modifier. On key-down, key codes 19 to 22 ask the FocusManager
 * to move focus up, down, left or right and return its result. Code 23 shows the state's keyboard
 * controller when there is one and reports the event handled. Every other case returns false and
 * leaves the event to propagate.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.InputDevice;
import android.view.KeyEvent;
import androidx.compose.ui.Modifier;

public final class FocusKeyHandlerKt {
  public static final Modifier createKeyHandler(final Modifier modifier, final TextFieldInputState state, final FocusManager focusManager) {
    Intrinsics.checkNotNullParameter(modifier, "<this>");
    Intrinsics.checkNotNullParameter(state, "state");
    Intrinsics.checkNotNullParameter(focusManager, "focusManager");

    // Moves focus on D-pad arrows and shows the keyboard on D-pad center.
    final class KeyHandler extends Lambda implements Function1 {
      final FocusManager focusManager;
      final TextFieldInputState state;

      public KeyHandler(final FocusManager focusManager, final TextFieldInputState state) {
        super(1);
        this.focusManager = focusManager;
        this.state = state;
      }

      @Override
      public Object invoke(final Object event) {
        // The Compose event is unwrapped to the native Android KeyEvent because the checks below
        // read its InputDevice.
        return handleKeyEvent(((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent());
      }

      public final Boolean handleKeyEvent(final KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        InputDevice device = keyEvent.getDevice();
        Boolean returnValue = false;
        // A missing device, or one that is both virtual and of keyboard type 2, returns false
        // before any key is inspected. A non-virtual device of that type, or a virtual one of any
        // other type, still reaches the key switch.
        if (device == null) {
          return returnValue;
        } else if (device.getKeyboardType() != 2 || !device.isVirtual()) {
          if (KeyEventTypes.isSame(KeyEventAccessors.getType(keyEvent), KeyEventTypes.Companion.getKeyDown())) {
            switch (KeyCodes.getNativeKeyCode(KeyEventAccessors.getKey(keyEvent))) {
            case 19:
              returnValue = focusManager.moveFocus(FocusDirection.Companion.getUp());
              break;
            case 20:
              returnValue = focusManager.moveFocus(FocusDirection.Companion.getDown());
              break;
            case 21:
              returnValue = focusManager.moveFocus(FocusDirection.Companion.getLeft());
              break;
            case 22:
              returnValue = focusManager.moveFocus(FocusDirection.Companion.getRight());
              break;
            case 23:
              KeyboardController keyboardController = state.getKeyboardController();
              if (keyboardController != null) {
                keyboardController.show();
              }

              // Reported as handled even when no keyboard controller exists, so the event is
              // consumed either way.
              returnValue = Boolean.TRUE;
            }
          }
        }

        return returnValue;
      }
    }
    // onPreviewKeyEvent runs the handler before focused children see the event, so a true result
    // stops them from receiving it.
    return KeyEventModifierKt.onPreviewKeyEvent(modifier, new KeyHandler(focusManager, state));
  }
}
