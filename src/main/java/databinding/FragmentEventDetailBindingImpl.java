/*
 * Connects the event detail screen's views to its variables through Android data binding: each
 * setter stores a value, marks its bit in mDirtyFlags and requests a rebind, and executeBindings
 * later takes and clears those bits and updates only the views whose masks match. The loading and
 * playback-state LiveData are observed in slots 0 and 1, so their value changes come back through
 * onFieldChange as dirty bits rather than through setters. Click listeners are installed only on a
 * full rebind and read the fragment when clicked.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalbebex.care.R;
import app.config.MediaHelper;
import app.databinding.EventDetailBinding;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;
import java.util.TimeZone;

/**
 * Binding of layout/fragment_event_detail as EventDetailBinding: mapBindings finds its views by id or binding tag. The event title
 * drives descView, the event time in the time zone dateView, the loading LiveData (slot 0) loadingView, and the playback state
 * (slot 1) which of player and thumbnail shows and whether play does. The four buttons call the fragment: binding_1 (backButton)
 * downloads, binding_2 (shareButton) plays, binding_4 (playIcon) goes full screen and binding_9 (menuButton) shares.
 */
public class FragmentEventDetailBindingImpl extends EventDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar is found by its id; the other views are found by binding tag, which is
        // why index 10 is the one tag the constructor does not clear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    public long mDirtyFlags = -1L;

    public FragmentEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 entries: the root LinearLayout at 0 and the ten views at 1 to 10, in
        // the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots, matching the loading and playback-state LiveData
        // registered as slots 0 and 1.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (FFMpegMovieViewAndroid) bindings[7]
                , (LottieAnimationView) bindings[8]
                , (ImageButton) bindings[9]
                , (Toolbar) bindings[10]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every view is set once even if no variable is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bits 0 to 9: the nine variable bits plus bit 9, which the masks in
            // executeBindings treat as a full rebind.
            mDirtyFlags = 0x3ffL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only five ids are dispatched here; events, fragment, title and playback state can only
        // be given through their typed setters, and an unknown id returns false with nothing
        // stored.
        if (280 == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (307 == variableId) {
            setVisible((LiveData<Boolean>) variable);
        }
        else if (363 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (264 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (632 == variableId) {
            setTimeZone((TimeZone) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvents(@Nullable DeviceEventList.Events events) {
        this.events = events;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFragmentValue(@Nullable EventDetailFragment fragmentValue) {
        this.fragment = fragmentValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setEventTitle(@Nullable String eventTitle) {
        this.eventTitle = eventTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.isEnabledFlag = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable LiveData<Boolean> visible) {
        this.isVisibleFlag = visible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> loading) {
        // Moves the slot 0 observer to the new LiveData, so a later value change marks 0x20
        // through onFieldChange without another setLoading call.
        updateLiveDataRegistration(0, loading);
        this.isLoadingFlag = loading;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.isSelected = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setPlaybackState(@Nullable LiveData<EventDetailFragment.PlaybackState> playbackState) {
        // Slot 1 observer; its value changes mark 0x80, the same bit this setter sets, so player,
        // thumbnail and play button are recomputed either way.
        updateLiveDataRegistration(1, playbackState);
        this.eventDetailState = playbackState;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(632);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the value change LiveData reports; returning true tells the base class to
        // schedule executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called while binding runs
            // marks a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String eventTitle = this.eventTitle;
        LiveData<Boolean> loading = this.isLoadingFlag;
        boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        EventDetailFragment.PlaybackState state = eventDetailState != null ? eventDetailState.getValue() : null;
        // Any state other than PLAYING, including a null LiveData or a null value, counts as not
        // playing.
        boolean playing = state == EventDetailFragment.PlaybackState.PLAYING;

        // 0x220 is loading or all. A null LiveData or value unboxes to false and hides loadingView.
        if ((dirtyFlags & 0x220L) != 0) {
            this.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        // 0x204 is eventTitle or all; a null title clears descView.
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.descView, eventTitle);
        }
        // 0x309 is events, enabledFlag (24-hour clock), timeZone or all.
        if ((dirtyFlags & 0x309L) != 0 && events != null && timeZone != null) {
            // With events or timeZone null the date text is left as it was, not cleared. Example:
            // after setTimeZone alone the dirty bits are 0x100, 0x100 & 0x309 is nonzero, and the
            // text is rebuilt as the clock part, a comma and a space, then the date part.
            TextViewBindingAdapter.setText(this.dateView, MediaHelper.getLocalEventClock(events.getEventTime(),
                    ViewDataBinding.safeUnbox(isEnabledFlag), timeZone) + ", " + MediaHelper.getLocalEventDate(events.getEventTime(), timeZone));
        }
        // 0x2c0 is enabled (the event has a clip), playbackState or all: play shows while a clip is not playing.
        if ((dirtyFlags & 0x2c0L) != 0) {
            // Example: enabled true with a state other than PLAYING shows the button; once the
            // state becomes PLAYING, 0x80 is marked and the next pass hides it.
            this.shareButton.setVisibility(ViewDataBinding.safeUnbox(isSelected) && !playing ? View.VISIBLE : View.GONE);
        }
        // 0x2a0 is loading, playbackState or all: the player shows while it loads or plays, the thumbnail otherwise.
        if ((dirtyFlags & 0x2a0L) != 0) {
            // Example: isLoading true and a null state give movieView VISIBLE and iconView GONE;
            // both false give the reverse, so exactly one of the two shows.
            this.movieView.setVisibility(playing || isLoading ? View.VISIBLE : View.GONE);
            this.iconView.setVisibility(playing || isLoading ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Set only on a full rebind; each lambda reads the fragment field at click time, so a
            // fragment set later still receives clicks, and clicks before one is set do nothing.
            this.backButton.setOnClickListener(v -> { if (fragment != null) fragment.onDownloadClicked(); });
            this.shareButton.setOnClickListener(v -> { if (fragment != null) fragment.onPlayClicked(); });
            this.playIcon.setOnClickListener(v -> { if (fragment != null) fragment.onFullscreenClicked(); });
            this.menuButton.setOnClickListener(v -> { if (fragment != null) fragment.onShareClicked(); });
        }
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): fragmentValue
        flag 2 (0x4L): eventTitle
        flag 3 (0x8L): enabledFlag
        flag 4 (0x10L): visible
        flag 5 (0x20L): loading
        flag 6 (0x40L): enabled
        flag 7 (0x80L): playbackState
        flag 8 (0x100L): timeZone
        flag 9 (0x200L): all
    flag mapping end*/
}
