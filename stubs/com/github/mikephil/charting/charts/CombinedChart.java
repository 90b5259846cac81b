// Stand-in for the MPAndroidChart chart library (no version served): a plain chart that keeps the data
// it is given and draws no more than it must. Bars, lines and points in one chart, drawn in the
// order asked (bars under lines by default).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class CombinedChart extends BarLineChartBase<CombinedData> implements BarDataProvider, LineDataProvider {
    public enum DrawOrder {
        BAR,
        BUBBLE,
        LINE,
        CANDLE,
        SCATTER
    }

    private final BarChartRenderer barRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private final LineChartRenderer lineRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow;
    private final Paint scatterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            drawOrder = order;
        }
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Bubble and candle steps draw nothing in this stub, unlike MPAndroidChart.
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR) {
                barRenderer.drawData(canvas);
            } else if (order == DrawOrder.LINE) {
                lineRenderer.drawData(canvas);
            } else if (order == DrawOrder.SCATTER && mData != null && mData.getScatterData() != null) {
                drawScatter(canvas);
            }
        }
    }

    // one dot, in the set's colour, at each entry of each visible point set
    private void drawScatter(Canvas canvas) {
        scatterPaint.setStyle(Paint.Style.FILL);
        for (IScatterDataSet set : mData.getScatterData().getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            scatterPaint.setColor(set.getColor());
            for (Entry e : set.getEntries()) {
                // Every point is a 4 dp circle here, whatever shape and size the set asks for,
                // unlike MPAndroidChart.
                canvas.drawCircle(trans.xToPixel(e.getX()), trans.yToPixel(e.getY() * mAnimator.getPhaseY()),
                        Utils.convertDpToPixel(4f), scatterPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        // Only bar values are written in this stub; MPAndroidChart also writes the values of lines
        // and the other data.
        barRenderer.drawValues(canvas);
    }
}
