/*
 * Checks the crypto helpers against BouncyCastle: GF(2^233) arithmetic, point addition on a
 * GF(2^283) binary curve, DER encoding of a numeric string, WOTS+ parameter sizes, object
 * identifier aliases and a growable element list. JUnit makes a fresh instance per test, so each
 * test draws from a new generator seeded with 18 and gets the same operands on every run. Curve
 * points are made by BouncyCastle, converted into the project's types, and compared after
 * converting the results back.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Random;

import org.bouncycastle.asn1.DERNumericString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecT233FieldElement;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.junit.Test;

/** Crypto pieces checked against BouncyCastle's own field, curve, DER and OID classes. */
public class CryptoTest {
    private final Random random = new Random(18);

    @Test
    public void gf233ArithmeticAgreesWithBouncyCastle() {
        // Values of at most 232 bits are below 2^233, so both implementations accept them.
        BigInteger a = new BigInteger(232, random), b = new BigInteger(232, random);
        GF2m233Element x = new GF2m233Element(a), y = new GF2m233Element(b);
        ECFieldElement bx = new SecT233FieldElement(a), by = new SecT233FieldElement(b);
        assertEquals(bx.multiply(by).toBigInteger(), ((GF2m233Element) x.multiply(y)).toBigInteger());
        assertEquals(bx.invert().toBigInteger(), ((GF2m233Element) x.invert()).toBigInteger());
        assertEquals(bx.sqrt().toBigInteger(), ((GF2m233Element) x.sqrt()).toBigInteger());
        // squareMultiplyAdd(y, x) is checked against x² + y·x computed by BouncyCastle.
        assertEquals(bx.square().add(by.multiply(bx)).toBigInteger(),
                ((GF2m233Element) x.squareMultiplyAdd(y, x)).toBigInteger());
        assertTrue(x.divide(x).isOne());
        // 2^233 needs 234 bits and is rejected as outside the field.
        assertThrows(IllegalArgumentException.class, () -> new GF2m233Element(BigInteger.ONE.shiftLeft(233)));
    }

    /** On y² + xy = x³ + x² + 1 over GF(2^283), sums agree with BouncyCastle's curve, the x = 0 case too. */
    @Test
    public void binaryCurvePointAddsAsBouncyCastle() {
        // The field is GF(2^283) reduced by x^283 + x^12 + x^7 + x^5 + 1, with curve coefficients
        // a = b = 1.
        ECCurve.F2m bc = new ECCurve.F2m(283, 5, 7, 12, BigInteger.ONE, BigInteger.ONE);
        Curve curve = new Curve();
        // With x = 0 the curve equation becomes y² = 1, so (0, 1) lies on the curve.
        ECPoint p = randomPoint(bc), q = randomPoint(bc), zeroX = bc.createPoint(BigInteger.ZERO, BigInteger.ONE);
        CurvePoint mp = point(curve, p), mq = point(curve, q), mZeroX = point(curve, zeroX);
        assertSamePoint(p.add(q), mp.add(mq));
        assertSamePoint(p.twice(), mp.twice());
        assertSamePoint(p.twice().add(q.twice()), mp.twice().add(mq.twice()));
        assertSamePoint(p.add(zeroX), mp.add(mZeroX));
        assertSamePoint(p.twice().add(zeroX), mp.twice().add(mZeroX));
        // A point plus its negation must give the point at infinity.
        assertTrue(mp.add(mp.negate()).isInfinity());
    }

    private ECPoint randomPoint(ECCurve.F2m bc) {
        while (true) {
            // A compressed SEC 1 encoding: prefix byte 2, then x in 36 bytes, since 283 bits need
            // ceil(283/8) = 36.
            byte[] compressed = new byte[37];
            compressed[0] = 2;
            // Setting bit 282 keeps x nonzero and exactly 283 bits long. toByteArray then yields
            // 36 bytes (284 bits with the sign bit), which the copy right-aligns.
            byte[] x = BigInteger.ONE.shiftLeft(282).or(new BigInteger(281, random)).toByteArray();
            System.arraycopy(x, 0, compressed, 37 - x.length, x.length);
            try {
                // Not every x has a point; decodePoint then throws IllegalArgumentException and
                // the loop draws another x.
                return bc.decodePoint(compressed);
            } catch (IllegalArgumentException noPointWithThisX) {
                // try another x
            }
        }
    }

    private static CurvePoint point(Curve curve, ECPoint p) {
        FieldElement x = curve.fromBigInteger(p.getAffineXCoord().toBigInteger());
        FieldElement y = curve.fromBigInteger(p.getAffineYCoord().toBigInteger());
        // The second coordinate passed is y/x + x. At x = 0 that division is impossible, so y is
        // passed as it is.
        return new BinaryCurvePoint(curve, x, x.isZero() ? y : y.divide(x).add(x));
    }

