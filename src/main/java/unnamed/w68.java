package unnamed;

import okhttp3.WebSocket;

/** OkHttp's WebSocket as SocketEventListener receives it. */
public interface w68 extends WebSocket {
}
