/*
 * Declares the binding for a device discovery screen. It stores the card, several text views, the
 * device list, a loading animation, the toolbar, an icon and an included empty-layout binding. It
 * also exposes four bindable variables (fragment, loading LiveData, empty flag and adapter), whose
 * abstract setters a concrete subclass implements; nothing in this class reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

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

import app.ui.adapter.RemoteDeviceAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;

public abstract class DeviceDiscoverBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CardTitleBinding emptyLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final AppCompatTextView searchText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView retryText;
    // variables
    @Bindable
    public DeviceDiscoverFragment fragment;
    @Bindable
    public LiveData<Boolean> loading;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    @Bindable
    public Boolean showEmpty;
    @Bindable
    public RemoteDeviceAdapter deviceState;

    /**
     * Arguments are positional and must follow the order in which the concrete binding passes
     * them. searchText is taken from the hintText2 argument and hintText from hintText1, so
     * swapping those arguments would put each text into the other field.
     */
    public DeviceDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
     CardView cardView, AppCompatTextView titleText, AppCompatTextView descriptionText,
     AppCompatTextView detailText, final CardTitleBinding emptyLayout, final Guideline guideline2,
     AppCompatTextView subtitleText, AppCompatTextView forgetText, RecyclerView deviceList,
     LottieAnimationView loadingAnimation, AppCompatTextView hintText2,
     AppCompatTextView hintText, Toolbar toolbar, AppCompatTextView recordingText,
     AppCompatTextView hintText1, ImageView icon, AppCompatTextView footerText,
     AppCompatTextView retryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
        this.subtitleText = subtitleText;
        this.deviceList = deviceList;
        this.loadingAnimation = loadingAnimation;
        this.searchText = hintText2;
        this.toolbar = toolbar;
        this.hintText = hintText1;
        this.icon = icon;
        this.footerText = footerText;
        this.retryText = retryText;
    }

    public abstract void setFragment(@Nullable DeviceDiscoverFragment Fragment);

    public abstract void setLoading(@Nullable LiveData<Boolean> Loading);

    public abstract void setShowEmpty(@Nullable Boolean ShowEmpty);

    public abstract void setDeviceState(@Nullable RemoteDeviceAdapter DeviceState);
}
