package unnamed;

/** Text made fit for a label: its first letter upper-case ("points" becomes "Points"). */
public final class TextSanitizer {
    private TextSanitizer() {
    }

    public static String sanitize(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
