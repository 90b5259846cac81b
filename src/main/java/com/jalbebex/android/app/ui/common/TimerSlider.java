/*
 * A custom View that draws a horizontal row of itemSize dots joined by line segments, with text
 * labels beneath them, and lets the user pick one dot by touch while the view is active. onDraw
 * recomputes the left start position and the step between dots from the view width and padding.
 * onTouchEvent reuses those two values to turn a touch x into selectedIndex, so touch mapping
 * depends on a completed draw. With four items every dot gets a label (low, fair, good, best);
 * other counts label only the first, middle and last dots. The listener hears only the final index
 * when the finger lifts.
 */
package com.jalbebex.android.app.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalbebex.care.R;

import app.constants.AttrStyleables;

public class TimerSlider extends View {

    /**
     * Called only on ACTION_UP, with the index clamped to 0..itemSize-1.
     */
    public OnTimerChangeListener timerChangeListener;
    public float normalRadius;
    public float selectedRadius;
    public Paint paint = new Paint();
    /**
     * Index of the highlighted dot. setEnable resets it to 0, and setTimer clamps it only from
     * below.
     */
    public int selectedIndex = 0;
    public float textSize;
    /**
     * When false, touches are consumed and ignored, and every dot is drawn gray.
     */
    public boolean active = false;
    /**
     * Number of dots, read from the XML integer attribute or set with setItemSize. Dot spacing
     * divides the width by itemSize - 1, so meaningful spacing needs at least two dots.
     */
    public int itemSize = 0;

    /**
     * Both values are rewritten on every onDraw and read by onTouchEvent to map x to an index.
     */
    public float startX;
    public float stepWidth;



