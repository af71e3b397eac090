package unnamed;

/**
 * Every callback only checks its arguments, so subclasses override just the events they need.
 * onFailure leaves the response unchecked, unlike onOpen.
 */
public abstract class SocketEventListener {
    public void onClosing(w68 webSocket, int code, String reason) {
        wc3.j(webSocket, "webSocket");
        wc3.j(reason, "reason");
    }

    public void onClosed(w68 webSocket, int code, String reason) {
        wc3.j(webSocket, "webSocket");
        wc3.j(reason, "reason");
    }

    public void onFailure(w68 webSocket, Throwable t, of6 response) {
        wc3.j(webSocket, "webSocket");
        wc3.j(t, "t");
    }

    public void onMessageBytes(w68 webSocket, q30 bytes) {
        wc3.j(webSocket, "webSocket");
        wc3.j(bytes, "bytes");
    }

    public void onMessageText(w68 webSocket, String text) {
        wc3.j(webSocket, "webSocket");
        wc3.j(text, "text");
    }

    public void onOpen(w68 webSocket, of6 response) {
        wc3.j(webSocket, "webSocket");
        wc3.j(response, "response");
    }
}
