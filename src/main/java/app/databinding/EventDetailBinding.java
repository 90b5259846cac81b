/*
 * Abstract data-binding base for an event detail screen. It holds final references to the screen's
 * views: back, share and menu buttons, text and image views, an FFmpeg movie view, a Lottie
 * loading animation and a toolbar. The constructor only stores the views that a concrete subclass
 * passes in. Every other value arrives later through the abstract setters, which the subclass
 * implements to fill the @Bindable fields. Three of those fields are LiveData, so their values can
 * change while bound without another setter call.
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
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.util.TimeZone;

public abstract class EventDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final FFMpegMovieViewAndroid movieView;
    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public Boolean isEnabledFlag;
    @Bindable
    public TimeZone timeZone;
    @Bindable
    public String eventTitle;
    @Bindable
    public DeviceEventList.Events events;
    @Bindable
    public Boolean isSelected;
    /**
     * PlaybackState is a type nested in EventDetailFragment. Because the field holds a LiveData,
     * new states reach the binding without this field being reassigned.
     */
    @Bindable
    public LiveData<EventDetailFragment.PlaybackState> eventDetailState;
    @Bindable
    public LiveData<Boolean> isVisibleFlag;
    @Bindable
    public LiveData<Boolean> isLoadingFlag;
    @Bindable
    public EventDetailFragment fragment;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * Each view is stored as passed and stays fixed for the life of the binding.
     */
    public EventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageButton shareButton, TextView dateView, ImageView playIcon, ImageView iconView, TextView descView, FFMpegMovieViewAndroid movieView, LottieAnimationView loadingView, ImageButton menuButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.dateView = dateView;
        this.playIcon = playIcon;
        this.iconView = iconView;
        this.descView = descView;
        this.movieView = movieView;
        this.loadingView = loadingView;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
    }

    public abstract void setEvents(@Nullable DeviceEventList.Events events);

    public abstract void setFragmentValue(@Nullable EventDetailFragment fragmentValue);

    public abstract void setEventTitle(@Nullable String eventTitle);

    /**
     * setEnabledFlag and setEnabled both take a Boolean; which field each one writes is decided by
     * the subclass.
     */
    public abstract void setEnabledFlag(@Nullable Boolean isEnabled);

    public abstract void setVisible(@Nullable LiveData<Boolean> isVisible);

    public abstract void setLoading(@Nullable LiveData<Boolean> isLoading);

    public abstract void setEnabled(@Nullable Boolean isEnabled);

    public abstract void setPlaybackState(@Nullable LiveData<EventDetailFragment.PlaybackState> playbackState);

    public abstract void setTimeZone(@Nullable TimeZone timeZone);


}
