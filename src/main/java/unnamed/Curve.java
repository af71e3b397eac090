package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecT283Field;

/**
 * The binary curve over GF(2^283) that BinaryCurvePoint works on (a = 1, b = 1): it makes field
 * elements and holds the point at infinity.
 */
public class Curve {
    public final CurvePoint infinity = new BinaryCurvePoint(this, null, null);

    public CurvePoint getInfinity() {
        return infinity;
    }

    public FieldElement fromBigInteger(BigInteger x) {
        return new Sect283FieldElement(SecT283Field.fromBigInteger(x));
    }
}
