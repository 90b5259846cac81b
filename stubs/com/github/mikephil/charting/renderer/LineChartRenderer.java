// Stand-in for the MPAndroidChart chart library (no version served): a plain chart that keeps the data
// it is given and draws no more than it must. Draws each line through its entries, with
// circles on the entries where the data set asks.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each visible line as straight segments through as many of its first entries as phaseX
 * allows; unlike the library it draws no cubic or stepped lines, no filled area and no circle
 * holes, and it does not stop at the visible x range.
 */
public class LineChartRenderer {
    protected final LineDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            Path path = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = trans.xToPixel(e.getX());
                float y = trans.yToPixel(e.getY() * mAnimator.getPhaseY());
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setPathEffect(set instanceof LineDataSet ? ((LineDataSet) set).getDashPathEffect() : null);
            c.drawPath(path, mRenderPaint);
            mRenderPaint.setPathEffect(null);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set instanceof LineDataSet ? ((LineDataSet) set).getCircleColor() : set.getColor());
                for (int j = 0; j < count; j++) {
                    Entry e = set.getEntryForIndex(j);
                    c.drawCircle(trans.xToPixel(e.getX()), trans.yToPixel(e.getY() * mAnimator.getPhaseY()),
                            Utils.convertDpToPixel(set.getCircleRadius()), mRenderPaint);
                }
            }
        }
    }
}
