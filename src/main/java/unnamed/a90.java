package unnamed;

/** The card view as b90 takes it: a CardViewDelegate. */
public interface a90 extends CardViewDelegate {
}
