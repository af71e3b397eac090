package unnamed;

/** The HTTP response of a socket's handshake, as SocketEventListener receives it. */
public interface of6 {
}
