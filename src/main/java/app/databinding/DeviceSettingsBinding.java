/*
 * Abstract data-binding class for a device layout. Its constructor receives views that are already
 * inflated and keeps them in public final fields. A concrete subclass must implement the abstract
 * setters, one for each @Bindable value: nine Boolean LiveData flags, a name LiveData, a count
 * LiveData, a PlayerCallback and a Device.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import app.livestream.PlayerCallback;

public abstract class DeviceSettingsBinding extends ViewDataBinding {

    /**
     * Each view field is final and marked non-null, so it is assigned exactly once in the
     * constructor and keeps that view for the life of the binding.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatImageView primaryIcon;
    @NonNull
    public final AppCompatImageView secondaryIcon;
    @NonNull
    public final AppCompatImageView thumbnailIcon;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final FFMpegMovieViewAndroid videoView;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final AppCompatImageView menuIcon;

    @Bindable
    public LiveData<Boolean> loadingData;
    @Bindable
    public LiveData<Boolean> enabledData;
    @Bindable
    public PlayerCallback viewModel;
    @Bindable
    public LiveData<Boolean> visibleData;
    @Bindable
    public LiveData<Boolean> checkedData;
    @Bindable
    public LiveData<Boolean> onlineData;
    @Bindable
    public LiveData<Boolean> recordingData;
    @Bindable
    public LiveData<Boolean> playingData;
    @Bindable
    public LiveData<Boolean> connectedData;
    @Bindable
    public LiveData<String> nameData;
    @Bindable
    public LiveData<Integer> countData;
    @Bindable
    public Device device;

    /**
     * _localFieldCount tells ViewDataBinding how many observer slots to reserve for LiveData. The
     * view arguments are copied into the matching fields only after super has registered the root.
     */
    public DeviceSettingsBinding (Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatTextView titleText,
                                  AppCompatImageView statusIcon,
                                  AppCompatImageView primaryIcon,
                                  AppCompatImageView secondaryIcon,
                                  AppCompatImageView thumbnailIcon,
                                  LinearLayout controlsLayout,
                                  AppCompatTextView nameText,
                                  AppCompatTextView statusText,
                                  AppCompatImageView actionIcon,
                                  RelativeLayout progressLayout,
                                  LottieAnimationView animationView,
                                  AppCompatImageView playIcon,
                                  AppCompatTextView subtitleText,
                                  RelativeLayout overlayLayout,
                                  FFMpegMovieViewAndroid videoView,
                                  LinearLayout detailsLayout,
                                  AppCompatImageView menuIcon) {
        // ViewDataBinding keeps the binding component and root here, so this call has to come
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.thumbnailIcon = thumbnailIcon;
        this.controlsLayout = controlsLayout;
        this.actionIcon = actionIcon;
        this.progressLayout = progressLayout;
        this.animationView = animationView;
        this.playIcon = playIcon;
        this.subtitleText = subtitleText;
        this.overlayLayout = overlayLayout;
        this.videoView = videoView;
        this.detailsLayout = detailsLayout;
        this.menuIcon = menuIcon;
    }

    public abstract void setLoadingData(@Nullable LiveData<Boolean> loadingData);
    public abstract void setEnabledData(@Nullable LiveData<Boolean> enabledData);
    public abstract void setViewModel(@Nullable PlayerCallback viewModel);
    public abstract void setVisibleData(@Nullable LiveData<Boolean> visibleData);
    public abstract void setCheckedData(@Nullable LiveData<Boolean> checkedData);
    public abstract void setOnlineData(@Nullable LiveData<Boolean> onlineData);
    public abstract void setRecordingData(@Nullable LiveData<Boolean> recordingData);
    public abstract void setPlayingData(@Nullable LiveData<Boolean> playingData);
    public abstract void setConnectedData(@Nullable LiveData<Boolean> connectedData);
    public abstract void setNameData(@Nullable LiveData<String> nameData);
    public abstract void setCountData(@Nullable LiveData<Integer> countData);
    public abstract void setDevice(@Nullable Device device);
}
