package unnamed;

/** ui-geometry's MutableRect under a renamed name: b85 only takes it. */
public interface er4 {
}
