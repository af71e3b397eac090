package unnamed;

/** The options a ResourceFactory is given. */
public interface Options {
}
