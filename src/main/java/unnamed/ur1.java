package unnamed;

/** ui-unit's Density under a renamed name: b85 only takes it. */
public interface ur1 {
}
