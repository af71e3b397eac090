package unnamed;

/** foundation's text-field state under a renamed name, with the member FocusKeyHandlerKt reads. */
public interface TextFieldInputState {
    KeyboardController getKeyboardController();
}
