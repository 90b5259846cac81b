package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

import chart.ChartUtils;

/**
 * BarChart that only adds a setter for the no-data text size.
 */
public class TrackerBarChart extends BarChart {

    public TrackerBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackerBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The size goes through ChartUtils.toPixels, and nothing happens while l is null.
     */
    public void setNoDataTextSize(float size) {
        if (l != null)
            l.setTextSize(ChartUtils.toPixels(size));
    }
}
