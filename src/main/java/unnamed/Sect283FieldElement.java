/*
 * Wraps a five-limb GF(2^283) value as a FieldElement and hands each operation to Sect283Field.
 * Each result goes into a fresh array, so an operation never changes either operand. The
 * constructor keeps the array it is given, so a caller must not change that array afterwards.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat320;

/** An element of GF(2^283) in five long limbs; BouncyCastle's SecT283Field does the arithmetic. */
public class Sect283FieldElement extends FieldElement {
    public final long[] limbs;

    public Sect283FieldElement(long[] limbs) {
        this.limbs = limbs;
    }

    private static long[] limbs(FieldElement e) {
        // Casts the other operand, so passing an element of another FieldElement type throws
        // ClassCastException.
        return ((Sect283FieldElement) e).limbs;
    }

    @Override
    public FieldElement add(FieldElement b) {
        long[] z = Nat283.create();
        Sect283Field.add(limbs, limbs(b), z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        long[] z = Nat283.create();
        Sect283Field.multiply(limbs, limbs(b), z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // Costs one inversion followed by one multiplication.
        return multiply(b.invert());
    }

    @Override
    public FieldElement invert() {
        long[] z = Nat283.create();
        Sect283Field.invert(limbs, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement square() {
        long[] z = Nat283.create();
        Sect283Field.square(limbs, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement squareTwice() {
        long[] z = Nat283.create();
        Sect283Field.squareN(limbs, 2, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public boolean isZero() {
        return Nat283.isZero(limbs);
    }

    @Override
    public boolean isOne() {
        return Nat320.isOne64(limbs);
    }

    @Override
    public boolean isOdd() {
        // Tests the constant term, which is the lowest bit of the first limb.
        return (limbs[0] & 1L) != 0;
    }
}
