/*
 * Binds one event row of a list: setters store values and mark bits in mDirtyFlags, and
 * executeBindings later turns those bits into text, icons, visibility and backgrounds on the row's
 * views. Setters and LiveData changes set bits under the object's lock, and executeBindings takes
 * and clears them in one step, then writes only the view groups whose bits were set. The two
 * LiveData inputs, loadingState and connectionState, are observed, so a value change re-runs the
 * binding through onFieldChange. Clicks on four views arrive at _internalCallbackOnClick, which
 * forwards the current event to the user object as EventAdapterCallbacks.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.TimeZone;

import com.jalbebex.android.app.ui.account.AccountInfo;
import app.event.EventAdapterCallbacks;
import callback.ClickHandler;
import app.config.MediaHelper;

/**
 * Implements ClickHandler.ClickCallback so that each ClickHandler built with source id 1 to 4
 * routes its clicks back to _internalCallbackOnClick.
 */
public class EventListItemBindingImpl extends EventListItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression still need slots in the bindings array: event_pin takes
        // index 14 and event_anchor takes index 15, so mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_pin, 14);
        sViewsWithIds.put(R.id.event_anchor, 15);
    }
    // one bit per variable; 0x800 requests a full rebind, higher bits track derived values
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback10;

    public EventListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private EventListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: slot 0 is loadingState and slot 1 is
        // connectionState, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1], (View) bindings[15],
                (CardView) bindings[3], (TextView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[10],
                (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[14],
                (ImageView) bindings[7], (ImageView) bindings[11], (TextView) bindings[8], (ImageView) bindings[13]);
        // Clearing the tags removes the layout markers that mapBindings used to find each bound
        // view.
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.playIcon.setTag(null);
        this.audioIcon.setTag(null);
        this.countText.setTag(null);
        this.videoIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.timestampText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.menuIcon.setTag(null);
        setRootTag(root);
        mCallback11 = new ClickHandler(this, 4);
        mCallback13 = new ClickHandler(this, 2);
        mCallback12 = new ClickHandler(this, 3);
        mCallback10 = new ClickHandler(this, 1);
        // Starts with the full-rebind bit set, so the first executeBindings writes every view even
        // if no setter has been called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setters and onFieldChange use to update the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because every group mask in executeBindings
                // includes 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell the
        // value was ignored.
        boolean variableSet = true;
        if (12 == variableId) {
            setLabel((String) variable);
        }
        else if (177 == variableId) {
            setEvent((DeviceEventList.Events) variable);
        }
        else if (178 == variableId) {
            setUser((AccountInfo) variable);
        }
        else if (248 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (632 == variableId) {
            setTimeZone((TimeZone) variable);
        }
        else if (355 == variableId) {
            setHasAudio((Boolean) variable);
        }
        else if (342 == variableId) {
            setPlaying((Boolean) variable);
        }
        else if (387 == variableId) {
            setHasVideo((Boolean) variable);
        }
        else if (571 == variableId) {
            setConnectionState((LiveData<Boolean>) variable);
        }
        else if (480 == variableId) {
            setCount((Integer) variable);
        }
        else if (249 == variableId) {
            setLoadingState((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // Bit 0x400 is picked up by mask 0xc00, which writes the label into timestampText.
        this.label = Label;
        // The bit must be set before requestRebind, so the next pass sees this change; every
        // setter below follows the same store, mark, notify, rebind order.
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setEvent(@Nullable DeviceEventList.Events Event) {
        this.event = Event;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable AccountInfo User) {
        // No view depends on user; bit 0x20 matches no mask in executeBindings, so the new value
        // only matters when a click reads it.
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Stores into the isPlaying field, whose bit 0x40 feeds only the clock text in
        // executeBindings.
        this.isPlaying = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public void setTimeZone(@Nullable TimeZone TimeZone) {
        this.timeZone = TimeZone;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(632);
        super.requestRebind();
    }

    @Override
    public void setHasAudio(@Nullable Boolean HasAudio) {
        this.hasAudio = HasAudio;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }

    @Override
    public void setPlaying(@Nullable Boolean Playing) {
        // Stores into the isSelected field, whose bit 0x4 drives the download, preview and share
        // icons and whether playIcon is clickable.
        this.isSelected = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(342);
        super.requestRebind();
    }

    @Override
    public void setHasVideo(@Nullable Boolean HasVideo) {
        this.hasVideo = HasVideo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(387);
        super.requestRebind();
    }

    @Override
    public void setConnectionState(@Nullable LiveData<Boolean> ConnectionState) {
        // The registration is swapped before the field is stored, so the old LiveData stops
        // marking this binding and later value changes of the new one set bit 0x2 through
        // onFieldChange.
        updateLiveDataRegistration(1, ConnectionState);
        this.connectionState = ConnectionState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(571);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        // Like user, count drives no view and is read only by the delete click.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> LoadingState) {
        updateLiveDataRegistration(0, LoadingState);
        this.loadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give the whole pass one set of values, even if a setter changes a field
        // midway.
        Boolean isSelected = this.isSelected;
        Boolean hasVideo = this.hasVideo;
        DeviceEventList.Events event = this.event;
        Boolean isPlaying = this.isPlaying;
        TimeZone timeZone = this.timeZone;
        Boolean hasAudio = this.hasAudio;
        LiveData<Boolean> loadingState = this.loadingState;
        LiveData<Boolean> connectionState = this.connectionState;
        String label = this.label;

        boolean isSelectedBoolean;
        int overlayVisibility;
        Drawable downloadDrawable;
        Drawable previewDrawable;
        Drawable shareDrawable;
        int previewLabelVisibility;
        // Mask 0x804 is isSelected or full rebind; safeUnbox turns null into false. When true:
        // audioIcon is GONE, countText is INVISIBLE and the enabled icons are used. When false:
        // audioIcon is VISIBLE, countText is GONE and the disabled icons are used.
        if ((dirtyFlags & 0x804L) != 0) {
            isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0x804L) != 0) {
                if (isSelectedBoolean) {
                    dirtyFlags |= 0x2000L | 0x20000L | 0x8000000L | 0x200000000L | 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x1000L | 0x10000L | 0x4000000L | 0x100000000L | 0x400000000L;
                }
            }
            overlayVisibility = isSelectedBoolean ? View.GONE : View.VISIBLE;
            shareDrawable = isSelectedBoolean
                    ? AppCompatResources.getDrawable(this.statusIcon.getContext(), R.drawable.ic_share_event)
                    : AppCompatResources.getDrawable(this.statusIcon.getContext(), R.drawable.ic_share_event_disable);
            previewLabelVisibility = isSelectedBoolean ? View.INVISIBLE : View.GONE;
            downloadDrawable = AppCompatResources.getDrawable(this.icon.getContext(),
                    isSelectedBoolean ? R.drawable.ic_download : R.drawable.ic_download_disable);
            previewDrawable = AppCompatResources.getDrawable(this.playIcon.getContext(),
                    isSelectedBoolean ? R.drawable.ic_eventdefault : R.drawable.ic_preview_motion_bg);
        }
        else {
            // These defaults are never applied, because the views they feed are only written under
            // the same 0x804 mask.
            isSelectedBoolean = false;
            downloadDrawable = null;
            previewDrawable = null;
            overlayVisibility = 0;
            shareDrawable = null;
            previewLabelVisibility = 0;
        }

        boolean hasVideoBoolean;
        int videoIconVisibility;
        // Mask 0x818 is hasVideo, event or full rebind. The 0x200000 bit set here when hasVideo is
        // true is what lets the storage icon block below run.
        if ((dirtyFlags & 0x818L) != 0) {
            hasVideoBoolean = ViewDataBinding.safeUnbox(hasVideo);
            if ((dirtyFlags & 0x808L) != 0) {
                dirtyFlags |= hasVideoBoolean ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x818L) != 0) {
                if (hasVideoBoolean) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // The videoIcon visibility depends only on hasVideo, so it uses the narrower mask
            // 0x808.
            if ((dirtyFlags & 0x808L) != 0) {
                videoIconVisibility = hasVideoBoolean ? View.VISIBLE : View.GONE;
            }
            else {
                videoIconVisibility = 0;
            }
        }
        else {
            hasVideoBoolean = false;
            videoIconVisibility = 0;
        }

        String eventTimeText;
        String deviceName;
        String eventDateText;
        // Mask 0x8d0 covers event, isPlaying, timeZone and full rebind. Within it, the date needs
        // only event or timeZone (0x890), the device name only event (0x810), and the clock all
        // three inputs.
        if ((dirtyFlags & 0x8d0L) != 0) {
            // A null event gives a null eventTime, which is passed to MediaHelper as it is; a null
            // event or device likewise gives a null deviceName.
            String eventTime = event != null ? event.getEventTime() : null;
            boolean isPlayingBoolean = ViewDataBinding.safeUnbox(isPlaying);
            if ((dirtyFlags & 0x890L) != 0) {
                eventDateText = MediaHelper.getLocalEventDate(eventTime, timeZone);
            }
            else {
                eventDateText = null;
            }
            eventTimeText = MediaHelper.getLocalEventClock(eventTime, isPlayingBoolean, timeZone);
            if ((dirtyFlags & 0x810L) != 0) {
                DeviceEventList.EventDevice eventDevice = event != null ? event.getEventDevice() : null;
                deviceName = eventDevice != null ? eventDevice.getDeviceName() : null;
            }
            else {
                deviceName = null;
            }
        }
        else {
            eventTimeText = null;
            deviceName = null;
            eventDateText = null;
        }

        boolean loadingStateValue;
        // Mask 0x901 is loadingState, hasAudio or full rebind. A true loading value sets 0x800000,
        // the gate for reading hasAudio further down.
        if ((dirtyFlags & 0x901L) != 0) {
            loadingStateValue = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            if ((dirtyFlags & 0x901L) != 0) {
                if (loadingStateValue) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            loadingStateValue = false;
        }

        int deviceNameVisibility;
        if ((dirtyFlags & 0x802L) != 0) {
            // A null LiveData or a null value counts as false, which hides timeText.
            boolean connectionStateValue = ViewDataBinding.safeUnbox(connectionState != null ? connectionState.getValue() : null);
            if ((dirtyFlags & 0x802L) != 0) {
                dirtyFlags |= connectionStateValue ? 0x20000000L : 0x10000000L;
            }
            deviceNameVisibility = connectionStateValue ? View.VISIBLE : View.GONE;
        }
        else {
            deviceNameVisibility = 0;
        }

        Drawable storageDrawable;
        // Runs only when hasVideo was true in this pass. Storage mode 1 picks the sd-card icon;
        // any other mode, including the 0 used for a null event, picks the cloud icon.
        if ((dirtyFlags & 0x200000L) != 0) {
            int storageMode = event != null ? event.getStorageMode() : 0;
            boolean storedOnSdCard = storageMode == 1;
            if ((dirtyFlags & 0x200000L) != 0) {
                dirtyFlags |= storedOnSdCard ? 0x80000L : 0x40000L;
            }
            storageDrawable = AppCompatResources.getDrawable(this.timestampText.getContext(),
                    storedOnSdCard ? R.drawable.ic_sdcard_event : R.drawable.ic_cloud_event);
        }
        else {
            storageDrawable = null;
        }

        boolean selectedState;
        // Together with the check below, this makes selectedState equal to loading AND hasAudio.
        // Example: loading true and hasAudio null gives false, which means event_item_bg and
        // menuIcon GONE.
        if ((dirtyFlags & 0x800000L) != 0) {
            selectedState = ViewDataBinding.safeUnbox(hasAudio);
        }
        else {
            selectedState = false;
        }
        if ((dirtyFlags & 0x818L) != 0) {
            // the storage icon is shown only for events with video
            if (!hasVideoBoolean) {
                storageDrawable = AppCompatResources.getDrawable(this.timestampText.getContext(), R.drawable.empty);
            }
        }
        else {
            // With neither hasVideo nor event dirty, the compound drawable is not written, so this
            // null never reaches the view.
            storageDrawable = null;
        }

        Drawable itemBackground;
        int selectedOverlayVisibility;
        if ((dirtyFlags & 0x901L) != 0) {
            // the selected look needs both loadingState and hasAudio
            if (!loadingStateValue) {
                selectedState = false;
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (selectedState) {
                    dirtyFlags |= 0x2000000L | 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L | 0x40000000L;
                }
            }
            selectedOverlayVisibility = selectedState ? View.VISIBLE : View.GONE;
            itemBackground = AppCompatResources.getDrawable(this.cardView.getContext(),
                    selectedState ? R.drawable.event_item_bg_selected : R.drawable.event_item_bg);
        }
        else {
            itemBackground = null;
            selectedOverlayVisibility = 0;
        }

        // Each view write below uses the same mask as the value it needs, so placeholder defaults
        // never reach a view. The value-to-view pairing is deviceName into timeText, eventTimeText
        // into durationText and eventDateText into nameText.
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, deviceName);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.timeText.setVisibility(deviceNameVisibility);
        }
        if ((dirtyFlags & 0x8d0L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, eventTimeText);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            ViewBindingAdapter.setBackground(this.cardView, itemBackground);
            this.menuIcon.setVisibility(selectedOverlayVisibility);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, eventDateText);
        }
        // Listeners are attached only on a full rebind. They read this.event, this.user and this.count at
        // click time, so later setter calls need no re-attach.
        if ((dirtyFlags & 0x800L) != 0) {
            this.avatar.setOnClickListener(mCallback11);
            this.icon.setOnClickListener(mCallback13);
            this.statusIcon.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, downloadDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, previewDrawable);
            // The clickable flag follows isSelectedBoolean, so when it is false playIcon stops
            // taking clicks and the full-screen callback cannot fire.
            ViewBindingAdapter.setOnClick(this.playIcon, mCallback10, isSelectedBoolean);
            this.audioIcon.setVisibility(overlayVisibility);
            this.countText.setVisibility(previewLabelVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, shareDrawable);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.videoIcon.setVisibility(videoIconVisibility);
        }
        // Mask 0xc00 is the label bit or full rebind.
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.timestampText, label);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            // The storage icon goes on the right side of timestampText; when the event has no
            // video, R.drawable.empty goes there instead.
            this.timestampText.setCompoundDrawablesWithIntrinsicBounds(null, null, storageDrawable, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the fields at click time, so the latest event, user and count are used.
        // Nothing happens while user is null.
        switch(sourceId) {
            // Source 4 is the avatar view; it is the only case that also passes count.
            case 4: {
                Integer count = this.count;
                DeviceEventList.Events event = this.event;
                AccountInfo user = this.user;
                if (user != null) {
                    ((EventAdapterCallbacks) user).onEventDelete(event, count);
                }
                break;
            }
            // Source 1 is playIcon, which can only be clicked while isSelected is true.
            case 1: {
                DeviceEventList.Events event = this.event;
                AccountInfo user = this.user;
                if (user != null) {
                    ((EventAdapterCallbacks) user).onEventFullScreen(event);
                }
                break;
            }
            // Source 2 is the icon view, showing the download drawable.
            case 2: {
                DeviceEventList.Events event = this.event;
                AccountInfo user = this.user;
                if (user != null) {
                    ((EventAdapterCallbacks) user).onEventDownload(event);
                }
                break;
            }
            // Source 3 is statusIcon, showing the share drawable.
            case 3: {
                DeviceEventList.Events event = this.event;
                AccountInfo user = this.user;
                if (user != null) {
                    ((EventAdapterCallbacks) user).onEventShare(event);
                }
                break;
            }
        }
    }
}
