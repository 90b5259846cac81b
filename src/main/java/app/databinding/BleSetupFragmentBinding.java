/*
 * Abstract data-binding base for the layout of a BLE setup screen. It holds final references to
 * that layout's views, plus @Bindable variables that concrete bindings assign through the abstract
 * setters. The constructor passes the binding component, root view and observable-field count to
 * ViewDataBinding, then stores the views it exposes. Two of the variables, mConnected and
 * mLoading, hold LiveData, so a concrete binding can observe changes rather than read one value.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;

public abstract class BleSetupFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleLabel;
    @Bindable
    public FlavorBasedBLESetupFragment mSetupFragment;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CardTitleBinding toolbarInclude;
    @NonNull
    public final AppCompatTextView actionLabel;
    @NonNull
    public final AppCompatTextView detailLabel;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final AppCompatTextView hintLabel;
    @Bindable
    public String mTitle;
    @Bindable
    public Drawable mIcon;
    @Bindable
    public String mSubtitle;
    @NonNull
    public final LottieAnimationView animationView;
    @Bindable
    public Drawable mBackgroundImage;
    @NonNull
    public final AppCompatTextView footerLabel;
    /**
     * Holds the LiveData object itself, not its current value, so connection changes can reach the
     * views without another setter call.
     */
    @Bindable
    public LiveData<Boolean> mConnected;
    @Bindable
    public LiveData<Boolean> mLoading;
    @Bindable
    public String mMessage;
    @Bindable
    public String mHint;
    @Bindable
    public Boolean mEnabled;

    /**
     * A concrete binding calls this after it has located the layout's views. _localFieldCount is
     * how many observable fields ViewDataBinding tracks for the binding. Only the views assigned
     * below become public fields, and each argument must arrive in the order of this parameter
     * list.
     */
    public BleSetupFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView actionButton, TextView titleLabel,
            AppCompatTextView subtitleLabel, AppCompatTextView subtitleLabel2, AppCompatTextView subtitleLabel3,
            View divider, ImageView iconView,
            CardTitleBinding toolbarInclude, AppCompatTextView actionLabel,
            Guideline guideline, AppCompatTextView detailLabel, AppCompatTextView detailLabel2,
            RecyclerView deviceList, AppCompatTextView hintLabel,
            LottieAnimationView animationView, AppCompatTextView footerLabel, AppCompatTextView footerLabel2, Toolbar mainToolbar, AppCompatTextView actionLabel2) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.divider = divider;
        this.iconView = iconView;
        this.toolbarInclude = toolbarInclude;
        this.actionLabel = actionLabel;
        this.detailLabel = detailLabel;
        this.deviceList = deviceList;
        this.hintLabel = hintLabel;
        this.animationView = animationView;
        this.footerLabel = footerLabel;
    }


    /**
     * Takes the same parameter type as setSetupFragment, which is the setter paired with the
     * mSetupFragment field.
     */
    public abstract void setViewModel(@Nullable FlavorBasedBLESetupFragment viewModel);

    public abstract void setMessage(@Nullable String message);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setSetupFragment(@Nullable FlavorBasedBLESetupFragment fragment);

    /**
     * Like setLoading, this receives the LiveData holder rather than a snapshot of its value.
     */
    public abstract void setConnected(@Nullable LiveData<Boolean> connected);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setHint(@Nullable String hint);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    public abstract void setBackgroundImage(@Nullable Drawable image);

    /**
     * Sets the title variable whatever its parameter is called. Title, subtitle, message and hint
     * are plain strings, so a change needs a fresh call rather than being observed.
     */
    public abstract void setTitle(@Nullable String message);

    public abstract void setSubtitle(@Nullable String subtitle);

}
