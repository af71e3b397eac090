package unnamed;

/** Kotlin's DefaultConstructorMarker under another renamed name: only ever passed as null. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
