/*
 * Adds, doubles and negates points of a binary elliptic curve whose coordinates are
 * Sect283FieldElement values. Each point is kept as X, a lambda-style value L and one Z
 * coordinate, so the general paths need no field inversion. add and twice work directly on the
 * long limb arrays through Sect283Field. They reuse a few scratch buffers whose contents are
 * overwritten as the formulas proceed, so the order of the steps matters. Infinity and points with
 * x equal to zero are handled first as special cases.
 */
package unnamed;

public class BinaryCurvePoint
    extends CurvePoint.Base
{
    public BinaryCurvePoint(Curve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    public BinaryCurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint add(CurvePoint b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        Curve curve = this.getCurve();

        Sect283FieldElement X1 = (Sect283FieldElement)this.x;
        Sect283FieldElement X2 = (Sect283FieldElement)b.getRawXCoord();

        // In the general path only b may have x = 0, so when this point has x = 0 the operands are
        // swapped. When both points have x = 0 the sum is infinity.
        if (X1.isZero())
        {
            if (X2.isZero())
            {
                return curve.getInfinity();
            }

            return b.add(this);
        }

        Sect283FieldElement L1 = (Sect283FieldElement)this.y, Z1 = (Sect283FieldElement)this.zs[0];
        Sect283FieldElement L2 = (Sect283FieldElement)b.getRawYCoord(), Z2 = (Sect283FieldElement)b.getZCoord(0);

        long[] t1 = Nat283.create();
        long[] t2 = Nat283.create();
        long[] t3 = Nat283.create();
        long[] t4 = Nat283.create();

        // Cross-multiplying by the other point's Z puts both points over a common denominator: U2
        // = X2·Z1 and S2 = L2·Z1, and likewise U1 and S1 with Z2. A Z of one skips the multiply
        // and uses the limbs directly.
        long[] Z1Precomp = Z1.isOne() ? null : Sect283Field.precompute(Z1.limbs);
        long[] U2, S2;
        if (Z1Precomp == null)
        {
            U2 = X2.limbs;
            S2 = L2.limbs;
        }
        else
        {
            Sect283Field.multiplyPrecomputed(X2.limbs, Z1Precomp, t2);
            Sect283Field.multiplyPrecomputed(L2.limbs, Z1Precomp, t4);
            U2 = t2;
            S2 = t4;
        }

        long[] Z2Precomp = Z2.isOne() ? null : Sect283Field.precompute(Z2.limbs);
        long[] U1, S1;
        if (Z2Precomp == null)
        {
            U1 = X1.limbs;
            S1 = L1.limbs;
        }
        else
        {
            Sect283Field.multiplyPrecomputed(X1.limbs, Z2Precomp, t1);
            Sect283Field.multiplyPrecomputed(L1.limbs, Z2Precomp, t3);
            U1 = t1;
            S1 = t3;
        }

        // A is written into t3 and B into t4, the buffers that may hold S1 and S2, so those values
        // are lost after these two adds.
        long[] A = t3;
        Sect283Field.add(S1, S2, A);

        long[] B = t4;
        Sect283Field.add(U1, U2, B);

        // B = 0 means the x values are equal. If A = 0 as well, the L values also match, the
        // points are equal and doubling is used; otherwise the points are negatives of each other
        // and the sum is infinity.
        if (Nat283.isZero(B))
        {
            if (Nat283.isZero(A))
            {
                return this.twice();
            }

            return curve.getInfinity();
        }

        Sect283FieldElement X3, L3, Z3;
        if (X2.isZero())
        {
            // the other point has x == 0, so the sum is formed from the affine form of this point
            CurvePoint point = this.normalize();

            Sect283FieldElement X1Affine = (Sect283FieldElement)point.getAffineXCoord();
            FieldElement Y1 = point.getAffineYCoord();

            // In this branch the sum is taken in affine form from λ = (y1 + L2) / x1, which is why
            // Z3 becomes one below.
            FieldElement L = Y1.add(L2).divide(X1Affine);

            // x3 = L² + L + x1 + a, with the curve's a = 1
            X3 = (Sect283FieldElement)L.square().add(L).add(X1Affine).add(Sect283Constants.ONE);

            if (X3.isZero())
            {
                return new BinaryCurvePoint(curve, X3, Sect283Constants.ONE);
            }

            L3 = (Sect283FieldElement)L.multiply(X1Affine.add(X3)).add(X3).add(Y1).divide(X3).add(X3);

            Z3 = (Sect283FieldElement)curve.fromBigInteger(CurveConstants.ONE);
        }
        else
        {
            // From here, B becomes B², and X3 = (A·U1)·(A·U2). Z3 = A·B², multiplied by Z2 now and
            // by Z1 later. L3 = (A·U2 + B²)² + (L1 + Z1)·Z3.
            Sect283Field.square(B, B);

            long[] APrecomp = Sect283Field.precompute(A);

            long[] AU1 = t1;
            long[] AU2 = t2;

            Sect283Field.multiplyPrecomputed(U1, APrecomp, AU1);
            Sect283Field.multiplyPrecomputed(U2, APrecomp, AU2);

            X3 = new Sect283FieldElement(AU1);
            Sect283Field.multiply(AU1, AU2, X3.limbs);

            if (X3.isZero())
            {
                return new BinaryCurvePoint(curve, X3, Sect283Constants.ONE);
            }

            // Z3 wraps A's array; APrecomp already holds A, so A's own value is no longer needed
            // when A·B² is written over it.
            Z3 = new Sect283FieldElement(A);
            Sect283Field.multiplyPrecomputed(B, APrecomp, Z3.limbs);

            if (Z2Precomp != null)
            {
                Sect283Field.multiplyPrecomputed(Z3.limbs, Z2Precomp, Z3.limbs);
            }

            long[] tt = Nat283.createExt();

            Sect283Field.add(AU2, B, B);
            Sect283Field.squareAddTo(B, tt);

            Sect283Field.add(L1.limbs, Z1.limbs, B);
            Sect283Field.multiplyAddTo(B, Z3.limbs, tt);

            L3 = new Sect283FieldElement(B);
            Sect283Field.reduce(tt, L3.limbs);

            // The Z1 factor is applied only after L3 is formed, because the L3 formula uses Z3
            // without it.
            if (Z1Precomp != null)
            {
                Sect283Field.multiplyPrecomputed(Z3.limbs, Z1Precomp, Z3.limbs);
            }
        }

        return new BinaryCurvePoint(curve, X3, L3, new FieldElement[]{ Z3 });
    }

    @Override
    public boolean isCompressed()
    {
        FieldElement X = this.getRawXCoord();
        if (X.isZero())
        {
            return false;
        }

        // Reports whether the low bit of the stored y differs from that of x; a point with x = 0
        // gives false.
        return this.getRawYCoord().isOdd() != X.isOdd();
    }

    @Override
    public FieldElement getAffineYCoord()
    {
        FieldElement X = this.x, Y = this.y;
        if (this.isInfinity() || X.isZero())
        {
            return Y;
        }

        // the stored y value is converted back to the affine y co-ordinate
        FieldElement p = Y.add(X).multiply(X);

        FieldElement Z = this.zs[0];
        if (!Z.isOne())
        {
            p = p.divide(Z);
        }

        return p;
    }

    @Override
    public CurvePoint negate()
    {
        if (this.isInfinity())
        {
            return this;
        }

        FieldElement X = this.x;
        if (X.isZero())
        {
            return this;
        }

        FieldElement Y = this.y, Z = this.zs[0];
        // Negation keeps X and Z and adds Z to L, which adds one to the ratio L/Z; a point with x
        // = 0 is returned unchanged.
        return new BinaryCurvePoint(curve, X, Y.add(Z), new FieldElement[]{Z});
    }

    @Override
    public CurvePoint twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        Curve curve = this.getCurve();

        Sect283FieldElement X1 = (Sect283FieldElement)this.x;
        if (X1.isZero())
        {
            return curve.getInfinity();
        }

        Sect283FieldElement L1 = (Sect283FieldElement)this.y;
        Sect283FieldElement Z1 = (Sect283FieldElement)this.zs[0];

        long[] t1 = Nat283.create();
        long[] t2 = Nat283.create();

        long[] Z1Precomp = Z1.isOne() ? null : Sect283Field.precompute(Z1.limbs);
        long[] L1Z1, Z1Sq;
        if (Z1Precomp == null)
        {
            L1Z1 = L1.limbs;
            Z1Sq = Z1.limbs;
        }
        else
        {
            Sect283Field.multiplyPrecomputed(L1.limbs, Z1Precomp, t1);
            Sect283Field.square(Z1.limbs, t2);
            L1Z1 = t1;
            Z1Sq = t2;
        }

        long[] T = Nat283.create();
        Sect283Field.square(L1.limbs, T);
        // T = L1² + L1·Z1 + Z1²; when Z1 is one, the two products reduce to L1 and 1.
        Sect283Field.addBothTo(L1Z1, Z1Sq, T);

        if (Nat283.isZero(T))
        {
            return new BinaryCurvePoint(curve, new Sect283FieldElement(T), Sect283Constants.ONE);
        }

        // Continuing, X3 = T², Z3 = T·Z1², and L3 = (X1·Z1)² + T·L1·Z1 + X3 + Z3. t1 (holding
        // L1·Z1) is read into tt before X3 overwrites it, and t2 (holding Z1²) is used for Z3
        // before X1·Z1 overwrites it.
        long[] tt = Nat283.createExt();
        Sect283Field.multiplyAddTo(T, L1Z1, tt);

        Sect283FieldElement X3 = new Sect283FieldElement(t1);
        Sect283Field.square(T, X3.limbs);

        Sect283FieldElement Z3 = new Sect283FieldElement(T);
        if (Z1Precomp != null)
        {
            Sect283Field.multiply(Z3.limbs, Z1Sq, Z3.limbs);
        }

        long[] X1Z1 = X1.limbs;
        if (Z1Precomp != null)
        {
            Sect283Field.multiplyPrecomputed(X1Z1, Z1Precomp, t2);
            X1Z1 = t2;
        }

        Sect283Field.squareAddTo(X1Z1, tt);
        Sect283Field.reduce(tt, t2);
        Sect283Field.addBothTo(X3.limbs, Z3.limbs, t2);

        Sect283FieldElement L3 = new Sect283FieldElement(t2);

        return new BinaryCurvePoint(curve, X3, L3, new FieldElement[]{ Z3 });
    }
}
