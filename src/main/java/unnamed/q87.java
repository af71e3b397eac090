package unnamed;

/** Compose runtime's StateObject under a renamed name: a state a snapshot records writes of. */
public interface q87 {
}
