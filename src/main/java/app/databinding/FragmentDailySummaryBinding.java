/*
 * Abstract data-binding base for a daily-summary screen. It keeps final references to the toolbar,
 * back button, swipe-refresh container, list, status and empty-state views and animation, plus
 * @Bindable variables assigned through abstract setters. Loading, empty and connected states are
 * LiveData that a concrete binding can observe. mDevice and mTitle are plain values that change
 * only when their setters are called again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import app.ui.adapter.DailySummaryAdapter;

public abstract class FragmentDailySummaryBinding extends ViewDataBinding {
    @Bindable
    public LiveData<Boolean> mLoading;
    @Bindable
    public LiveData<Boolean> mEmpty;
    @Bindable
    public LiveData<Boolean> mConnected;
    @Bindable
    public DailySummaryAdapter mDevice;
    @Bindable
    public String mTitle;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding
     * and goes to the superclass first. Each view is then stored in its field, so callers must
     * pass the views in exactly this parameter order.
     */
    public FragmentDailySummaryBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageView backButton, TextView emptyText, RecyclerView deviceList, ImageView statusIcon, TextView statusText, LottieAnimationView animationView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emptyText = emptyText;
        this.deviceList = deviceList;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.animationView = animationView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Takes a DailySummaryAdapter despite the setter's name, matching the type of the mDevice
     * field.
     */
    public abstract void setDevice(@Nullable DailySummaryAdapter device);

    public abstract void setTitle(@Nullable String title);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    /**
     * Receives the LiveData holder itself, so the empty state can update the views whenever its
     * value changes.
     */
    public abstract void setEmpty(@Nullable LiveData<Boolean> empty);

    public abstract void setConnected(@Nullable LiveData<Boolean> connected);

}
