/*
 * Declares the views of a full-screen video screen: a toolbar with title, back, share and more
 * buttons, a thumbnail, the FFMpegMovieViewAndroid player and a Lottie loading animation. It also
 * holds three bindable variables: the hosting fragment, and two LiveData<Boolean> values for
 * loading and for control visibility. A concrete subclass implements the setters to bind them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

public abstract class VideoFullScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final FFMpegMovieViewAndroid player;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageButton moreButton;

    /**
     * Exposes the fragment's public members to binding expressions in the layout.
     */
    @Bindable
    public VideoFullScreenFragment mFragment;

    /**
     * LiveData variables push later changes into the views only when a LifecycleOwner is set on
     * the binding; without one, data binding does not observe them.
     */
    @Bindable
    public LiveData<Boolean> mLoading;

    @Bindable
    public LiveData<Boolean> mControlsVisible;

    public VideoFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText, ImageButton backButton, ImageView thumbnail, FFMpegMovieViewAndroid player, LottieAnimationView loadingAnimation, ImageButton shareButton, Toolbar toolbar, ImageButton moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.thumbnail = thumbnail;
        this.player = player;
        this.loadingAnimation = loadingAnimation;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.moreButton = moreButton;
    }

    public abstract void setFragment(@Nullable VideoFullScreenFragment fragment);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    public abstract void setControlsVisible(@Nullable LiveData<Boolean> controlsVisible);

}
