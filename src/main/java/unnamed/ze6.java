package unnamed;

/** A transformation of a loaded image, told apart in cache keys by its id. */
public interface ze6 {
    String getId();
}
