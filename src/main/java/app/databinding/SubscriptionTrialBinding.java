/*
 * Exposes a free-trial dialog's animation, button and two text views. It also declares three
 * bindable values, a boxed count, a boxed flag and the dialog, and a subclass implements their
 * setters. Callers inflate through that subclass and then supply the count, flag and dialog.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog;

public abstract class SubscriptionTrialBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatTextView textPrimary;

    @NonNull
    public final AppCompatTextView textSecondary;

    /**
     * Boxed values, so count and flag both remain null until assigned.
     */
    @Bindable
    public Integer mCount;

    @Bindable
    public Boolean mFlag;

    @Bindable
    public SubscriptionFreeTrialDialog mDialog;

    /**
     * After the required super call, keeps the animation, the button and the two texts named
     * primary and secondary.
     */
    public SubscriptionTrialBinding(Object bindingComponent, View root, int localFieldCount,
                                       final LottieAnimationView animation, final AppCompatButton button,
                                       AppCompatTextView title, AppCompatTextView textPrimary,
                                       AppCompatTextView textSecondary, AppCompatTextView count,
                                       final AppCompatImageView imageOne) {
        super(bindingComponent, root, localFieldCount);
        this.animation = animation;
        this.button = button;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /**
     * All three setters accept null.
     */
    public abstract void setCount(@Nullable Integer item);

    public abstract void setFlag(@Nullable Boolean item);

    public abstract void setDialog(@Nullable SubscriptionFreeTrialDialog item);
}
