package unnamed;

import org.bouncycastle.math.raw.Nat320;

/** Limb arrays for GF(2^283): five longs, ten for an unreduced product (BouncyCastle's Nat320). */
public final class Nat283 {
    private Nat283() {
    }

    public static long[] create() {
        return Nat320.create64();
    }

    public static long[] createExt() {
        return Nat320.createExt64();
    }

    public static boolean isZero(long[] x) {
        return Nat320.isZero64(x);
    }
}
