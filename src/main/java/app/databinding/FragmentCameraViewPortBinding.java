/*
 * Declares the binding type for a camera viewport layout: it keeps a set of the layout's views as
 * public final fields and declares a bindable player listener. The constructor receives the
 * layout's views in one long positional parameter list and hands the component, root and
 * local-field count to ViewDataBinding. It then stores the thirteen views that this class exposes.
 * Nothing in this class assigns or reads player.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.livestream.PlayerControlListener;

import com.airbnb.lottie.LottieAnimationView;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

public abstract class FragmentCameraViewPortBinding extends ViewDataBinding {
    @NonNull
    public final View controlsView;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View loadingView;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final View topView;
    @NonNull
    public final View bottomView;
    @NonNull
    public final ImageView rewindImage;
    @NonNull
    public final ImageView forwardImage;
    /**
     * The ConstraintLayout passed as root, which is a separate parameter from the _root View
     * handed to the superclass.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View scrim;
    @NonNull
    public final ImageView fullscreenImage;
    @NonNull
    public final View seekBarView;
    @Bindable
    public PlayerControlListener player;

    /**
     * Views are matched by position. Many parameters share a type (AppCompatImageView, View,
     * Group, TextView), so a caller that swaps two of them still compiles but exposes the wrong
     * view under a field name.
     */
    public FragmentCameraViewPortBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatImageView playText, View controlsView, Group controls, ImageView playImage,
                                     View overlayView, TextView overlayText, LinearLayout statusText, AppCompatImageView previousImage,
                                     CardView infoPopupArea, AppCompatImageView infoIcon, AppCompatImageView subscriptionStatusIcon,
                                     TextView infoText, Guideline statusViewGuideline, AppCompatImageView overflowView,
                                     Group popupArea, AppCompatImageView infoPopupIcon, TextView infoPopupText, View loadingView,
                                     Group group2, ImageView nextImage, View topView, TextView duration, View bottomView,
                                     AppCompatImageView subscribeImage, AppCompatImageView subscriptionLabel, ImageView rewindImage,
                                     AppCompatImageView exitImage, AppCompatImageView statusInfoIcon, Group divider,
                                     ImageView forwardImage, AppCompatImageView resetImage, AppCompatImageView liveIcon,
                                     AppCompatImageView subscriptionActionIcon, AppCompatImageView decodedViewActive,
                                     AppCompatImageView rotationImage, AppCompatImageView actionImage,
                                     LottieAnimationView subscriptionLabelIcon,
                                     AppCompatImageView camerFlipImage, TextView speedText, ConstraintLayout root,
                                     AppCompatImageView overlayIcon, FFMpegMovieViewAndroid videoPlayer,
                                     AppCompatImageView screenshotImage, View scrim, ImageView fullscreenImage, Group positionGroup,
                                     View seekBarView, AppCompatImageView snapshotImage, TextView rtspTitle, SeekBar video) {
        // Java requires this call first, so the base class is set up before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments do no null checks, so the @NonNull marks hold only if callers pass
        // non-null views.
        this.controlsView = controlsView;
        this.playImage = playImage;
        this.overlayView = overlayView;
        this.loadingView = loadingView;
        this.nextImage = nextImage;
        this.topView = topView;
        this.bottomView = bottomView;
        this.rewindImage = rewindImage;
        this.forwardImage = forwardImage;
        this.root = root;
        this.scrim = scrim;
        this.fullscreenImage = fullscreenImage;
        this.seekBarView = seekBarView;
    }
}
