/*
 * Keeps a collapsible section's indicators in step with an expand or collapse animation. At the
 * start it sets the checkbox and arrow for the target state, and at the end of a collapse it
 * removes the content view from layout.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public class CollapseAnimatorListener extends AnimatorListenerAdapter {

    public final boolean collapsing;
    public final View contentView;
    public final CheckBox checkBox;
    public final ImageView arrowIcon;
    public final Drawable collapseIcon;
    public final Drawable expandIcon;


    public CollapseAnimatorListener(boolean collapsing, View contentView, CheckBox checkBox, ImageView arrowIcon, Drawable collapseIcon, Drawable expandIcon) {
        this.collapsing = collapsing;
        this.contentView = contentView;
        this.checkBox = checkBox;
        this.arrowIcon = arrowIcon;
        this.collapseIcon = collapseIcon;
        this.expandIcon = expandIcon;
    }

    /**
     * Hiding only after the animation ends keeps the content visible while it shrinks; an
     * expanding run leaves visibility as the caller set it.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (collapsing) {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * A checked checkbox means expanded. Either indicator may be null and is then skipped.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if(checkBox != null) checkBox.setChecked(!collapsing);
        if(arrowIcon != null) arrowIcon.setImageDrawable(collapsing ? collapseIcon : expandIcon);
    }
}
