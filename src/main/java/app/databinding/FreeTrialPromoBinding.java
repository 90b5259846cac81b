/*
 * Declares the views and bindable state of a free-trial promotion layout for a concrete binding to
 * fill. The constructor hands the root and the local field count to ViewDataBinding and keeps the
 * views it stores as final fields, so they can be reached without findViewById. The bindable
 * fields hold trial status, day counts, promo, banner and discount flags, and the owning dialog.
 * This class never reads or writes those fields itself; that is left to subclass implementations
 * of the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog;

public abstract class FreeTrialPromoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatButton subscribeButton;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatTextView daysText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView cancelText;

    @Bindable
    public Boolean mTrialActive;

    @Bindable
    public Integer mDayCount;

    @Bindable
    public Boolean mShowPromo;

    @Bindable
    public Integer mDaysLeft;

    /**
     * Exposes the dialog's public members to binding expressions in the layout.
     */
    @Bindable
    public FreeTrailPromoDialog mDialog;

    @Bindable
    public Boolean mShowBanner;

    @Bindable
    public Boolean mShowDiscount;

    @Bindable
    public Integer mDiscountPercent;

    public FreeTrialPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatButton subscribeButton, AppCompatImageView icon, Group detailsGroup, LottieAnimationView animation, AppCompatTextView daysText, AppCompatTextView footerText, AppCompatTextView divider, AppCompatTextView divider1, AppCompatTextView cancelText, AppCompatTextView actionText) {
        // Passes the local field count through unchanged; ViewDataBinding uses it to size its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.subscribeButton = subscribeButton;
        this.detailsGroup = detailsGroup;
        this.animation = animation;
        this.daysText = daysText;
        this.footerText = footerText;
        this.cancelText = cancelText;
    }

    /**
     * Subclasses supply the bodies. In the concrete bindings shown here, a setter stores the
     * value, sets a dirty bit, notifies the property id and requests a rebind.
     */
    public abstract void setTrialActive(@Nullable Boolean trialActive);

    public abstract void setDayCount(@Nullable Integer dayCount);

    public abstract void setShowPromo(@Nullable Boolean showPromo);

    public abstract void setDaysLeft(@Nullable Integer daysLeft);

    public abstract void setDialog(@Nullable FreeTrailPromoDialog dialog);

    public abstract void setShowBanner(@Nullable Boolean showBanner);

    public abstract void setShowDiscount(@Nullable Boolean showDiscount);

    public abstract void setDiscountPercent(@Nullable Integer discountPercent);

}
