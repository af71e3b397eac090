/*
 * Represents an element of a binary field of 233-bit values stored in a long array, and implements
 * FieldElement by handing each operation to Sect233Field or Nat233Utils. Each arithmetic method
 * allocates a fresh result array and wraps it in a new element, so a result never shares an array
 * with its operands. Operands are cast to GF2m233Element, so passing any other element type raises
 * ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public class GF2m233Element
        extends FieldElement.Base
{
    /**
     * Public and mutable; the long[] constructor stores the given array itself, so a caller that
     * keeps writing to that array changes this element.
     */
    public long[] limbs;

    public GF2m233Element()
    {
        this.limbs = Nat233Utils.create();
    }

    public GF2m233Element(BigInteger x)
    {
        // Only non-negative values of at most 233 bits are accepted: 2^233 has bitLength 234 and
        // is rejected, while 2^233 − 1 passes.
        if (x == null || x.signum() < 0 || x.bitLength() > 233)
        {
            throw new IllegalArgumentException("x value invalid for SecT233FieldElement");
        }

        this.limbs = Sect233Field.fromBigInteger(x);
    }

    public GF2m233Element(long[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        long[] z = Nat233Utils.create();
        Sect233Field.add(limbs, ((GF2m233Element)b).limbs, z);
        return new GF2m233Element(z);
    }

    @Override
    public FieldElement square()
    {
        long[] z = Nat233Utils.create();
        Sect233Field.square(limbs, z);
        return new GF2m233Element(z);
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        // Division multiplies by the inverse of b, so it costs one inversion plus one
        // multiplication.
        return multiply(b.invert());
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof GF2m233Element))
        {
            return false;
        }

        GF2m233Element o = (GF2m233Element)other;
        return Nat233Utils.eq(this.limbs, o.limbs);
    }

    @Override
    public int getFieldSize()
    {
        return 233;
    }

    @Override
    public FieldElement invert()
    {
        long[] z = Nat233Utils.create();
        Sect233Field.invert(limbs, z);
        return new GF2m233Element(z);
    }

    @Override
    public boolean isOne()
    {
        return Nat233Utils.isOne(limbs);
    }

    @Override
    public int hashCode()
    {
        // Mixes a fixed constant with a hash over the first four limbs; elements that equals finds
        // equal have equal limbs and so hash alike.
        return 2330074 ^ ByteArrayUtils.hash(limbs, 0, 4);
    }

    @Override
    public boolean isZero()
    {
        return Nat233Utils.isZero(limbs);
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        long[] z = Nat233Utils.create();
        Sect233Field.multiply(limbs, ((GF2m233Element)b).limbs, z);
        return new GF2m233Element(z);
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        return multiplyPlusProductCore(b, x, y);
    }

    @Override
    public FieldElement multiplyPlusProductCore(
            FieldElement b,
            FieldElement x,
            FieldElement y)
    {
        long[] ax = this.limbs, bx = ((GF2m233Element)b).limbs, xx = ((GF2m233Element)x).limbs,
                yx = ((GF2m233Element)y).limbs;
        // a·b and x·y accumulate unreduced in a double-width buffer, so a single reduction yields
        // a·b + x·y.
        long[] tt = Nat233Utils.createExt();
        Sect233Field.mulAddTo(ax, bx, tt);
        Sect233Field.mulAddTo(xx, yx, tt);
        long[] z = Nat233Utils.create();
        Sect233Field.reduce(tt, z);
        return new GF2m233Element(z);
    }

    @Override
    public FieldElement negate()
    {
        // In characteristic two every element is its own additive inverse, so negation returns the
        // same object.
        return this;
    }

    @Override
    public FieldElement squareRoot()
    {
        long[] z = Nat233Utils.create();
        Sect233Field.squareRoot(limbs, z);
        return new GF2m233Element(z);
    }

    @Override
    public FieldElement squareTwice()
    {
        long[] z = Nat233Utils.create();
        Sect233Field.squareTwice(limbs, z);
        return new GF2m233Element(z);
    }

    @Override
    public FieldElement squareMultiplyAdd(FieldElement b, FieldElement x)
    {
        long[] ax = this.limbs, bx = ((GF2m233Element)b).limbs, xx = ((GF2m233Element)x).limbs;
        long[] tt = Nat233Utils.createExt();
        // Computes a² + b·x with one reduction, in the same way as multiplyPlusProductCore.
        Sect233Field.squareExt(ax, tt);
        Sect233Field.mulAddTo(bx, xx, tt);
        long[] z = Nat233Utils.create();
        Sect233Field.reduce(tt, z);
        return new GF2m233Element(z);
    }

    @Override
    public FieldElement squareN(int k)
    {
        // A k of zero or less returns this element unchanged; otherwise the element is squared k
        // times.
        if (k < 1)
        {
            return this;
        }

        long[] z = Nat233Utils.create();
        Sect233Field.squareN(limbs, k, z);
        return new GF2m233Element(z);
    }

    @Override
    public FieldElement plus(FieldElement b)
    {
        return add(b);
    }

    @Override
    public boolean isOdd()
    {
        // An element counts as odd when the lowest bit of the first limb is set.
        return (limbs[0] & 1L) != 0;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat233Utils.toBigInteger(limbs);
    }

    @Override
    public FieldElement sqrt()
    {
        long[] z = Nat233Utils.create();
        Sect233Field.sqrt(limbs, z);
        return new GF2m233Element(z);
    }

    @Override
    public boolean isBinaryField()
    {
        return true;
    }

    @Override
    public int trace()
    {
        return Sect233Field.trace(limbs);
    }
}
