package unnamed;

import androidx.constraintlayout.motion.utils.MonotonicCurveFit;

/** ConstraintLayout's MonotonicCurveFit: c is the curve's value, k its slope, h builds a wave from text. */
public class qn4 extends MonotonicCurveFit {
    public qn4(double[] time, double[][] y) {
        super(time, y);
    }

    /** The periodic wave that a "name(v0, v1, ...)" string gives, as SplineEasing builds it. */
    public static qn4 h(String wave) {
        return new SplineEasing(wave).waveform;
    }

    public double c(double t, int j) {
        return getPos(t, j);
    }

    public double k(double t, int j) {
        return getSlope(t, j);
    }
}
