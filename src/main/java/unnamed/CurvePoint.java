package unnamed;

/**
 * A curve point in lambda-projective form: x, y holding L = x + y/x, and z in zs[0] (affine x is
 * x/z). A null x or y is the point at infinity.
 */
public abstract class CurvePoint {
    public final Curve curve;
    public final FieldElement x;
    public final FieldElement y;
    public final FieldElement[] zs;

    protected CurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    public Curve getCurve() {
        return curve;
    }

    public boolean isInfinity() {
        return x == null || y == null;
    }

    public FieldElement getRawXCoord() {
        return x;
    }

    public FieldElement getRawYCoord() {
        return y;
    }

    public FieldElement getZCoord(int index) {
        return zs[index];
    }

    public FieldElement getAffineXCoord() {
        return isInfinity() || zs[0].isOne() ? x : x.divide(zs[0]);
    }

    /** The same point with z one: x and L divided by z. */
    public CurvePoint normalize() {
        if (isInfinity() || zs[0].isOne()) {
            return this;
        }
        FieldElement zInv = zs[0].invert();
        return new BinaryCurvePoint(curve, x.multiply(zInv), y.multiply(zInv));
    }

    public abstract FieldElement getAffineYCoord();

    public abstract CurvePoint add(CurvePoint b);

    public abstract CurvePoint twice();

    public abstract CurvePoint negate();

    public abstract boolean isCompressed();

    public abstract static class Base extends CurvePoint {
        /** An affine point: z is one. */
        protected Base(Curve curve, FieldElement x, FieldElement y) {
            this(curve, x, y, new FieldElement[] {Sect283Constants.ONE});
        }

        protected Base(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
            super(curve, x, y, zs);
        }
    }
}
