package unnamed;

/** ui's Alignment under a renamed name: ChangeSize only holds and compares it. */
public interface cb {
}
