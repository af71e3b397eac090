/*
 * Holds static helpers and a shared IDENTITY instance; the private constructor throws, so the
 * class is never instantiated.
 */
package unnamed;

public final class Preconditions2 {
    public static final BinaryFunction<Object, Object> IDENTITY = new IdentityFunction();

    private Preconditions2() {
        throw new IllegalStateException("No instances!");
    }

    public static int requirePositive(int number, String paramName) {
        // Zero fails too. requirePositive(0, "n") throws "n > 0 required but it was 0".
        if (number <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + number);
        }
        return number;
    }

    public static final class IdentityFunction implements BinaryFunction<Object, Object> {
    }
}
