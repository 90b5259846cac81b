/*
 * A stacked BarEntry that also carries an extra tag object alongside its x value, stacked values
 * and data.
 */
package com.jalbebex.android.app.ui.norlera.util;

import com.github.mikephil.charting.data.BarEntry;

public class TrackerBarEntry extends BarEntry {

    public Object tag;

    public TrackerBarEntry(float x, float[] vals, Object data, Object tag) {
        super(x, vals, data);
        this.tag = tag;
    }

}
