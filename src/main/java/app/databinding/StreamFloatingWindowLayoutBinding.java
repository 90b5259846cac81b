/*
 * Declares the view references for a floating stream window: back button, thumbnail, play and
 * pause images, title, an image, a Lottie animation and a movie view. It also declares one
 * bindable FloatingStreamManager variable. The constructor stores the views passed in as final
 * fields, and a concrete subclass implements setVideoViewModel to set the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.livestream.FloatingStreamManager;

import com.airbnb.lottie.LottieAnimationView;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

public abstract class StreamFloatingWindowLayoutBinding extends ViewDataBinding  {

    /**
     * A constant fixed at 0 by the static initializer below.
     */
    public static final int VIEW_FLAG;
    /**
     * Stays null until setVideoViewModel or other code assigns it.
     */
    @Bindable
    public FloatingStreamManager mVideoViewModel;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final AppCompatImageView playView;
    @NonNull
    public final AppCompatImageView pauseView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ImageView imageView;
    /**
     * A Lottie animation view, held alongside the static image views.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final FFMpegMovieViewAndroid movieView;

    static {
        VIEW_FLAG = 0;
    }

    /**
     * The views arrive already resolved and are only stored here; no listener or tag work happens
     * in this class.
     */
    public StreamFloatingWindowLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton,
            AppCompatImageView thumbnailView, AppCompatImageView playView, AppCompatImageView pauseView,
            AppCompatTextView titleText, ImageView imageView, LottieAnimationView animationView,
            FFMpegMovieViewAndroid movieView) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.thumbnailView = thumbnailView;
        this.playView = playView;
        this.pauseView = pauseView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.animationView = animationView;
        this.movieView = movieView;
    }

    public abstract void setVideoViewModel(@Nullable FloatingStreamManager VideoViewModel);
}
