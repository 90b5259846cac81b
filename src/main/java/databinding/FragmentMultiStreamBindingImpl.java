/*
 * Connects the views of a screen with a video view and play controls to two watched LiveData
 * flags, a device and a click target. loadingData and onlineData are registered in observer slots
 * 0 and 1. A change in either reaches onFieldChange, which sets only that variable's dirty bit, so
 * the next executeBindings reapplies just the one visibility. The device's name is read through
 * its device data for the title text. Three ClickHandler listeners built in the constructor route
 * clicks through _internalCallbackOnClick to whatever viewModel is set at click time.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.jalbebex.care.R;
import app.databinding.DeviceSettingsBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;
import app.livestream.PlayerCallback;

/**
 * Binding of layout/fragment_multi_stream as DeviceSettingsBinding: mapBindings finds its views by id or binding tag. loadingData
 * (slot 0) drives the visibility of controlsLayout, onlineData (slot 1) that of playIcon, and the device's name fills titleText.
 * Clicks on playIcon, statusIcon and menuIcon go to the viewModel's onClick, onSnapshotClick and onTalkbackClick; the other
 * variables are only stored.
 */
public class FragmentMultiStreamBindingImpl extends DeviceSettingsBinding implements ClickHandler.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views are found by id and keep their tags. Every other view in slots 2 to 17
        // is found by binding tag and has that tag cleared in the constructor.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.controls_layout, 6);
        sViewsWithIds.put(R.id.status_text, 8);
        sViewsWithIds.put(R.id.animation_view, 11);
        sViewsWithIds.put(R.id.video_view, 15);
    }
    /**
     * Built once in the constructor with source id 1 and attached to playIcon only on a full
     * rebind; the callbacks with ids 2 and 3 go to statusIcon and menuIcon.
     */
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;
    /**
     * Bits 0 to 12 follow the flag mapping at the end of the class; the value starts with every
     * bit set.
     */
    public long mDirtyFlags = -1L;

    public FragmentMultiStreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root in 0 and seventeen views in 1 to 17, passed to the base
        // constructor in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentMultiStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, which updateLiveDataRegistration uses for loadingData
        // (0) and onlineData (1).
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (RelativeLayout) bindings[10]
                , (LottieAnimationView) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (RelativeLayout) bindings[14]
                , (FFMpegMovieViewAndroid) bindings[15]
                , (LinearLayout) bindings[16]
                , (AppCompatImageView) bindings[17]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        setRootTag(root);
        // Each handler carries the source id that _internalCallbackOnClick switches on: 1 for
        // onClick, 2 for onSnapshotClick, 3 for onTalkbackClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1fff sets bits 0 to 12. Bit 12 (0x1000) is set only here, and only that bit makes
            // executeBindings attach the click listeners.
            mDirtyFlags = 0x1fffL;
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
        // Only these three ids are routed. The other LiveData setters must be called directly, and
        // an unknown id returns false.
        if (282 == variableId) {
            setLoadingData((LiveData<Boolean>) variable);
        }
        else if (673 == variableId) {
            setViewModel((PlayerCallback) variable);
        }
        else if (114 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoadingData(@Nullable LiveData<Boolean> loadingData) {
        // Registering before storing moves the slot-0 observer from any previous LiveData to this
        // one, so later value changes arrive at onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, loadingData);
        this.loadingData = loadingData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setEnabledData(@Nullable LiveData<Boolean> enabledData) {
        this.enabledData = enabledData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PlayerCallback viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public void setVisibleData(@Nullable LiveData<Boolean> visibleData) {
        this.visibleData = visibleData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setCheckedData(@Nullable LiveData<Boolean> checkedData) {
        this.checkedData = checkedData;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnlineData(@Nullable LiveData<Boolean> onlineData) {
        // Works like setLoadingData but uses observer slot 1, and it sends no property-change
        // notice.
        updateLiveDataRegistration(1, onlineData);
        this.onlineData = onlineData;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setRecordingData(@Nullable LiveData<Boolean> recordingData) {
        this.recordingData = recordingData;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setPlayingData(@Nullable LiveData<Boolean> playingData) {
        this.playingData = playingData;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setConnectedData(@Nullable LiveData<Boolean> connectedData) {
        this.connectedData = connectedData;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setNameData(@Nullable LiveData<String> nameData) {
        this.nameData = nameData;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setCountData(@Nullable LiveData<Integer> countData) {
        this.countData = countData;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.device = device;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration; changes from any
        // other slot are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeOnlineData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingData(LiveData<Boolean> loadingData, int fieldId) {
        // Field id 0 means the LiveData's value as a whole changed. Returning true lets the base
        // schedule a rebind, and bit 0x1 limits that pass to controlsLayout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlineData(LiveData<Boolean> onlineData, int fieldId) {
        // The same rule for slot 1; bit 0x20 limits the pass to playIcon.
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
            // The flags are taken and cleared under the lock before the fields are read, so a
            // change that arrives mid-pass sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loadingData = this.loadingData;
        LiveData<Boolean> onlineData = this.onlineData;
        Device device = this.device;
        // A local keeps its default when its group's bits are clear, but each view is written only
        // under the same mask that computed its value, so a default is never applied.
        Boolean loadingDataGetValue = null;
        Boolean onlineDataGetValue = null;
        DeviceList.DeviceData deviceData = null;
        String deviceName = null;
        int controlsVisibility = 0;
        int playVisibility = 0;

        // 0x1001 is loadingData or all: the fragment hands in its controls-hidden state here, and a
        // null LiveData or value unboxes to false, which shows the controls.
        if ((dirtyFlags & 0x1001L) != 0) {
            if (loadingData != null) {
                loadingDataGetValue = loadingData.getValue();
            }
            controlsVisibility = ViewDataBinding.safeUnbox(loadingDataGetValue) ? View.GONE : View.VISIBLE;
        }
        // 0x1020 is onlineData or all: the fragment's play-visible state; null hides the play icon.
        if ((dirtyFlags & 0x1020L) != 0) {
            if (onlineData != null) {
                onlineDataGetValue = onlineData.getValue();
            }
            playVisibility = ViewDataBinding.safeUnbox(onlineDataGetValue) ? View.VISIBLE : View.GONE;
        }
        // 0x1800 is device or all. A null device, or device data that is null, leaves deviceName
        // null, and setText receives that null.
        if ((dirtyFlags & 0x1800L) != 0) {
            if (device != null) {
                deviceData = device.getDeviceData();
            }
            if (deviceData != null) {
                deviceName = deviceData.getName();
            }
        }
        // Values are computed first and applied afterwards. After only an onlineData change the
        // flags are 0x20: 0x20 & 0x1001 is 0, so controlsLayout keeps its visibility, while 0x20 &
        // 0x1020 is nonzero, so playIcon is updated.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.controlsLayout.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.playIcon.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, deviceName);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The listeners are attached on full invalidation only; each reads viewModel when clicked.
            this.playIcon.setOnClickListener(mCallback1);
            this.statusIcon.setOnClickListener(mCallback2);
            this.menuIcon.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel is read when the click happens, so a setViewModel after the listeners are
        // attached takes effect without another pass.
        PlayerCallback viewModel = this.viewModel;
        // With no viewModel set, a click does nothing.
        if (viewModel == null) {
            return;
        }
        // A source id other than 1, 2 or 3 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                viewModel.onClick();
                break;
            }
            case 2: {
                viewModel.onSnapshotClick();
                break;
            }
            case 3: {
                viewModel.onTalkbackClick();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): loadingData
        flag 1 (0x2L): enabledData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): visibleData
        flag 4 (0x10L): checkedData
        flag 5 (0x20L): onlineData
        flag 6 (0x40L): recordingData
        flag 7 (0x80L): playingData
        flag 8 (0x100L): connectedData
        flag 9 (0x200L): nameData
        flag 10 (0x400L): countData
        flag 11 (0x800L): device
        flag 12 (0x1000L): all
    flag mapping end*/
}
