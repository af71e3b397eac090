package unnamed;

/** ui-graphics' RenderEffect under a renamed name: b85 only takes it. */
public interface jb6 {
}
