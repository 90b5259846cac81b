/*
 * Draws one dot per ViewPager page. setViewPager records the current item and adds a page listener
 * that updates currentPage and redraws. onMeasure sizes the view from the adapter's page count,
 * and onDraw places the dots on the same three-radius spacing. With no pager or no adapter the
 * count is 0, so the view measures to its padding alone and draws nothing.
 */
package com.jalbebex.android.app.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one a page: the current page's dot is filled with the fill
 * colour, the others with the page colour, each outlined with the stroke colour. It follows the
 * pager given to setViewPager.
 */
public class CirclePageIndicator extends View {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius is 4dp in pixels; at density 2 it is 8 px.
        radius = 4 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.DKGRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The outline is 1dp wide, and onMeasure adds this width to the height.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        currentPage = pager.getCurrentItem();
        // Keeps currentPage in step with the pager, so onDraw knows which dot to fill.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        // A new pager can change the page count, and the page count drives the measured width.
        requestLayout();
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    private int getPageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets a slot three radii wide: 5 pages at an 8 px radius give 120 px, plus
        // padding.
        int width = (int) (getPageCount() * 3 * radius + getPaddingLeft() + getPaddingRight());
        int height = (int) (2 * radius + strokePaint.getStrokeWidth() + getPaddingTop() + getPaddingBottom());
        // resolveSize lets an exact or at-most size from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // The dots are centred as a group, three radii apart.
        float left = (getWidth() - count * 3 * radius) / 2 + 1.5f * radius;
        float centerY = getHeight() / 2f;
        for (int page = 0; page < count; page++) {
            float centerX = left + page * 3 * radius;
            canvas.drawCircle(centerX, centerY, radius, page == currentPage ? fillPaint : pagePaint);
            // The outline is drawn after the fill, so it stays on top of both colours.
            canvas.drawCircle(centerX, centerY, radius, strokePaint);
        }
    }
}
