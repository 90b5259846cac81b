// Stand-in for the MPAndroidChart chart library (no version served): a plain chart that keeps the data
// it is given and draws no more than it must. A bar: one value, or a stack of values whose sum is its height.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        yVals = vals;
    }

    public float[] getYVals() {
        return yVals;
    }

    /** The size of the negative values of the stack, as a positive number (0 for a single bar). */
    public float getNegativeSum() {
        float sum = 0;
        for (int i = 0; yVals != null && i < yVals.length; i++) {
            sum += yVals[i] <= 0 ? -yVals[i] : 0;
        }
        return sum;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    private static float sum(float[] vals) {
        float sum = 0;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }
}
