/*
 * Hides the given layout and clears the helper's runningAnimator when the animation ends or is
 * cancelled. On Android a cancel also triggers onAnimationEnd, so both steps can run twice;
 * repeating them changes nothing.
 */
package app.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

public class ZoomAnimationListener extends AnimatorListenerAdapter {
    public final TrackerImageHelper fragment;
    public final RelativeLayout layout;

    public ZoomAnimationListener(TrackerImageHelper fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.layout.setVisibility(View.GONE);
        this.fragment.runningAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.layout.setVisibility(View.GONE);
        this.fragment.runningAnimator = null;
    }
}
