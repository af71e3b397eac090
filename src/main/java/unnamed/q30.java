package unnamed;

/** A binary socket message, as SocketEventListener receives it. */
public interface q30 {
}
