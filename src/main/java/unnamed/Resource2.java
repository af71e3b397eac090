package unnamed;

/** What a ResourceFactory creates. */
public interface Resource2 {
}