    /**
     * Reads the attributes by index from AttrStyleables.TimerSlider; each missing attribute falls
     * back to 0. The pixel sizes are stored as floats, and the TypedArray is recycled once all
     * values are read.
     */
    public TimerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSaveEnabled(true);
        // Retrieve the values from the TypedArray and store into fields of the class.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrStyleables.TimerSlider, 0, 0);
        normalRadius = a.getDimensionPixelSize(5,0);
        selectedRadius =a.getDimensionPixelSize(0,0);
        a.getDimensionPixelSize(3,0);
        textSize = a.getDimensionPixelSize(2,0);
        itemSize = a.getInteger(1, 0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        // Example with four items: a width of 400 with 20 px padding on each side gives widthMax
        // 360 and stepWidth 120, so the dots sit at x = 20, 140, 260 and 380.
        if (itemSize == 4) {

            float widthMax = getWidth() - getPaddingRight() - getPaddingLeft();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            stepWidth = (widthMax / (itemSize - 1));
            float currentX, currentY;
            currentX = startX = getPaddingLeft();
            // getHeight()/4 is integer division. Dots sit at a quarter of the height and label
            // baselines at three quarters (currentY*3).
            currentY = getHeight() / 4;
            Rect bounds = new Rect();
            for (int i = 0; i < itemSize; i++) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setTextSize(textSize);
                // When active, every dot up to and including the selected one uses the primary
                // color.
                if (i <= selectedIndex && active) {
                    paint.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                }else{
                    paint.setColor(getContext().getResources().getColor(R.color.lighter_gray));
                }
                float rad = normalRadius;
                if (i == selectedIndex) {
                    canvas.drawCircle(currentX, currentY, selectedRadius, paint);
                     rad = selectedRadius;
                } else {
                    canvas.drawCircle(currentX, currentY, normalRadius, paint);
                }
                paint.setStrokeWidth(5);
                // A segment left of the selection starts at the dot's center in that dot's color.
                // From the selected dot onward, each segment starts at the dot's edge (rad) in
                // gray. The last dot has no segment.
                if (selectedIndex > i) {
                    // just connect the point..
                    canvas.drawLine(currentX, currentY, currentX+stepWidth, currentY, paint);
                } else if (i < (itemSize - 1)) {
                    paint.setColor(getContext().getResources().getColor(R.color.lighter_gray));
                    canvas.drawLine(currentX+rad, currentY, currentX+stepWidth, currentY, paint);
                }
                paint.setStrokeWidth(1);
                paint.setColor(getContext().getResources().getColor(R.color.welcome_text_color));
                String text=null;
                if(i == 0){
                     text = getContext().getString(R.string.low);
                }else if(i == 1){
                    text = getContext().getString(R.string.fair);
                }else if(i == 2){
                    text = getContext().getString(R.string.good);
                }else if(i == 3){
                    text = getContext().getString(R.string.best);
                }
                paint.getTextBounds(text, 0, text.length(), bounds);
                // left + right of the text bounds is used as the label width. A label's x is the
                // dot's x minus w/2, but for the last label it is the dot's x minus w/1.3, which
                // moves it further left.
                int w = (bounds.left + bounds.right);

                float halfWidth = currentX - w / 2.0f;
                if(i == itemSize-1){
                    halfWidth = currentX - w / 1.3f;
                }
                canvas.drawText(text, halfWidth, currentY*3, paint);

                // move next index..
                currentX += stepWidth;
            }
        }else {
            // Same dot and segment drawing as the four-item branch, but with different labels
            // below. Example: five items label indices 0, 2 and 4. Here w / 2 is integer division.
            float widthMax = getWidth() - getPaddingRight() - getPaddingLeft();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            stepWidth = (widthMax / (itemSize - 1));
            float currentX, currentY;
            currentX = startX = getPaddingLeft();
            currentY = getHeight() / 4;
            Rect bounds = new Rect();
            for (int i = 0; i < itemSize; i++) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setTextSize(textSize);
                if (i <= selectedIndex && active) {
                    paint.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                }else{
                    paint.setColor(getContext().getResources().getColor(R.color.lighter_gray));
                }
                float rad = normalRadius;
                if (i == selectedIndex) {
                    canvas.drawCircle(currentX, currentY, selectedRadius, paint);
                    rad = selectedRadius;
                } else {
                    canvas.drawCircle(currentX, currentY, normalRadius, paint);
                }
                paint.setStrokeWidth(5);
                if (selectedIndex > i) {
                    // just connect the point..
                    canvas.drawLine(currentX, currentY, currentX+stepWidth, currentY, paint);
                } else if (i < (itemSize - 1)) {
                    paint.setColor(getContext().getResources().getColor(R.color.lighter_gray));
                    canvas.drawLine(currentX+rad, currentY, currentX+stepWidth, currentY, paint);
                }
                paint.setStrokeWidth(1);
                paint.setColor(getContext().getResources().getColor(R.color.welcome_text_color));
                if (i == 0) {
                    String text = getContext().getString(R.string.low);
                    paint.getTextBounds(text, 0, text.length(), bounds);
                    int w = (bounds.left + bounds.right);
                    canvas.drawText(text, currentX - w / 2, currentY*3, paint);
                } else if (i == (itemSize / 2)) {
                    String text = getContext().getString(R.string.medium);
                    paint.getTextBounds(text, 0, text.length(), bounds);
                    int w = (bounds.left + bounds.right);
                    canvas.drawText(text, currentX - w / 2, currentY*3, paint);
                }else if (i == (itemSize-1)) {
                    String text = getContext().getString(R.string.high);
                    paint.getTextBounds(text, 0, text.length(), bounds);
                    int w = (bounds.left + bounds.right);
                    canvas.drawText(text, currentX - w / 1.3f, currentY*3, paint);
                }

                // move next index..
                currentX += stepWidth;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // An inactive slider still returns true, swallowing touches without changing anything.
        if (!active) {
            return true;
        }
        int action = motionEvent.getAction();
        switch (action) {
            // Returning true on down is what makes this view receive the later move and up events.
            case MotionEvent.ACTION_DOWN:
                return true;

            // A cancel releases the parent's intercept block and leaves the selection as it was.
            case MotionEvent.ACTION_CANCEL:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                float handleTop = motionEvent.getX();
                // floor means the finger must reach a dot to select it. With startX 20 and
                // stepWidth 120, x = 150 gives 130/120 = 1.08, which floors to 1. x = 10 gives
                // floor(-0.08) = -1, which is clamped to 0.
                selectedIndex = Math.max(0, Math.min(itemSize - 1, (int) (Math.floor((handleTop - startX) / stepWidth))));
                invalidate();
                if (timerChangeListener != null) {
                    timerChangeListener.onTimerChanged(selectedIndex);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Stops the parent from intercepting while the finger drags. Here the index is
                // redrawn unclamped and the listener is not told; only ACTION_UP clamps and
                // reports.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                 handleTop = motionEvent.getX();
                 selectedIndex = (int) (Math.floor((handleTop - startX) / stepWidth));
                invalidate();
                break;

            default:
                // Any other action is left unhandled.
                return false;
        }
        return true;
    }

    /**
     * Switches touch handling and highlighting, and always moves the selection back to 0.
     */
    public void setEnable(boolean val) {
        this.active = val;
        selectedIndex = 0;
        invalidate();
    }

    public interface OnTimerChangeListener {
        void onTimerChanged(int val);
    }

    public void setOnTimerChangeListener(OnTimerChangeListener listener) {
        this.timerChangeListener = listener;
    }

    public int getItemSize() {
        return itemSize;
    }

    /**
     * Does not invalidate, so a new count shows only at the next draw.
     */
    public void setItemSize(int val) {
        this.itemSize = val;
    }

    /**
     * Negative values become 0. There is no upper bound, and the listener is not called.
     */
    public void setTimer(int val) {
        if (val < 0) {
            val = 0;
        }
        this.selectedIndex = val;
        invalidate();
    }

    public boolean getEnable() {
        return active;
    }


}
