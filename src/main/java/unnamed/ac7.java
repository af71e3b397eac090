package unnamed;

/** Kotlin's StringsKt under a renamed name: u = equals (with ignoreCase). */
public final class ac7 {
    private ac7() {
    }

    public static boolean u(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
