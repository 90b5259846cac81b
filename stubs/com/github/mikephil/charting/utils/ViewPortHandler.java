// Stand-in for the MPAndroidChart chart library (no version served): a plain chart that keeps the data
// it is given and draws no more than it must. The area of the view that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;
    private float minScaleX = 1f;
    private float minScaleY = 1f;
    private float scaleX = 1f;

    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public MPPointF getContentCenter() {
        return new MPPointF(contentRect.centerX(), contentRect.centerY());
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return contentRect.right >= x - 1;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return contentRect.top <= y + 1 && contentRect.bottom >= y - 1;
    }

    /** How far the chart is zoomed in along x (1: the whole range shows). */
    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    /** The least zoom the user may pinch out to; kept for the chart's touch handling. */
    public void setMinimumScaleX(float xScale) {
        minScaleX = Math.max(xScale, 1f);
    }

    public void setMinimumScaleY(float yScale) {
        minScaleY = Math.max(yScale, 1f);
    }
}
