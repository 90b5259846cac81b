/*
 * Only the animation's end does anything: it detaches the floating view from the WindowManager and
 * resets the manager's showing, suspended and visibility state.
 */
package app.livestream;

import android.animation.Animator;

/**
 * Removes the floating view from the window once the animation ends.
 */
public class RemoveViewListener implements Animator.AnimatorListener {

    public final FloatingStreamManager floating;

    public RemoveViewListener(FloatingStreamManager floating) {
        this.floating = floating;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        floating.windowManager.removeView(floating.floatingView);
        // The flags are reset after removal, so visibilityLiveData observers see false only once
        // the view is gone.
        floating.isShowing = false;
        floating.visibilityLiveData.setValue(false);
        floating.isSuspended = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
