/*
 * Declares references to the views of a tips dialog: icon and image views, a Lottie animation,
 * several text views and a divider. It has no bindable variables and no setters. The constructor
 * passes the binding component, root and observable slot count to the base class, then keeps the
 * views below in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class TipsDialogLayoutBinding extends ViewDataBinding  {

    @NonNull
    public final AppCompatImageView iconView;
    /**
     * A Lottie animation view, held alongside the plain image views.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    /**
     * A plain View rather than a text or image widget.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * The views arrive already resolved by the caller; this constructor only passes values on and
     * assigns fields.
     */
    public TipsDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView headerText,
            AppCompatImageView iconView, LottieAnimationView animationView, AppCompatImageView imageView,
            AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView tertiaryText,
            View dividerView, AppCompatTextView badgeText, AppCompatTextView footerText) {
        // The base class must be constructed before any field is set, so this call comes first.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.animationView = animationView;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.dividerView = dividerView;
        this.badgeText = badgeText;
        this.footerText = footerText;
    }
}
