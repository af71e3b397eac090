/*
 * Declares the arithmetic of a binary-field element (addition, multiplication, division, inversion
 * and squaring) and tests for zero, one and oddness, all as abstract methods with no behaviour of
 * their own. Every operation that yields an element returns it as a FieldElement. Base widens the
 * contract with the field size, combined multiply-and-add forms, negation, square roots, repeated
 * squaring, trace and conversion to BigInteger.
 */
package unnamed;

import java.math.BigInteger;

/**
 * An element of a binary field with the arithmetic that BinaryCurvePoint uses; Base adds the other
 * field operations that GF2m233Element gives.
 */
public abstract class FieldElement {
    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement invert();

    public abstract FieldElement square();

    public abstract FieldElement squareTwice();

    public abstract boolean isZero();

    public abstract boolean isOne();

    public abstract boolean isOdd();

    /**
     * Base extends FieldElement, so code that holds a plain FieldElement reaches these operations
     * only after a cast to Base.
     */
    public abstract static class Base extends FieldElement {
        public abstract int getFieldSize();

        public abstract FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y);

        public abstract FieldElement multiplyPlusProductCore(FieldElement b, FieldElement x, FieldElement y);

        public abstract FieldElement negate();

        public abstract FieldElement squareRoot();

        public abstract FieldElement squareMultiplyAdd(FieldElement b, FieldElement x);

        public abstract FieldElement squareN(int k);

        public abstract FieldElement plus(FieldElement b);

        public abstract BigInteger toBigInteger();

        public abstract FieldElement sqrt();

        public abstract boolean isBinaryField();

        public abstract int trace();
    }
}
