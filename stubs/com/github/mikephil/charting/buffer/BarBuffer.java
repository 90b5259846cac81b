// Stand-in for the MPAndroidChart chart library (no version served): a plain chart that keeps the data
// it is given and draws no more than it must. The corners of a data set's bars in pixels,
// four numbers a bar: left, top, right, bottom.
package com.github.mikephil.charting.buffer;

public class BarBuffer {
    public float[] buffer = new float[0];
}
