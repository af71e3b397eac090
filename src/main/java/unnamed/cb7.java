package unnamed;

/** Kotlin's StringCompanionObject (String's companion, on which String.format is called) under a renamed name. */
public final class cb7 {
    public static final cb7 a = new cb7();

    private cb7() {
    }
}
