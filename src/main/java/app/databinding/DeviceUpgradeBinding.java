/*
 * Declares the views and bindable variables of a device-upgrade screen and leaves the setters
 * abstract for a concrete binding. The constructor passes the root and the local field count to
 * ViewDataBinding and keeps seven of the views it receives as final fields. Callers reach views
 * through those fields and supply data through the setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment;
import app.navigation2.WifiSetupViewModel;

public abstract class DeviceUpgradeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final View divider;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Views are taken by position, and several share the AppCompatTextView type, so a caller that
     * swaps two of them still compiles but wires the wrong view.
     */
    public DeviceUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, AppCompatTextView titleText, AppCompatTextView descText, AppCompatImageView iconView, AppCompatTextView buttonText, AppCompatTextView tvContinue, AppCompatTextView tvLaterTitle, Guideline hGuideline, View divider, LottieAnimationView animationView, AppCompatTextView imageTitle, AppCompatTextView toolbarTitle, Toolbar toolbar, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descText = descText;
        this.iconView = iconView;
        this.buttonText = buttonText;
        this.divider = divider;
        this.animationView = animationView;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setFragment(@Nullable DeviceUpgradeFragment fragment);

    public abstract void setShowProgress(@Nullable Boolean showProgress);

    public abstract void setViewModel(@Nullable WifiSetupViewModel viewModel);

    public abstract void setShowRetry(@Nullable Boolean showRetry);

    @Bindable
    public String title;

    @Bindable
    public DeviceUpgradeFragment fragment;

    @Bindable
    public Boolean showProgress;

    @Bindable
    public Boolean showRetry;
}
