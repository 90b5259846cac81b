/*
 * Declares the abstract binding for a timer card. It holds final references to a progress bar, a
 * button, a label, an icon, a chronometer, a title, a container and a thumbnail, plus four public
 * @Bindable fields. The four abstract setters take nullable values and leave it to the
 * implementing class how each value reaches the views and which field it fills.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prenatal.ItemModel;
import app.prenatal.ProfileViewModel;

public abstract class TimerCardBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final Chronometer timer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView thumbnail;
    @Bindable
    public Boolean mPlayingFlag;
    @Bindable
    public ItemModel mMediaItem;
    @Bindable
    public ProfileViewModel mDetail;
    @Bindable
    public Boolean mActiveFlag;

    public TimerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, Button actionButton, TextView label, AppCompatImageView icon
        , Chronometer timer, AppCompatTextView titleText, FrameLayout container, ImageView thumbnail) {
        // Arguments go straight to ViewDataBinding; each view reference is then assigned once and
        // never changed.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.label = label;
        this.icon = icon;
        this.timer = timer;
        this.titleText = titleText;
        this.container = container;
        this.thumbnail = thumbnail;
    }

    /**
     * The Boolean setters accept null, so callers may pass no value instead of true or false.
     */
    public abstract void setLoading(@Nullable Boolean Loading);

    public abstract void setMediaItem(@Nullable ItemModel MediaItem);

    public abstract void setDetail(@Nullable ProfileViewModel Detail);

    public abstract void setExpanded(@Nullable Boolean Expanded);
}
