package unnamed;

/** What FormatPrinter is made from; FormatPrinter keeps none of it. */
public interface FormatterSettings {
}
