/*
 * Checks two curve types through their results alone. A SplineCurve is built from points,
 * normalized, and then read either as its accumulated value or as a waveform driven by that value
 * plus a phase. A SplineEasing is parsed from a "spline(...)" string. Each test builds its own
 * curve, so nothing is shared between tests, and every addPoint call comes before normalize.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The oscillator spline and the spline easing (ConstraintLayout's motion curves). */
public class CurvesTest {
    /**
     * Three equal points at 0, 0.5 and 1, so after normalize the accumulated value rises in a
     * straight line.
     */
    private static SplineCurve flat() {
        SplineCurve curve = new SplineCurve();
        curve.addPoint(0, 1);
        curve.addPoint(0.5, 1);
        curve.addPoint(1, 1);
        curve.normalize();
        return curve;
    }

    @Test
    public void splineValueAtAKnotIsTheAreaUpToIt() {
        SplineCurve curve = flat();
        // three points of 1 scale to 3: the area is 1.5 at the middle knot and 3 at the end
        assertEquals(1.5, curve.evaluateSpline(0.5), 1e-9);
        // Reading just below the knot gives nearly the same value as at it, so the accumulated
        // value has no jump there.
        assertEquals(curve.evaluateSpline(0.4999), curve.evaluateSpline(0.5), 1e-3);
        assertEquals(3, curve.evaluateSpline(2), 1e-9);
        assertEquals(0, curve.evaluateSpline(-1), 1e-9);
    }

    @Test
    public void pointsAddedOutOfOrderKeepTheirValues() {
        SplineCurve sorted = new SplineCurve(), shuffled = new SplineCurve();
        sorted.addPoint(0, 1);
        sorted.addPoint(0.5, 2);
        sorted.addPoint(1, 4);
        shuffled.addPoint(0, 1);
        shuffled.addPoint(1, 4);
        shuffled.addPoint(0.5, 2);
        sorted.normalize();
        shuffled.normalize();
        // The 0.5 point is added last in one curve, yet after normalize both curves hold the same
        // values, so insertion order does not matter.
        assertArrayEquals(sorted.values, shuffled.values, 0);
    }

    @Test
    public void wavesTakeThePhaseOnce() {
        SplineCurve curve = flat();
        // p is what every waveform is computed from: the accumulated value at x plus the phase,
        // added once and not twice.
        double x = 0.1, phase = 0.2, p = curve.evaluateSpline(x) + phase;
        curve.setWaveform(0, null);
        assertEquals(Math.sin(2 * Math.PI * p), curve.evaluateWave(x, phase), 1e-9);
        curve.setWaveform(5, null);
        assertEquals(Math.cos(2 * Math.PI * p), curve.evaluateWave(x, phase), 1e-9);
        curve.setWaveform(2, null);
        // At x = 0 the accumulated value is 0, so only the 0.25 phase drives this waveform, and it
        // gives 1 there.
        assertEquals(1, curve.evaluateWave(0, 0.25), 1e-9);
        curve.setWaveform(7, "spline(0, 1)");
        // The custom curve rises from 0 to 1, so it hands back the fractional part of p unchanged.
        assertEquals(p % 1, curve.evaluateWave(x, phase), 1e-9);
    }

    @Test
    public void splineEasingPassesThroughItsPoints() {
        SplineEasing easing = new SplineEasing("spline(0, 0.3, 1)");
        assertEquals(0, easing.get(0), 1e-9);
        // The three values sit at evenly spaced positions, so 0.3 is reached at 0.5, and the curve
        // is still rising there.
        assertEquals(0.3, easing.get(0.5), 1e-9);
        assertEquals(1, easing.get(1), 1e-9);
        assertTrue(easing.getDiff(0.5) > 0);
        assertEquals("spline(0, 0.3, 1)", easing.toString());
    }
}
