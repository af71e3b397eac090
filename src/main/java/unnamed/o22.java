package unnamed;

import androidx.constraintlayout.motion.utils.Easing;

/** ConstraintLayout's Easing under a renamed name: a is the value at x, b the slope; the field a names it. */
public abstract class o22 extends Easing {
    public String a = "identity";

    public abstract double a(double x);

    public abstract double b(double x);

    @Override
    public double get(double x) {
        return a(x);
    }

    @Override
    public double getDiff(double x) {
        return b(x);
    }

    @Override
    public String toString() {
        return a;
    }
}
