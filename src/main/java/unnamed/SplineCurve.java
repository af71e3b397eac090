/*
 * Piecewise-linear curve over sorted positions; its running integral is used as the phase of a
 * periodic wave. addPoint keeps the positions sorted, and normalize rescales the values and fills
 * the cumulative integrals. evaluateSpline returns that integral at a position clamped to 0..1,
 * and evaluateWave turns it into a wave value. addPoint replaces integrals with zeros, so
 * normalize must run after the last addPoint and before evaluating.
 */
package unnamed;

import java.util.Arrays;

public class SplineCurve {
    public double[] positions = new double[0];
    public float[] values = new float[0];
    public double[] integrals;
    public String waveName;
    public double angularFrequency = Math.PI * 2.0d;
    public boolean normalized = false;
    public int waveformType;
    public qn4 waveform;

    /**
     * Positions [0,1] plus 0.5: search returns -2, so i is 1, the arrays grow to three, the tail
     * shifts right and positions become [0,0.5,1].
     */
    public void addPoint(double position, float value) {
        int i;
        int freezeLevel = values.length + 1;
        int i2 =  Arrays.binarySearch(positions, position);
        if (i2 < 0) {
            i = -i2 - 1;
        } else {
            i = i2;
        }
        positions = Arrays.copyOf(positions, freezeLevel);
        values = Arrays.copyOf(values, freezeLevel);
        integrals = new double[freezeLevel];
        System.arraycopy(positions, i, positions, i + 1, freezeLevel - i - 1);
        System.arraycopy(values, i, values, i + 1, freezeLevel - i - 1);
        positions[i] = position;
        values[i] = value;
        normalized = false;
    }


    /**
     * With values [2,2] and integrals [0,2] over [0,1], input 0.5 gives index 1, slope 0, so 0 +
     * 2*0.5 = 1. Positions must surround the clamped input.
     */
    public double evaluateSpline(double aLinear) {
        if (aLinear < 0) {
            aLinear = 0;
        } else if (aLinear > 1) {
            aLinear = 1;
        }
        int index = Arrays.binarySearch(positions, aLinear);

        double output;

        if (index > 0) {
            output = integrals[index];
        } else if (index == 0) {
            output = 0;
        } else {
            index = -index - 1;
            float v2 = values[index];
            float v1 = values[index - 1];
            double t2 = positions[index];
            double t1 = positions[index - 1];
            double m1 = (v2 - v1) / (t2 - t1);

            // integral of the linear segment from t1 up to aLinear
            output = integrals[index - 1] + (v1 - m1 * t1) * (aLinear - t1) + m1 * (aLinear * aLinear - t1 * t1) / 2;
        }
        return output;
    }


    /**
     * A higher curve value advances the phase faster, and aPeriod offsets it. Square gives +1
     * below half a cycle and -1 above; triangle gives 0 at phase 0 and 1 at 0.25.
     */
    public double evaluateWave(double aLinear, double aPeriod) {
        double period = evaluateSpline(aLinear) + aPeriod;
        double div;
        switch (waveformType) {
            case 1: // square
                return Math.signum(0.5 - period % 1);
            case 2: // triangle
                div = (period * 4 + 1) % 4;
                return 1 - Math.abs(div - 2);
            case 3: // sawtooth
                div = (period * 2 + 1) % 2;
                return div - 1;
            case 4: // reverse sawtooth
                div = (period * 2 + 1) % 2;
                return 1 - div;
            case 5: // cosine
                return Math.cos(angularFrequency * period);
            case 6: // bounce
                div = 1 - Math.abs(period * 4 % 4 - 2);
                return 1 - div * div;
            case 7: // custom curve
                return waveform.c(period % 1, 0);
            default:
                // sine
                return Math.sin(angularFrequency * period);
        }
    }

    /**
     * Scales values so the trapezoid area equals their sum: [1,1] over [0,1] has sum 2 and area 1,
     * so they become [2,2]. An area of 0 gives a non-finite factor.
     */
    public void normalize() {
        double totalArea = 0;
        double totalPower = 0;
        for (int i = 0; i < values.length; i++) {
            totalPower += values[i];
        }
        for (int i = 0; i < values.length - 1; i++) {
            double diff = positions[i + 1] - positions[i];
            double avg = (values[i] + values[i + 1]) / 2;
            totalArea += diff * avg;
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (values[i] * (totalPower / totalArea));
        }
        integrals[0] = 0;
        for (int i = 1; i < values.length; i++) {
            double diff = positions[i] - positions[i - 1];
            double avg = (values[i] + values[i - 1]) / 2;
            integrals[i] = integrals[i - 1] + diff * avg;
        }
        normalized = true;
    }

    /**
     * A null name keeps the previous waveform.
     */
    public void setWaveform(int wave, String customWaveform) {
        waveformType = wave;
        waveName = customWaveform;
        if (customWaveform != null) {
            waveform = qn4.h(customWaveform);
        }
    }

    @Override
    public String toString() {
        return "pos =" + Arrays.toString(positions)+
               " period=" + Arrays.toString(values);
    }
}
