package unnamed;

/** Compose runtime's MovableContentStateReference under a renamed name: CompositionHolder only takes it. */
public interface MovableContentReference {
}
