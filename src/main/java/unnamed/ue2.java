package unnamed;

/** animation-core's FiniteAnimationSpec under a renamed name: ChangeSize only holds and compares it. */
public interface ue2<T> {
}
