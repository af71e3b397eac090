package unnamed;

import java.math.BigInteger;

/** Small integers the curve code builds field elements from. */
public final class CurveConstants {
    public static final BigInteger ONE = BigInteger.ONE;

    private CurveConstants() {
    }
}
