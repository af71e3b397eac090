/*
 * Base listener for w68 socket callbacks. Every method only checks that its required arguments are
 * non-null and otherwise does nothing, so subclasses override just the events they handle.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SocketEventListener {
    public void onClosing(w68 webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(reason, "reason");
    }

    public void onClosed(w68 webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(reason, "reason");
    }

    /**
     * response is the only reference argument in this class that is left unchecked, so it may
     * arrive as null here, unlike in onOpen.
     */
    public void onFailure(w68 webSocket, Throwable t, of6 response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    public void onMessageBytes(w68 webSocket, q30 bytes) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
    }

    public void onMessageText(w68 webSocket, String text) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(text, "text");
    }

    public void onOpen(w68 webSocket, of6 response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(response, "response");
    }
}
