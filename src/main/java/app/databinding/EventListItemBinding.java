/*
 * Abstract binding for an event list row: it keeps fifteen of the row's views as final fields and
 * declares eleven bindable variables. These cover the event, the account, selection and playback
 * flags, a count, a time zone and two LiveData states. Each variable has an abstract setter, so a
 * subclass decides how the values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.AccountInfo;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.TimeZone;

public abstract class EventListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;

    /**
     * Declared as a plain View, so any view type the layout uses at that spot fits.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView audioIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView timestampText;

    @NonNull
    public final ImageView menuIcon;

    /**
     * The bindable fields are public and mutable, and their setters below are abstract. Nothing in
     * this class keeps a field and its views in step.
     */
    @Bindable
    public String label;

    @Bindable
    public DeviceEventList.Events event;

    @Bindable
    public AccountInfo user;

    @Bindable
    public Boolean isSelected;

    /**
     * Held as a LiveData rather than a plain Boolean, so its value can change after it is set. Any
     * observing of it is left to the subclass.
     */
    @Bindable
    public LiveData<Boolean> loadingState;

    @Bindable
    public Boolean isPlaying;

    @Bindable
    public Boolean hasAudio;

    @Bindable
    public Boolean hasVideo;

    @Bindable
    public Integer count;

    @Bindable
    public LiveData<Boolean> connectionState;

    @Bindable
    public TimeZone timeZone;


    /**
     * Parameters map to fields one to one in declared order, and the three leading arguments go to
     * ViewDataBinding. Two views of the same type passed in swapped positions still compile but
     * wire the wrong fields.
     */
    public EventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView timeText, TextView durationText, View divider, CardView cardView, TextView nameText, ImageView avatar, ImageView icon, ImageView playIcon, ImageView audioIcon, TextView countText, ImageView videoIcon, ImageView statusIcon, ImageView thumbnail, TextView timestampText, ImageView menuIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.durationText = durationText;
        this.divider = divider;
        this.cardView = cardView;
        this.nameText = nameText;
        this.avatar = avatar;
        this.icon = icon;
        this.playIcon = playIcon;
        this.audioIcon = audioIcon;
        this.countText = countText;
        this.videoIcon = videoIcon;
        this.statusIcon = statusIcon;
        this.thumbnail = thumbnail;
        this.timestampText = timestampText;
        this.menuIcon = menuIcon;
    }

    /**
     * Every setter takes a nullable value, so each implementation must accept null for its
     * variable.
     */
    public abstract void setLabel(@Nullable String Label);
    public abstract void setEvent(@Nullable DeviceEventList.Events Event);
    public abstract void setUser(@Nullable AccountInfo User);
    public abstract void setSelected(@Nullable Boolean Selected);
    public abstract void setLoadingState(@Nullable LiveData<Boolean> Loading);
    public abstract void setPlaying(@Nullable Boolean Playing);
    public abstract void setHasAudio(@Nullable Boolean hasAudio);
    public abstract void setHasVideo(@Nullable Boolean hasVideo);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setConnectionState(@Nullable LiveData<Boolean> state);
    public abstract void setTimeZone(@Nullable TimeZone timeZone);
}
