/*
 * Wraps an int input-mode code, with TOUCH set to 1 and KEYBOARD to 2 in the static block. The
 * static Impl methods work on a bare int, and the instance equals, hashCode and toString delegate
 * to them with value. toString gives "Touch", "Keyboard", or "Error" for any other code.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputType {
    public static final Companion Companion;
    public static final int TOUCH;
    public static final int KEYBOARD;
    public final int value;

    public InputType(int i) {
        this.value = i;
    }

    public static final InputType of(int value) {
        return new InputType(value);
    }

    public static final int getKeyboard() {
        return KEYBOARD;
    }

    public static final int getTouch() {
        return TOUCH;
    }

    public static final boolean isSameValue(int first, int second) {
        return first == second;
    }

    public final int getValue() {
        return this.value;
    }

    public static int hashCodeImpl(int i) {
        return Integer.hashCode(i);
    }

    public static String toStringImpl(int i) {
        return isSameValue(i, TOUCH) ? "Touch" : isSameValue(i, KEYBOARD) ? "Keyboard" : "Error";
    }

    /**
     * A bare Integer holding the same number is not equal; only an InputType with the same value
     * is.
     */
    public static boolean equalsImpl(int i, Object obj) {
        if (!(obj instanceof InputType)) {
            return false;
        }
        return i == ((InputType) obj).getValue();
    }

    public static int constructorImpl(int i) {
        return i;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getTouch() {
            return InputType.TOUCH;
        }

        public final int getKeyboard() {
            return InputType.KEYBOARD;
        }
    }

    static {
        // Companion is created first, but its getters read the static fields at call time, so they
        // return 1 and 2.
        Companion = new Companion(null);
        TOUCH = constructorImpl(1);
        KEYBOARD = constructorImpl(2);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override // java.lang.Object
    public String toString() {
        return toStringImpl(this.value);
    }
}
