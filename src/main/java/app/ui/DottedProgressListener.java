/*
 * Steps a dotted progress view one dot forward on each repeat of an animation and wraps back to
 * the first dot, ignoring animation start and end.
 */
package app.ui;

import android.view.animation.Animation;

import com.jalbebex.android.app.ui.customview.HorizontalDottedProgress;

public class DottedProgressListener implements Animation.AnimationListener {
    public final HorizontalDottedProgress progress;

    public DottedProgressListener(HorizontalDottedProgress progress1) {
        progress = progress1;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        progress.currentDot++;
        // Wrapping uses equality, so with dotCount 3 the index runs 0, 1, 2, 0.
        if (progress.currentDot == progress.dotCount) {
            progress.currentDot = 0;
        }
    }
}
