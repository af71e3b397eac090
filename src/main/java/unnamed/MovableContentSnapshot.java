package unnamed;

/** Compose runtime's MovableContentState under a renamed name: CompositionHolder only takes and returns it. */
public interface MovableContentSnapshot {
}
