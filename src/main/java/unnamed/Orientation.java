package unnamed;

/** foundation's Orientation under a renamed name. */
public enum Orientation {
    Vertical,
    Horizontal
}
