package unnamed;

/** foundation's ScrollState under a renamed name: ScrollTarget only returns it. */
public interface ScrollState {
}