    private static void assertSamePoint(ECPoint expected, CurvePoint actual) {
        // Both sides are normalized first so that their affine coordinates can be compared.
        expected = expected.normalize();
        actual = actual.normalize();
        assertEquals(expected.getAffineXCoord().toBigInteger(), toBigInteger(actual.getAffineXCoord()));
        assertEquals(expected.getAffineYCoord().toBigInteger(), toBigInteger(actual.getAffineYCoord()));
    }

    private static BigInteger toBigInteger(FieldElement e) {
        // Limbs hold 64 bits each, least significant first. Walking down from the top shifts
        // earlier limbs upward, and the unsigned string keeps a set top bit from reading as
        // negative.
        long[] limbs = ((Sect283FieldElement) e).limbs;
        BigInteger v = BigInteger.ZERO;
        for (int i = limbs.length - 1; i >= 0; i--) {
            v = v.shiftLeft(64).or(new BigInteger(Long.toUnsignedString(limbs[i])));
        }
        return v;
    }

    @Test
    public void derNumericStringEncodesToItsBytes() throws Exception {
        // The second case is 200 sevens, long enough that DER must use the long length form, 0x81
        // followed by 200.
        for (String digits : new String[] {"12345", new String(new char[200]).replace('\0', '7')}) {
            DerByteString value = new DerByteString(digits.getBytes("US-ASCII"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new BaseWriter(out).asValueWriter().writeTo(value, true);
            assertArrayEquals(new DERNumericString(digits).getEncoded(), out.toByteArray());
            // encodedLength counts tag, length and content: 2 + 5 = 7 bytes for "12345" and 3 +
            // 200 = 203 for the long string.
            assertEquals(out.size(), value.encodedLength());
            assertEquals(digits, value.toString());
        }
        // Equality compares the bytes, not the array instances.
        assertEquals(new DerByteString(new byte[] {'1'}), new DerByteString(new byte[] {'1'}));
    }

    @Test
    public void merkleTreeParametersFollowTheDigest() {
        MerkleTreeParameters sha256 = new MerkleTreeParameters(new Digest(NISTObjectIdentifiers.id_sha256.getId()));
        // With n = 32 bytes and w = 16, len1 = 8·32/4 = 64 and len2 = 3, so a signature has 67
        // chains. SHAKE256's n = 64 gives 128 + 3 = 131.
        assertEquals(32, sha256.getDigestSize());
        assertEquals(67, sha256.getSignatureLength());
        assertEquals("WOTSP_SHA2-256_W16", sha256.oid.toString());
        assertEquals(131, new MerkleTreeParameters(new Digest(NISTObjectIdentifiers.id_shake256.getId())).getSignatureLength());
        // The SHA-1 identifier is rejected, and a null digest fails with NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> new MerkleTreeParameters(new Digest("1.3.14.3.2.26")));
        assertThrows(NullPointerException.class, () -> new MerkleTreeParameters(null));
    }

    @Test
    public void objectIdentifiersBranchAndAlias() {
        assertEquals("1.3.6.1.4.1.8301.3.1.3.5.3.2.3", ObjectIdentifiers.OID_BASE_3.getId());
        assertEquals(PQCObjectIdentifiers.gmssWithSha512, ObjectIdentifiers.OID_GROUP_5);
        assertEquals(PQCObjectIdentifiers.xmss, ObjectIdentifiers.OID_W);
        assertEquals(PQCObjectIdentifiers.qTESLA_p_III, ObjectIdentifiers.OID_Y_REF);
        // The two references are the same instance, not merely equal.
        assertTrue(ObjectIdentifiers.OID_U_REF == ObjectIdentifiers.OID_M_REF);
    }

    @Test
    public void elementListHandsOutItsFullArrayAndCopiesBeforeTheNextAdd() {
        ElementList list = new ElementList(2);
        // Each module lambda yields a one-byte octet string.
        AccountModule a = () -> new DEROctetString(new byte[] {1}), b = () -> new DEROctetString(new byte[] {2});
        list.add(a);
        list.add(b);
        // After the third add, shared still has length 2 and holds a and b, so that add did not
        // write into the array already handed out.
        AccountModule[] shared = list.asArray();
        list.add(a);
        assertArrayEquals(new AccountModule[] {a, b}, shared);
        assertEquals(3, list.getSize());
        assertSame(a, list.get(2));
        // Index 3 is past the three stored elements and throws from the array access.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.get(3));
        // Null elements are refused with NullPointerException.
        assertThrows(NullPointerException.class, () -> list.add(null));
    }
}
