/*
 * Declares the base binding for a streaming screen layout. It holds final references to each bound
 * view and to the bindings of included layouts, plus the mutable variables its layout expressions
 * read. The constructor hands the root view and the count of observed fields to ViewDataBinding,
 * then stores each view argument, so a concrete subclass built from the inflated layout can pass
 * in the views it found. Variables marked @Bindable get generated ids for change notification, and
 * the abstract setters leave storing and reacting to each value to a subclass.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.cameraview.streaming.CustomHorizontalScrollView;
import com.jalbebex.android.app.ui.cameraview.streaming.CustomVerticalScrollView;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import app.livestream.PlayerControlListener;
import app.livestream.StateListener;
import app.livestream.StreamStatus;
import app.pumping.model.Alignment;
import app.pumping.model.ZoneStatus;

/**
 * Abstract, so only a subclass that implements every setter can be created. The view fields are
 * public and final, fixed once at construction and readable by any holder of the binding.
 */
public abstract class StreamingViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final ImageView thumbnailView;
    /**
     * Like overlayBinding, timelineBinding, seekBinding, progressBinding and headerBinding, this
     * field holds another binding object rather than a view. The views of that included layout are
     * reached through it.
     */
    @NonNull
    public final SelectableItemBinding controlsBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final AppCompatImageView leftIcon;
    /**
     * Typed as the custom scroll classes rather than the platform ones, so callers can use their
     * own members without a cast; the same holds for verticalScroll.
     */
    @NonNull
    public final CustomHorizontalScrollView scrollView;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final TextView countView;
    @NonNull
    public final EvriVoBinding overlayBinding;
    @NonNull
    public final AppCompatTextView badgeView;
    @NonNull
    public final ImageView snapshotView;
    @NonNull
    public final SeekBarBinding timelineBinding;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View separator;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView pauseIcon;
    @NonNull
    public final LinearLayout controlRow;
    @NonNull
    public final ImageView muteIcon;
    @NonNull
    public final PanTiltLayoutBinding seekBinding;
    @NonNull
    public final ImageView recordIcon;
    /**
     * Kept as the Lottie view type so its animation methods can be called directly.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final RelativeLayout videoContainer;
    @NonNull
    public final ImageView snapshotIcon;
    @NonNull
    public final RelativeLayout overlayContainer;
    /**
     * Declared with its concrete video view type, so its type-specific methods are reachable
     * without a cast.
     */
    @NonNull
    public final FFMpegMovieViewAndroid videoView;
    @NonNull
    public final View videoCover;
    @NonNull
    public final ImageView fullscreenIcon;
    @NonNull
    public final ImageLottieBinding progressBinding;
    @NonNull
    public final View shade;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final DeviceSettingsBinding3 headerBinding;
    @NonNull
    public final CustomVerticalScrollView verticalScroll;
    @NonNull
    public final AppCompatTextView hintView;
    @Bindable
    public LiveData<String> statusText;
    @Bindable
    public LiveData<Boolean> isConnected;
    @Bindable
    public LiveData<ZoneStatus> streamState;
    @Bindable
    public LiveData<Boolean> isRecording;
    @Bindable
    public LiveData<Boolean> isMuted;
    @Bindable
    public LiveData<Boolean> isLoading;
    @Bindable
    public LiveData<StreamStatus> deviceEvent;
    @Bindable
    public LiveData<Boolean> isPlaying;
    @Bindable
    public LiveData<Boolean> isFullscreen;
    @Bindable
    public LiveData<Boolean> isSnapshotVisible;
    @Bindable
    public LiveData<Boolean> isControlsVisible;
    /**
     * Plain object variables, unlike the LiveData ones, raise no change events of their own, so a
     * new value reaches the layout only through its setter.
     */
    @Bindable
    public PlayerControlListener viewModelStatus;
    @Bindable
    public StateListener viewModelOptions;
    @Bindable
    public Device device;
    @Bindable
    public ArrayAdapter adapter;
    @Bindable
    public Activity activity;
    @Bindable
    public LiveData<Boolean> showSpinner;
    @Bindable
    public LiveData<Boolean> showPreview;
    @Bindable
    public LiveData<Boolean> showAudioButton;
    @Bindable
    public LiveData<Boolean> showVideoButton;
    @Bindable
    public LiveData<Boolean> showRecordButton;
    @Bindable
    public LiveData<Boolean> showSnapshotButton;
    @Bindable
    public LiveData<Boolean> showPlayButton;
    @Bindable
    public LiveData<String> timestampText;
    @Bindable
    public LiveData<Boolean> isLive;
    @Bindable
    public LiveData<Integer> sensitivity;
    @Bindable
    public LiveData<Boolean> isSoundOn;
    @Bindable
    public LiveData<String> errorText;
    @Bindable
    public LiveData<Alignment> cameraStatus;
    /**
     * Held as a plain String, so changing the title requires calling setTitle again.
     */
    @Bindable
    public String title;
    /**
     * The only variable typed MutableLiveData, so holders of the reference can set progress as
     * well as read it.
     */
    @Bindable
    public MutableLiveData<Integer> progress;


    /**
     * _localFieldCount tells ViewDataBinding how many observable fields a subclass will register.
     * The view arguments arrive already cast by that subclass from its mapped binding array.
     */
    public StreamingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView timeView, ImageView thumbnailView, SelectableItemBinding controlsBinding, View divider, LinearLayout headerLayout, ImageView iconView, LinearLayout bottomBar, TextView durationView, Button actionButton, TextView labelView, CardView cardView, TextView subtitleView, AppCompatImageView leftIcon, AppCompatImageView spareIcon, CustomHorizontalScrollView scrollView, AppCompatImageView rightIcon, TextView countView, EvriVoBinding overlayBinding, AppCompatTextView badgeView, ImageView snapshotView, SeekBarBinding timelineBinding, View topDivider, View bottomDivider, View separator, ImageView playIcon, ImageView pauseIcon, LinearLayout controlRow, TextView spareTextA, TextView spareTextB, ImageView muteIcon, PanTiltLayoutBinding seekBinding, ImageView recordIcon, LottieAnimationView loadingAnimation, RelativeLayout videoContainer, ImageView snapshotIcon, RelativeLayout overlayContainer, FFMpegMovieViewAndroid videoView, View videoCover, ImageView fullscreenIcon, ImageLottieBinding progressBinding, View shade, AppCompatImageView backIcon, TextView nameView, DeviceSettingsBinding3 headerBinding, CustomVerticalScrollView verticalScroll, AppCompatTextView hintView) {
        // Must come first in Java. The base class sets up the root and its observer slots, sized
        // by _localFieldCount, before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final view field is assigned exactly once here, as Java requires for final fields
        // set in a constructor.
        this.titleView = titleView;
        this.timeView = timeView;
        this.thumbnailView = thumbnailView;
        this.controlsBinding = controlsBinding;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.bottomBar = bottomBar;
        this.durationView = durationView;
        this.actionButton = actionButton;
        this.labelView = labelView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.leftIcon = leftIcon;
        this.scrollView = scrollView;
        this.rightIcon = rightIcon;
        this.countView = countView;
        this.overlayBinding = overlayBinding;
        this.badgeView = badgeView;
        this.snapshotView = snapshotView;
        this.timelineBinding = timelineBinding;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.separator = separator;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.controlRow = controlRow;
        this.muteIcon = muteIcon;
        this.seekBinding = seekBinding;
        this.recordIcon = recordIcon;
        this.loadingAnimation = loadingAnimation;
        this.videoContainer = videoContainer;
        this.snapshotIcon = snapshotIcon;
        this.overlayContainer = overlayContainer;
        this.videoView = videoView;
        this.videoCover = videoCover;
        this.fullscreenIcon = fullscreenIcon;
        this.progressBinding = progressBinding;
        this.shade = shade;
        this.backIcon = backIcon;
        this.nameView = nameView;
        this.headerBinding = headerBinding;
        this.verticalScroll = verticalScroll;
        this.hintView = hintView;
    }

    public abstract void setStatusText(@Nullable LiveData<String> statusText);

    public abstract void setStreamState(@Nullable LiveData<Alignment> streamState);

    public abstract void setDevice(@Nullable Device device);

    public abstract void setRecording(@Nullable LiveData<String> recording);

    public abstract void setProgress(@Nullable MutableLiveData<Integer> progress);

    public abstract void setLoading(@Nullable LiveData<Boolean> isLoading);

    public abstract void setViewModelOptions(@Nullable LiveData<ZoneStatus> viewModelOptions);

    public abstract void setSensitivity(@Nullable LiveData<Integer> sensitivity);

    public abstract void setTitle(@Nullable String title);

    public abstract void setActivity(@Nullable Activity activity);

    public abstract void setDeviceEvent(@Nullable LiveData<String> deviceEvent);

    public abstract void setViewModelStatus(@Nullable PlayerControlListener viewModelStatus);

    public abstract void setViewModelOptionsValue(@Nullable StateListener viewModelOptionsValue);

    public abstract void setDeviceEventValue(@Nullable LiveData<StreamStatus> deviceEventValue);

    public abstract void setDeviceData(@Nullable Device deviceData);

    public abstract void setShowSpinner(@Nullable LiveData<Boolean> showSpinner);

    public abstract void setShowPreview(@Nullable LiveData<Boolean> showPreview);

    public abstract void setShowAudioButton(@Nullable LiveData<Boolean> showAudioButton);

    public abstract void setShowVideoButton(@Nullable LiveData<Boolean> showVideoButton);

    public abstract void setShowRecordButton(@Nullable LiveData<Boolean> showRecordButton);

    public abstract void setShowSnapshotButton(@Nullable LiveData<Boolean> showSnapshotButton);

    public abstract void setShowPlayButton(@Nullable LiveData<Boolean> showPlayButton);

    public abstract void setLive(@Nullable LiveData<Boolean> isLive);

    public abstract void setSoundOn(@Nullable LiveData<Boolean> isSoundOn);

    public abstract void setFullscreen(@Nullable LiveData<Boolean> isFullscreen);

    public abstract void setSnapshotVisible(@Nullable LiveData<Boolean> isSnapshotVisible);

    public abstract void setControlsVisible(@Nullable LiveData<Boolean> isControlsVisible);

    public abstract void setMuted(@Nullable LiveData<Boolean> isMuted);

    public abstract void setConnected(@Nullable LiveData<Boolean> isConnected);

    public abstract void setPlaying(@Nullable LiveData<Boolean> isPlaying);

    public abstract void setRecordingFlag(@Nullable LiveData<Boolean> isRecording);


}
