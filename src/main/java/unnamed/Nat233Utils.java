/*
 * Thin static wrappers that give GF(2^233) arithmetic BouncyCastle's 256-bit limb helpers: each
 * call forwards unchanged to the matching Nat256 64-bit method.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat256;

/** Limb arrays for GF(2^233): four longs, eight for an unreduced product (BouncyCastle's Nat256). */
public final class Nat233Utils {
    private Nat233Utils() {
    }

    public static long[] create() {
        return Nat256.create64();
    }

    public static long[] createExt() {
        return Nat256.createExt64();
    }

    public static boolean eq(long[] x, long[] y) {
        return Nat256.eq64(x, y);
    }

    public static boolean isOne(long[] x) {
        return Nat256.isOne64(x);
    }

    public static boolean isZero(long[] x) {
        return Nat256.isZero64(x);
    }

    /**
     * Reads the limbs as one unsigned number, with the lowest limb as the least significant part.
     */
    public static BigInteger toBigInteger(long[] x) {
        return Nat256.toBigInteger64(x);
    }
}
