/*
 * Holds the view references and bindable variables for a video playback layout, and leaves each
 * variable's setter abstract for a subclass to implement. The constructor receives views already
 * located in the layout and stores them in final fields, so they stay fixed for the binding's
 * lifetime. Five variables are LiveData holders whose values can change after they are set. The
 * two strings and the activity reference are plain values.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;

public abstract class DailySummaryPlaybackBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final Group controlsGroup;

    @NonNull
    public final Group overlayGroup;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button playButton;

    @NonNull
    public final Button pauseButton;

    @NonNull
    public final Button rewindButton;

    @NonNull
    public final Button forwardButton;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Button downloadButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final VideoView videoView;

    @Bindable
    public LiveData<DailySummaryPlaybackActivity.PlaybackSpeed> mPlaybackStatus;

    @Bindable
    public LiveData<Boolean> mPlaybackActive;

    @Bindable
    public LiveData<Boolean> mControlsVisible;

    @Bindable
    public LiveData<Boolean> mLoadingVisible;

    @Bindable
    public LiveData<Boolean> mErrorVisible;

    @Bindable
    public String mVideoUrl;

    @Bindable
    public String mVideoTitle;

    @Bindable
    public DailySummaryPlaybackActivity mPlaybackActivity;

    /**
     * _localFieldCount goes straight to ViewDataBinding and tells it how many observed fields to
     * track.
     */
    public DailySummaryPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, ImageView thumbnailImage, Group controlsGroup, Group overlayGroup, Guideline guideline, LottieAnimationView loadingAnimation, ConstraintLayout rootLayout, Button playButton, Button pauseButton, Button rewindButton, Button forwardButton, Button shareButton, Button downloadButton, Button closeButton, Button retryButton, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.thumbnailImage = thumbnailImage;
        this.controlsGroup = controlsGroup;
        this.overlayGroup = overlayGroup;
        this.loadingAnimation = loadingAnimation;
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
        this.videoView = videoView;
    }

    /**
     * The setters are abstract, so each subclass decides how a new value is stored and when the
     * views refresh; all of them accept null.
     */
    public abstract void setPlaybackStatus(@Nullable LiveData<DailySummaryPlaybackActivity.PlaybackSpeed> playbackStatus);

    public abstract void setPlaybackActive(@Nullable LiveData<Boolean> playbackActive);

    public abstract void setControlsVisible(@Nullable LiveData<Boolean> controlsVisible);

    public abstract void setIsFullscreen(@Nullable LiveData<Boolean> loadingVisible);

    public abstract void setIsLoading(@Nullable LiveData<Boolean> errorVisible);

    public abstract void setDateFormat(@Nullable String videoUrl);

    public abstract void setSummaryDate(@Nullable String videoTitle);

    public abstract void setActivity(@Nullable DailySummaryPlaybackActivity activity);
}
