package com.jalbebex.android.app.bta;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

import com.github.mikephil.charting.utils.Utils;

public class HubbleCombinedChart extends CombinedChart {

    public HubbleCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HubbleCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Converts the size with Utils.convertDpToPixel before applying it, and does nothing while the
     * paint field is still null.
     */
    public void setNoDataTextSize(float textSize) {
        Paint infoPaint = this.mInfoPaint;
        if (infoPaint != null) infoPaint.setTextSize(Utils.convertDpToPixel(textSize));
    }
}
