package unnamed;

import java.util.Arrays;

import org.bouncycastle.math.ec.custom.sec.SecT233Field;

/** BouncyCastle's GF(2^233) arithmetic with the other names that GF2m233Element calls. */
public class Sect233Field extends SecT233Field {
    /** Adds the unreduced product x·y to zz. */
    public static void mulAddTo(long[] x, long[] y, long[] zz) {
        multiplyAddToExt(x, y, zz);
    }

    /** zz = the unreduced square of x. */
    public static void squareExt(long[] x, long[] zz) {
        Arrays.fill(zz, 0L);
        squareAddToExt(x, zz);
    }

    public static void squareRoot(long[] x, long[] z) {
        sqrt(x, z);
    }

    public static void squareTwice(long[] x, long[] z) {
        squareN(x, 2, z);
    }
}
