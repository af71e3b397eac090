package unnamed;

/** ui's SoftwareKeyboardController under a renamed name, with the member FocusKeyHandlerKt calls. */
public interface KeyboardController {
    void show();
}
