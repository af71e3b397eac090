/*
 * Immutable value holding four keyboard settings: capitalization, keyboard type and IME action as
 * packed ints, plus an `autoCorrect` flag. It has a shared `Default` instance and converts to
 * `ImeOptions`. Equality, hashing and `toString` read the int fields through their own types'
 * helpers rather than comparing raw ints.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keyboard settings for a text field: capitalization, auto correct, keyboard type and IME action.
 */
public final class KeyboardOptions {
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 15 sets bits 1, 2, 4 and 8, so every zero or false passed here is replaced. The result
     * is capitalization None, `autoCorrect` true, keyboard type Text and IME action Default.
     */
    public static final KeyboardOptions Default = new KeyboardOptions(0, false, 0, 0, 15, null);
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;

    /**
     * The marker parameter only gives this constructor a distinct signature; the values pass
     * through unchanged.
     */
    public KeyboardOptions(int capitalization, boolean autoCorrect, int keyboardType, int imeAction,
            DefaultConstructorMarker marker) {
        this(capitalization, autoCorrect, keyboardType, imeAction);
    }

    public KeyboardOptions(int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    /**
     * Uses the default value for every argument whose bit is set in {@code mask}.
     */
    public KeyboardOptions(int capitalization, boolean autoCorrect, int keyboardType, int imeAction, int mask,
            DefaultConstructorMarker marker) {
        // Each mask bit picks one argument. For example, mask 5 (bits 1 and 4) takes the defaults
        // for capitalization and keyboard type but keeps the given `autoCorrect` and `imeAction`.
        // The trailing `null` selects the marker constructor.
        this((mask & 1) != 0 ? KeyboardCapitalization.Companion.getNone() : capitalization,
                (mask & 2) != 0 ? true : autoCorrect,
                (mask & 4) != 0 ? KeyboardType.Companion.getText() : keyboardType,
                (mask & 8) != 0 ? ImeAction.Companion.getDefault() : imeAction, null);
    }

    public static final KeyboardOptions getDefault() {
        return Default;
    }

    /**
     * Convert this KeyboardOptions to {@link ImeOptions}.
     */
    public final ImeOptions toImeOptions(boolean singleLine) {
        // `singleLine` is not stored here; the caller supplies it and it goes first, ahead of the
        // four stored settings.
        return new ImeOptions(singleLine, capitalization, autoCorrect, keyboardType, imeAction, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyboardOptions)) {
            return false;
        }
        KeyboardOptions other = (KeyboardOptions) o;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!KeyboardCapitalization.isEqual(capitalization, other.capitalization)) {
            return false;
        }
        if (autoCorrect != other.autoCorrect) {
            return false;
        }
        if (!KeyboardType.isEqual(keyboardType, other.keyboardType)) {
            return false;
        }
        if (!ImeAction.isEqual(imeAction, other.imeAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with multiplier 31 in the same order equals checks them.
        // Any field added to equals must be added here too, or equal objects may hash differently.
        return ((KeyboardCapitalization.hash(capitalization) * 31 + Boolean.hashCode(autoCorrect)) * 31
                + KeyboardType.hash(keyboardType)) * 31 + ImeAction.hash(imeAction);
    }

    @Override
    public String toString() {
        return "KeyboardOptions(capitalization=" + KeyboardCapitalization.asString(capitalization)
                + ", autoCorrect=" + autoCorrect + ", keyboardType=" + KeyboardType.asString(keyboardType)
                + ", imeAction=" + ImeAction.asString(imeAction) + ")";
    }

    /**
     * Gives Kotlin-style access to the shared `Default`; the public marker constructor only
     * forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final KeyboardOptions getDefault() {
            return KeyboardOptions.getDefault();
        }
    }
}
