/*
 * Click handler that animates a container to a captured position and scale. It cancels any
 * animation the helper still holds, then runs X, Y and both scale axes together for 300 ms with
 * deceleration, and records the new set in fragment.runningAnimator, which ZoomAnimationListener
 * clears when the set ends or is cancelled.
 */
package app.image;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ThumbnailAnimateClickListener implements View.OnClickListener {
    public final TrackerImageHelper fragment;
    public final LinearLayout container;
    public final Rect targetRect;
    public final float targetScale;
    public final RelativeLayout background;

    public ThumbnailAnimateClickListener(TrackerImageHelper fragment, LinearLayout container, Rect targetRect, float targetScale, RelativeLayout layout) {
        this.fragment = fragment;
        this.container = container;
        this.targetRect = targetRect;
        this.targetScale = targetScale;
        this.background = layout;
    }

    @Override
    public final void onClick(View view) {
        TrackerImageHelper fragment = this.fragment;
        LinearLayout container = this.container;
        Rect targetRect = this.targetRect;
        float targetScale = this.targetScale;
        RelativeLayout background = this.background;
        if (fragment.runningAnimator != null) {
            // Cancelling fires the old ZoomAnimationListener, which hides its background and nulls
            // runningAnimator before the new set is stored.
            fragment.runningAnimator.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        // Each animator gets one value, so it runs from the view's current property to
        // targetRect's corner or to targetScale.
        Animator anim = ObjectAnimator.ofFloat(container, View.X, new float[]{(float) targetRect.left});
        Animator anim2 = ObjectAnimator.ofFloat(container, View.Y, new float[]{(float) targetRect.top});
        Animator anim3 = ObjectAnimator.ofFloat(container, View.SCALE_X, new float[]{targetScale});
        Animator anim4 = ObjectAnimator.ofFloat(container, View.SCALE_Y, new float[]{targetScale});
        set.play(anim).with(anim2).with(anim3).with(anim4);
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ZoomAnimationListener(fragment, background));
        set.start();
        // Stored after start so the next click can cancel this set.
        fragment.runningAnimator = set;
    }
}
