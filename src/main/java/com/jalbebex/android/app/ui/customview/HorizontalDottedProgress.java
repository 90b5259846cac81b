/*
 * Draws a row of filled circles in the app's primary color and redraws itself continuously,
 * drawing the circle at index currentDot larger than the rest. When the view is attached it starts
 * a 100 ms animation that repeats forever, and that animation's applyTransformation calls
 * invalidate, so onDraw runs again on every animation frame. A DottedProgressListener is given
 * this view and attached to the animation. Nothing shown here changes currentDot, so which dot is
 * enlarged depends on code outside these methods.
 */
package com.jalbebex.android.app.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.core.content.res.ResourcesCompat;

import app.ui.DottedProgressListener;

import com.jalbebex.care.R;

public class HorizontalDottedProgress extends View {

    /**
     * Index of the enlarged dot; any value outside 0..dotCount-1 leaves every dot at dotRadius.
     */
    public int currentDot;
    public int dotRadius = 5;
    public int activeRadius = 8;
    public int dotCount = 5;

    public Context context;

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The RedrawAnimation constructor does not use its argument, so passing null has no
        // effect.
        Animation anim = new RedrawAnimation(null);
        anim.setDuration(100);     // define the animation duration
        // With an infinite repeat count, applyTransformation and therefore invalidate keep running
        // for as long as this animation stays on the view.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new DottedProgressListener(this));

        startAnimation(anim);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
        for (int i = 0; i < dotCount; i++) {
            if (i == currentDot) {
                // Centers are 20 px apart starting at x=10, so with five dots the centers are at
                // 10, 30, 50, 70 and 90; y=activeRadius makes the large dot touch the top edge.
                canvas.drawCircle(20 * i + 10, activeRadius, activeRadius, paint);
            } else {
                canvas.drawCircle(20 * i + 10, activeRadius, dotRadius, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size ignores the measure specs: always 180 wide and 2*activeRadius tall (16 with the
        // default radius of 8), which leaves room for the full-size active dot.
        int width = 180;
        int height = activeRadius * 2;
        setMeasuredDimension(width, height);
    }

    //below is our redraw animation
    public class RedrawAnimation extends Animation {

        public RedrawAnimation(DottedProgressListener listener) {
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // here we need to initiate redraw of the view, so we call invalidate()
            // method
            HorizontalDottedProgress.this.invalidate();
        }

    }
}
