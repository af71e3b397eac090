package unnamed;

/** ui-graphics' DrawStyle under a renamed name (le2.a is its Fill). */
public interface jy1 {
}
