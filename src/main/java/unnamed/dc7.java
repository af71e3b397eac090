package unnamed;

/** Kotlin's StringsKt under a renamed name: f1 = takeLast. */
public final class dc7 {
    private dc7() {
    }

    public static String f1(String text, int count) {
        return kotlin.text.StringsKt.takeLast(text, count);
    }
}
