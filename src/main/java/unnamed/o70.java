package unnamed;

/** ui-graphics' Canvas under a renamed name: b85 only takes it. */
public interface o70 {
}
