/*
 * Easing curve built from a string holding a parenthesised, comma-separated list of numbers. The
 * numbers become samples of a qn4 curve spaced evenly from 0 to 1, with shifted copies on both
 * sides, and a and b read that curve at x.
 */
package unnamed;

import java.util.Arrays;

public class SplineEasing extends o22 {
    public qn4 waveform;

    public SplineEasing(String str) {
        a = str;
        String str2 = str;

        // Half the string length is an upper bound on the count, since n numbers need at least n
        // digits, n - 1 commas and two parentheses; copyOf later trims the array to count + 1.
        double[] points = new double[str2.length() / 2];
        int startIndex = str2.indexOf('(') + 1;
        int endIndex = str2.indexOf(',', startIndex);
        int count = 0;
        // Each comma closes one number, and the text after the last comma up to ')' is the final
        // one: "(0.2, 0.4, 0.9)" leaves count 2 and points 0.2, 0.4, 0.9.
        while (endIndex != -1) {
            points[count] = Double.parseDouble(str2.substring(startIndex, endIndex).trim());
            startIndex = endIndex + 1;
            endIndex = str2.indexOf(',', startIndex);
            count++;
        }
        endIndex = str2.indexOf(')', startIndex);
        points[count] = Double.parseDouble(str2.substring(startIndex, endIndex).trim());

        waveform = makeWaveForm(Arrays.copyOf(points, count + 1));
    }

    public static qn4 makeWaveForm(final double[] points) {
        // For n points there are 3n - 2 samples: n in the middle period plus n - 1 shifted copies
        // before it and n - 1 after it. With points 0, 0.5, 1, h is 0.5 and y runs -1, -0.5, 0,
        // 0.5, 1, 1.5, 2, so the sample times keep increasing. A single point makes h infinite, so
        // at least two are needed.
        final int undulations = points.length * 3 - 2;
        final int repeatedLen = points.length - 1;
        final double h = 1.0 / repeatedLen;
        double[][] vec = new double[undulations][1];
        double[] y = new double[undulations];

        // The points are repeated one period before and after so the curve wraps smoothly.
        for (int i = 0; i < points.length; i++) {
            double v = points[i];
            vec[i + repeatedLen][0] = v;
            y[i + repeatedLen] = i * h;

            if (i > 0) {
                vec[i + (2 * repeatedLen)][0] = v + 1;
                y[i + (2 * repeatedLen)] = i * h + 1;
                vec[i - 1][0] = v - 1 - h;
                y[i - 1] = i * h - 1 - h;
            }
        }
        qn4 sp = new qn4(y, vec);
        System.out.println(" 0 " + sp.c(0, 0));
        System.out.println(" 1 " + sp.c(1, 0));

        return sp;
    }


    @Override
    public double a(final double x) {
        return waveform.c(x, 0);
    }

    @Override
    public double b(final double x) {
        return waveform.k(x, 0);
    }

}
