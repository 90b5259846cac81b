// Stand-in for the MPAndroidChart chart library (no version served): a plain chart that keeps the data
// it is given and draws no more than it must. Draws each bar (stacked bars one block a value)
// and, where the data set asks, its value above or inside it.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws bars and their values with less than the library: it draws every bar rather than only
 * those in view, and draws no shadows even when the chart enables them.
 */
public class BarChartRenderer {
    protected final BarDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        mBarBuffers = new BarBuffer[data.getDataSetCount()];
        float halfWidth = data.getBarWidth() / 2f;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            BarBuffer buffer = new BarBuffer();
            buffer.buffer = new float[set.getEntryCount() * 4];
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float bottom = 0f;
                for (int k = 0; set.isVisible() && k < vals.length; k++) {
                    float top = bottom + vals[k] * mAnimator.getPhaseY();
                    mRenderPaint.setColor(set.getColor(e.isStacked() ? k : j));
                    c.drawRect(trans.xToPixel(e.getX() - halfWidth), trans.yToPixel(Math.max(top, bottom)),
                            trans.xToPixel(e.getX() + halfWidth), trans.yToPixel(Math.min(top, bottom)), mRenderPaint);
                    if (set.getBarBorderWidth() > 0f) {
                        mBarBorderPaint.setColor(set.getBarBorderColor());
                        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getBarBorderWidth()));
                        c.drawRect(trans.xToPixel(e.getX() - halfWidth), trans.yToPixel(Math.max(top, bottom)),
                                trans.xToPixel(e.getX() + halfWidth), trans.yToPixel(Math.min(top, bottom)), mBarBorderPaint);
                    }
                    bottom = top;
                }
                // A stacked entry gets one rectangle here, for its total, where the library
                // buffers one per stack value, so drawValues writes a single value for it.
                buffer.buffer[j * 4] = trans.xToPixel(e.getX() - halfWidth);
                buffer.buffer[j * 4 + 1] = trans.yToPixel(e.getY() * mAnimator.getPhaseY());
                buffer.buffer[j * 4 + 2] = trans.xToPixel(e.getX() + halfWidth);
                buffer.buffer[j * 4 + 3] = trans.yToPixel(0f);
            }
            mBarBuffers[i] = buffer;
        }
    }

    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null || !isDrawingValuesAllowed(mChart)) {
            return;
        }
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < data.getDataSetCount() && i < mBarBuffers.length; i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!shouldDrawValues(set)) {
                continue;
            }
            applyValueTextStyle(set);
            float[] points = mBarBuffers[i].buffer;
            for (int j = 0; j * 4 + 3 < points.length; j++) {
                float x = (points[j * 4] + points[j * 4 + 2]) / 2f;
                if (!mViewPortHandler.isInBoundsX(x)) {
                    continue;
                }
                BarEntry e = set.getEntryForIndex(j);
                // Unlike the library, a negative value gets the same offset as a positive one, and
                // the text colour is the set's, not the entry's.
                float y = mChart.isDrawValueAboveBarEnabled() ? points[j * 4 + 1] - offset
                        : points[j * 4 + 1] + offset + Utils.calcTextHeight(mValuePaint, "8");
                drawValue(c, set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler), x, y, set.getValueTextColor());
            }
        }
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }

    /** Values are written only while fewer entries than the chart's maximum (times the zoom) are shown. */
    protected boolean isDrawingValuesAllowed(ChartInterface chart) {
        return chart.getData() != null && chart.getData().getEntryCount() < chart.getMaxVisibleCount() * mViewPortHandler.getScaleX();
    }

    protected boolean shouldDrawValues(IDataSet<?> set) {
        return set.isVisible() && set.isDrawValuesEnabled();
    }

    protected void applyValueTextStyle(IDataSet<?> set) {
        // The size is converted from dp and halved here, where the library sets the paint to the
        // size the set returns, which it already stores in pixels.
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()) / 2f);
        mValuePaint.setColor(set.getValueTextColor());
    }
}
