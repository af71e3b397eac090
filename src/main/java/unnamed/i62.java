package unnamed;

/** A transcoder between resource types, told apart in cache keys by its id. */
public interface i62 {
    String getId();
}
