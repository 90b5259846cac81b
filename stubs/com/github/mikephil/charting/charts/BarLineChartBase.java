// Stand-in for the MPAndroidChart chart library (no version served): a plain chart that keeps the data
// it is given and draws no more than it must. A chart with an x axis and left and right y
// axes. Its x range comes from the data or the axis limits; a visible range narrower than that shows a
// window of it, which moveViewToX or a drag moves. A tap selects the nearest entry by x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * The pinch-zoom, double-tap-zoom, y-scale and auto-scale flags are stored but never read, unlike
 * MPAndroidChart, whose touch handling and axis scaling honour them.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mBorderPaint = new Paint();
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mAutoScaleMinMaxEnabled;
    protected int mMaxVisibleCount = 100;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum;
    private float viewLeftX = Float.NaN;
    private float lastTouchX;
    private float downX;
    private MotionEvent downEvent;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Above this many entries (times the zoom), values are not written. */
    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    /** Shows the window starting at the given x. */
    public void moveViewToX(float xValue) {
        viewLeftX = xValue;
        invalidate();
    }

    /** Zooms x by the given factor (y zoom is not kept), around the given x pixel. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Only x zooms in this stub and scaleY is ignored; MPAndroidChart also zooms y by scaleY.
        if (!mScaleXEnabled || scaleX <= 0) {
            return;
        }
        float centerX = mLeftAxisTransformer.pixelToX(x);
        mViewPortHandler.setScaleX(mViewPortHandler.getScaleX() * scaleX);
        updateAxes();
        viewLeftX = centerX - visibleRange() / 2f;
        invalidate();
    }

    public void fitScreen() {
        mViewPortHandler.setScaleX(1f);
        viewLeftX = Float.NaN;
        invalidate();
    }

    @Override
    public float getLowestVisibleX() {
        updateAxes();
        return mLeftAxisTransformer.pixelToX(mViewPortHandler.contentLeft());
    }

    @Override
    public float getHighestVisibleX() {
        updateAxes();
        return mLeftAxisTransformer.pixelToX(mViewPortHandler.contentRight());
    }

    /** Extra x range on each side of the data; bar charts add half a bar so that the outer bars show whole. */
    protected float getXRangePadding() {
        return 0f;
    }

    private float visibleRange() {
        float range = mXAxis.mAxisRange / mViewPortHandler.getScaleX();
        if (visibleXRangeMaximum > 0) {
            range = Math.min(range, visibleXRangeMaximum);
        }
        if (visibleXRangeMinimum > 0) {
            range = Math.max(range, Math.min(visibleXRangeMinimum, mXAxis.mAxisRange));
        }
        return range;
    }

    private void updateAxes() {
        float labelSpace = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() + mXAxis.getYOffset() * 2 : 0f;
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), getPaddingLeft() + mExtraLeftOffset,
                getPaddingTop() + mExtraTopOffset, getPaddingRight() + mExtraRightOffset,
                getPaddingBottom() + mExtraBottomOffset + labelSpace);
        if (mData == null) {
            return;
        }
        float padding = getXRangePadding();
        mXAxis.calculate(mData.getXMin() - padding, mData.getXMax() + padding);
        // Both y axes get the same range from all data sets, and its lower end is never above zero
        // here, whereas MPAndroidChart sizes each axis from the sets that depend on it and adds
        // space above and below the data.
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        float range = visibleRange();
        float left = Float.isNaN(viewLeftX) ? mXAxis.mAxisMinimum : viewLeftX;
        left = Math.max(mXAxis.mAxisMinimum, Math.min(mXAxis.mAxisMaximum - range, left));
        viewLeftX = Float.isNaN(viewLeftX) ? Float.NaN : left;
        mLeftAxisTransformer.prepareMatrixValuePx(left, range, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(left, range, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        updateAxes();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restore();
        drawValues(canvas);
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        // Only the x labels are drawn in this stub; MPAndroidChart also draws grid lines, axis
        // lines, limit lines and the y labels.
        mXAxisRenderer.computeAxis(getLowestVisibleX(), getHighestVisibleX(), false);
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    protected void drawValues(Canvas canvas) {
    }

    /** A vertical line at each selected entry, in its data set's highlight colour (and width, for lines). */
    private void drawHighlights(Canvas canvas) {
        // Each selection is only a vertical line in this stub; MPAndroidChart draws a selected bar
        // as a tinted bar and adds a horizontal line for a selected line entry.
        if (!valuesToHighlight() || mData == null) {
            return;
        }
        Paint paint = new Paint();
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByHighlight(h);
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            if (set == null || line != null && !line.isVerticalHighlightIndicatorEnabled()) {
                continue;
            }
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(line != null ? line.getHighlightLineWidth() : 0f);
            float x = mLeftAxisTransformer.xToPixel(h.getX());
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), paint);
        }
    }

    /** The selectable entry nearest to the given x pixel, as a highlight, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // The touch's y is ignored here: the entry nearest by x alone wins, and on a tie the first
        // one found stays, whereas MPAndroidChart also weighs the distance in y.
        if (mData == null) {
            return null;
        }
        updateAxes();
        float xValue = mLeftAxisTransformer.pixelToX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || !set.isVisible()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float distance = Math.abs(e.getX() - xValue);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastTouchX = event.getX();
                downEvent = MotionEvent.obtain(event);
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    updateAxes();
                    float dx = event.getX() - lastTouchX;
                    moveViewToX(getLowestVisibleX() - dx / Math.max(1f, mViewPortHandler.contentWidth()) * visibleRange());
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, dx, 0f);
                    }
                }
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                boolean tap = Math.abs(event.getX() - downX) < Utils.convertDpToPixel(8f);
                if (tap) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    highlightValue(h != null && h.equalTo(valuesToHighlight() ? mIndicesToHighlight[0] : null) ? null : h, true);
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    performClick();
                }
                // A swipe is only reported to the listener here; MPAndroidChart keeps the view
                // sliding and slowing down after it.
                if (!tap && mGestureListener != null && downEvent != null) {
                    // a swipe: its speed in pixels per second, from the down event to this one
                    float seconds = Math.max(1L, event.getEventTime() - downEvent.getEventTime()) / 1000f;
                    mGestureListener.onChartFling(downEvent, event, (event.getX() - downEvent.getX()) / seconds,
                            (event.getY() - downEvent.getY()) / seconds);
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, tap ? ChartTouchListener.ChartGesture.SINGLE_TAP : ChartTouchListener.ChartGesture.DRAG);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
