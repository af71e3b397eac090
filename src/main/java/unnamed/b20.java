package unnamed;

/** ui-graphics' Brush under a renamed name: DrawOutlineKt only hands it to the draw scope. */
public interface b20 {
}
