package unnamed;

/** Load options, told apart in cache keys by its id. */
public interface lp7 {
    String getId();
}
