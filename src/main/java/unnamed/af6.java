package unnamed;

/** A decoder of source data, told apart in cache keys by its id. */
public interface af6 {
    String getId();
}
