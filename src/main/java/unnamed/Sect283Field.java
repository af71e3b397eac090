package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecT283Field;

/** BouncyCastle's GF(2^283) arithmetic with the fused forms that BinaryCurvePoint calls. */
public class Sect283Field extends SecT283Field {
    /** The multiplicand as multiplyPrecomputed takes it: a copy, as callers reuse the source array. */
    public static long[] precompute(long[] x) {
        return x.clone();
    }

    public static void multiplyPrecomputed(long[] x, long[] precomputed, long[] z) {
        multiply(x, precomputed, z);
    }

    /** z += x + y. */
    public static void addBothTo(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 5; i++) {
            z[i] ^= x[i] ^ y[i];
        }
    }

    /** Adds the unreduced product x·y to zz. */
    public static void multiplyAddTo(long[] x, long[] y, long[] zz) {
        multiplyAddToExt(x, y, zz);
    }

    /** Adds the unreduced square of x to zz. */
    public static void squareAddTo(long[] x, long[] zz) {
        squareAddToExt(x, zz);
    }
}
