/*
 * Moves the floating window on each animation frame. The animator must supply Integer values named
 * "x" and "y". They are written into layoutParams and pushed through updateViewLayout so the
 * window follows the animation.
 */
package app.livestream;

import android.animation.ValueAnimator;

/**
 * Applies the animated x and y values to the floating view's layout params.
 */
public class PositionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final FloatingStreamManager floating;

    public PositionAnimatorListener(FloatingStreamManager floating) {
        this.floating = floating;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        floating.layoutParams.x = (Integer) animation.getAnimatedValue("x");
        floating.layoutParams.y = (Integer) animation.getAnimatedValue("y");

        floating.windowManager.updateViewLayout(floating.floatingView, floating.layoutParams);
    }
}
