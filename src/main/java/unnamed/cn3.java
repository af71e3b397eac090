package unnamed;

/** Kotlin's KotlinNothingValueException (a final class) under a renamed name: thrown where a call that never returns did return. */
public class cn3 extends RuntimeException {
}
