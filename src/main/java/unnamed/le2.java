package unnamed;

/** ui-graphics' Fill draw style under a renamed name: a is its one instance. */
public final class le2 implements jy1 {
    public static final le2 a = new le2();

    private le2() {
    }
}
