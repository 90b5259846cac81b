/*
 * A NestedScrollView that never intercepts touches, so its children see every gesture first, and
 * that can be told to ignore the touches that do reach it.
 */
package com.jalbebex.android.app.ui.norlera.sleep;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class SleepNestedScrollView extends NestedScrollView {

    public boolean scrollAllowed = true;

    public SleepNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleepNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercept, so child views always receive their touch events.
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrollAllowed false, super is skipped and false is returned, so touches do not
        // scroll the view and are reported as unhandled.
        return scrollAllowed && super.onTouchEvent(ev);
    }


    public void setAllowScroll(boolean value) {
        scrollAllowed = value;
    }
}
