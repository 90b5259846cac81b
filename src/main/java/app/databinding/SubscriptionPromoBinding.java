/*
 * Declares the abstract binding base for a subscription promotion dialog. It holds final
 * references to a loading animation, three buttons, a close icon, a plans RecyclerView, a promo
 * image and four text views. It also holds ten bindable variables. A subclass receives the views
 * in the constructor and implements one setter per variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.SubscriptionPromoUtilDialog;

public abstract class SubscriptionPromoBinding extends ViewDataBinding {

    public SubscriptionPromoBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView loadingAnimation, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatImageView closeIcon, RecyclerView plansList, AppCompatTextView titleText, AppCompatImageView promoImage, AppCompatTextView descriptionText, AppCompatTextView priceText, AppCompatTextView footerText, AppCompatButton subscribeButton) {
        // Views are stored in parameter order. The three AppCompatButtons and the four
        // AppCompatTextViews share types, so swapping two of them would compile but would bind the
        // wrong view.
        super(bindingComponent, root, localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeIcon = closeIcon;
        this.plansList = plansList;
        this.titleText = titleText;
        this.promoImage = promoImage;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.subscribeButton = subscribeButton;
    }
    /**
     * Every flag and number here is a boxed Boolean or Integer, so each may be null, for example
     * before its setter is first called. Code that unboxes them must handle that case.
     */
    public abstract void setCount(@Nullable Integer count);
    public abstract void setPromoText(@Nullable String promoText);
    public abstract void setShowLoading(@Nullable Boolean showLoading);
    public abstract void setShowClose(@Nullable Boolean showClose);
    public abstract void setShowDiscount(@Nullable Boolean showDiscount);
    public abstract void setSubscribed(@Nullable Boolean subscribed);
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setProgress(@Nullable Integer progress);
    public abstract void setShowCancel(@Nullable Boolean showCancel);
    /**
     * promoDialog is the only variable that is not a flag, a number or a string. It hands the
     * layout the SubscriptionPromoUtilDialog object itself.
     */
    public abstract void setPromoDialog(@Nullable SubscriptionPromoUtilDialog promoDialog);
    @Bindable
    public Integer count;
    @Bindable
    public SubscriptionPromoUtilDialog promoDialog;
    @Bindable
    public Boolean showLoading;
    @Bindable
    public String promoText;
    @Bindable
    public Boolean showClose;
    @Bindable
    public Integer progress;
    @Bindable
    public Boolean showDiscount;
    @Bindable
    public Boolean subscribed;
    @Bindable
    public Boolean enabled;
    @Bindable
    public Boolean showCancel;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final RecyclerView plansList;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView promoImage;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatButton subscribeButton;
}
