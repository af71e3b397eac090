package unnamed;

/** An encoder of a decoded resource, told apart in cache keys by its id. */
public interface gf6 {
    String getId();
}
