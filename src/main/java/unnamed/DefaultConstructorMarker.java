package unnamed;

/** Kotlin's DefaultConstructorMarker under a renamed name: only ever passed as null. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
