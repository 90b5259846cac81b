/*
 * Holds the view references for the landscape camera player screen: 19 control icons, three
 * divider views and the nested toolbar binding, plus three bindable variables for a playback
 * listener, the device and the hosting activity. The class is abstract, so instances come from a
 * subclass that hands every view to the constructor in a fixed parameter order. The three variable
 * fields start null, and no setter for them is declared here.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;
import app.livestream.PlayerControlListener;

public abstract class FragmentCameraViewLandBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPrevious;

    @NonNull
    public final ImageView ivFullscreen;

    @NonNull
    public final View controlsDivider;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final ImageView ivCast;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ImageView ivRewind;

    @NonNull
    public final View seekDivider;

    @NonNull
    public final ImageView ivForward;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ImageView ivSnapshot;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ImageView ivZoomIn;

    @NonNull
    public final ImageView ivZoomOut;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final DeviceDetailBinding includedToolbar;

    /**
     * Takes every view of the layout in order, including groups, the time texts, seek bar, loading
     * view and mute container, but keeps only the image views, dividers and included toolbar as
     * fields.
     */
    public FragmentCameraViewLandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivPlayPause, ImageView ivNext, ImageView ivPrevious, Group controlsGroup, ImageView ivFullscreen, TextView tvCurrentTime, View controlsDivider, Group leftControlsGroup, ImageView ivMute, ImageView ivCast, ImageView ivSettings, ImageView ivRewind, Group audioImageGroup, View seekDivider, ImageView ivForward, ImageView ivShare, ImageView ivLive, View topDivider, ImageView ivSnapshot, ImageView ivRecord, ImageView ivZoomIn, LottieAnimationView loadingView, ImageView ivZoomOut, ImageView ivInfo, RelativeLayout rvMute, ImageView ivLock, Group leftControlsGroup2, ImageView ivAudio, TextView tvTotalTime, DeviceDetailBinding includedToolbar, SeekBar seekBar) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPlayPause = ivPlayPause;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.ivFullscreen = ivFullscreen;
        this.controlsDivider = controlsDivider;
        this.ivMute = ivMute;
        this.ivCast = ivCast;
        this.ivSettings = ivSettings;
        this.ivRewind = ivRewind;
        this.seekDivider = seekDivider;
        this.ivForward = ivForward;
        this.ivShare = ivShare;
        this.ivLive = ivLive;
        this.topDivider = topDivider;
        this.ivSnapshot = ivSnapshot;
        this.ivRecord = ivRecord;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.ivInfo = ivInfo;
        this.ivLock = ivLock;
        this.ivAudio = ivAudio;
        // includedToolbar is the binding of an included layout, so its own views are reached
        // through it rather than through fields on this class.
        this.includedToolbar = includedToolbar;
    }

    /**
     * These are plain public fields: assigning one triggers no rebind by itself, since this class
     * declares no setter that would request one.
     */
    @Bindable
    public PlayerControlListener playbackViewModel;

    @Bindable
    public Device device;

    @Bindable
    public Activity activity;
}
