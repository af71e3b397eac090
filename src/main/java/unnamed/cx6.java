package unnamed;

/** ui-graphics' Shape under a renamed name: b85 only takes it. */
public interface cx6 {
}
