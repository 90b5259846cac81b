/*
 * A BarChart subclass whose only addition is a way to change the size of the message text drawn
 * when the chart has no data. It does this through the inherited mInfoPaint, and both constructors
 * pass their arguments straight to BarChart.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

import com.github.mikephil.charting.utils.Utils;

public class SytalioBarChart extends BarChart {

    public SytalioBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SytalioBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The size goes through Utils.convertDpToPixel, and nothing happens while mInfoPaint is null.
     */
    public void setNoDataTextSize(float size) {
        if (mInfoPaint != null)
            mInfoPaint.setTextSize(Utils.convertDpToPixel(size));
    }
}
