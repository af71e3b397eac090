package unnamed;

/** ui-graphics' ColorFilter under a renamed name: DrawOutlineKt only hands it to the draw scope. */
public interface ie0 {
}
