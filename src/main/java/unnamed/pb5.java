package unnamed;

/** ui-graphics' Path under a renamed name: DrawOutlineKt only hands it to the draw scope. */
public interface pb5 {
}
