/*
 * Holds typed references to the views of a device-discovery result screen and declares the
 * variables that screen's layout expressions read. The constructor receives the layout's views,
 * passes the root and observable-field count to ViewDataBinding, and keeps a subset as public
 * final fields. Each @Bindable variable pairs a public field with an abstract setter, so a
 * subclass supplies the update logic. Callers set the adapter, the LiveData flags, the fragment
 * and the WifiSetupViewModel through those setters so the layout can show them.
 */
package app.databinding;

import android.view.View;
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
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;

import app.navigation2.WifiSetupViewModel;
import app.ui.adapter.RemoteDeviceAdapter;

public abstract class DiscoverSuccessBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    @NonNull
    public final AppCompatTextView descriptionLabel;
    /**
     * Nested bindings for included layouts, which give access to their views through this binding
     * instead of separate lookups.
     */
    @NonNull
    public final DeviceDiscoverSuccessBinding includedLayout;
    @NonNull
    public final FragmentDeviceUpdateInfoBinding includedView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final AppCompatTextView actionLabel;
    @NonNull
    public final LottieAnimationView secondAnimation;
    @NonNull
    public final AppCompatTextView footerLabel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView hintText;
    /**
     * Holds the RemoteDeviceAdapter passed to setViewModel.
     */
    @Bindable
    public RemoteDeviceAdapter viewModel;
    /**
     * These LiveData variables update the layout only while the binding has a lifecycle owner set;
     * without one, later value changes are not observed.
     */
    @Bindable
    public LiveData<Boolean> isConnected;
    @Bindable
    public LiveData<Boolean> isDiscovering;
    @Bindable
    public LiveData<Boolean> isSuccess;
    @Bindable
    public LiveData<String> statusText;

    /**
     * _localFieldCount sizes the base class's tracking of observed fields; super must run before
     * the view fields are assigned, as Java requires.
     */
    public DiscoverSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cardView, LottieAnimationView animationView, AppCompatTextView titleLabel,
                                  AppCompatTextView subtitleLabel, AppCompatTextView descriptionLabel,
                                  DeviceDiscoverSuccessBinding includedLayout, AppCompatTextView includeTwoAction,
                                  AppCompatTextView includedActionLabel, FragmentDeviceUpdateInfoBinding includedView,
                                  Guideline topGuide, Guideline guideline4, AppCompatTextView secondActionLabel,
                                  RecyclerView recycler, AppCompatTextView actionLabel,
                                  LottieAnimationView secondAnimation, AppCompatTextView footerLabel,
                                  AppCompatTextView actionLabelLeft, Toolbar toolbar, AppCompatTextView actionLabelRight,
                                  TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.animationView = animationView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.descriptionLabel = descriptionLabel;
        this.includedLayout = includedLayout;
        this.includedView = includedView;
        this.recycler = recycler;
        this.actionLabel = actionLabel;
        this.secondAnimation = secondAnimation;
        this.footerLabel = footerLabel;
        this.toolbar = toolbar;
        this.hintText = hintText;
    }

    public abstract void setViewModel(@Nullable RemoteDeviceAdapter viewModel);

    public abstract void setConnected(@Nullable LiveData<Boolean> isConnected);

    public abstract void setDiscovering(@Nullable LiveData<Boolean> isDiscovering);

    public abstract void setSuccess(@Nullable LiveData<Boolean> isSuccess);

    public abstract void setStatusText(@Nullable LiveData<String> statusText);

    /**
     * The hosting fragment as a layout variable, so expressions in the layout can reach its
     * members.
     */
    @Bindable
    public DeviceDiscoverSuccessFragment fragment;

    public abstract void setFragment(@Nullable DeviceDiscoverSuccessFragment fragment);

    @Bindable
    public WifiSetupViewModel uiState;

    public abstract void setUiState(@Nullable WifiSetupViewModel uiState);
    /**
     * Another LiveData flag, which like the others is observed only once a lifecycle owner is set.
     */
    @Bindable
    public LiveData<Boolean> isBusy;

    public abstract void setBusy(@Nullable LiveData<Boolean> isBusy);
}
