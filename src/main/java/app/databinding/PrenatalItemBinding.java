/*
 * Binds one prenatal reading row, showing heart rate, mood label and icon and a formatted time,
 * together with a loading flag that locks the row's controls. The loading flag is a LiveData
 * registered as local field 0, so each emission passes through onFieldChange, sets dirty bit 1 and
 * triggers a rebind. The reading and listener setters set bits 4 and 2. executeBindings picks
 * drawables, enabled states and visibilities from the loading flag and texts from the reading, and
 * sets bits above 8 internally to record which branch it took. Clicks on the checkbox and the two
 * icons reach the listener with the current reading.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalbebex.care.R;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;
import app.prenatal.ui.RooDataListener;
import callback.ClickHandlers;

/**
 * Implements ClickCallback so the three ClickHandlers built with ids 1 to 3 dispatch back into
 * _internalCallbackOnClick.
 */
public class PrenatalItemBinding extends TrendsListItemBinding implements ClickHandlers.ClickCallback {
    /**
     * Bits 1, 2, 4 and 8 are the loading flag, the listener, the reading and full invalidation;
     * higher bits are set only inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener deleteListener;
    @Nullable
    public final View.OnClickListener shareListener;
    @Nullable
    public final View.OnClickListener editListener;

    public PrenatalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, all filled from tagged views, so no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private PrenatalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is the loading LiveData in slot 0.
        super(bindingComponent, root, 1, (AppCompatCheckBox) bindings[1], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
        this.selectCheckBox.setTag(null);
        this.deviceIcon.setTag(null);
        this.deviceName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.wifiIcon.setTag(null);
        this.batteryIcon.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.setRootTag(root);
        // Click ids are 1 for the checkbox, 2 for deviceIcon and 3 for batteryIcon, matching what
        // executeBindings attaches.
        this.deleteListener = new ClickHandlers(this, 2);
        this.shareListener = new ClickHandlers(this, 3);
        this.editListener = new ClickHandlers(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> loadingState) {
        // Registers this binding as observer of the new LiveData in slot 0 in place of the
        // previous one, so later emissions reach onFieldChange.
        this.updateLiveDataRegistration(0, loadingState);
        this.loadingState = loadingState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final LiveData<Boolean> loadingState = this.loadingState;
        final RooDeviceData rooDeviceData = this.rooDeviceData;
        boolean booleanUnbox = false;
        int selectVis = 0;
        boolean iconsEnabled = false;
        Drawable shareDrawable = null;
        Drawable editDrawable = null;
        String heartRateText = null;
        String moodText = null;
        Drawable moodDrawable = null;
        String dateString = null;
        boolean manual = false;
        int manualVis = 0;
        // 0xD covers the loading flag, the reading and full invalidation; each needs the loading
        // value because the wifi icon visibility depends on both inputs.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // A null LiveData, or a null value, leaves booleanUnbox false and counts as not
            // loading.
            if (loadingState != null) {
                booleanUnbox = ViewDataBinding.safeUnbox((Boolean) loadingState.getValue());
            }
            if ((dirtyFlags & 0x9L) != 0x0L) {
                if (booleanUnbox) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 4096L;
                }
            }
            // Bit 2048 records loading and 1024 not loading; 1024 later decides whether isManual
            // is read.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                if (booleanUnbox) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            // On bits 1 or 8 the controls follow the loading flag: while loading, both icons are
            // disabled with their disable drawables and the checkbox is VISIBLE (0); otherwise the
            // icons are enabled and the checkbox is INVISIBLE (4).
            if ((dirtyFlags & 0x9L) != 0x0L) {
                shareDrawable = AppCompatResources.getDrawable(this.batteryIcon.getContext(), booleanUnbox ? R.drawable.ic_share_disable : R.drawable.share_blue_selector);
                iconsEnabled = !booleanUnbox;
                editDrawable = AppCompatResources.getDrawable(this.deviceIcon.getContext(), booleanUnbox ? R.drawable.ic_edit_disable : R.drawable.edit_selector);
                if (booleanUnbox) {
                    selectVis = 0;
                } else {
                    selectVis = 4;
                }
            }
        }
        // On bits 4 or 8 the texts come from the reading; a null reading yields heart rate text
        // "0", epoch 0 for the date and a null mood passed to PrenatalUtils.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            int epochValue = 0;
            String mood = null;
            int heartRate = 0;
            if (rooDeviceData != null) {
                epochValue = rooDeviceData.getEpochValue();
                mood = rooDeviceData.getMood();
                heartRate = rooDeviceData.getHeartRate();
            }
            dateString = PrenatalUtils.formatTimeForLocale(epochValue, this.getRoot().getContext());
            moodText = PrenatalUtils.getMoodLabel(mood, this.getRoot().getContext());
            moodDrawable = PrenatalUtils.getMoodDrawable(mood, this.getRoot().getContext());
            heartRateText = String.valueOf(heartRate);
        }
        // isManual is read only when not loading, since while loading the next block forces manual
        // to true.
        if ((0x400L & dirtyFlags) != 0x0L && rooDeviceData != null) {
            manual = rooDeviceData.isManual();
        }
        // Loading true gives manual true and wifiIcon INVISIBLE (4). Loading false with isManual
        // false leaves manualVis 0, VISIBLE, and so does loading false with a null reading.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            if (booleanUnbox) {
                manual = true;
            }
            if ((dirtyFlags & 0xDL) != 0x0L) {
                if (manual) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (manual) {
                manualVis = 4;
            }
        }
        // Bit 2 alone redraws nothing; the listener is read only on click.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            this.selectCheckBox.setVisibility(selectVis);
            this.deviceIcon.setEnabled(iconsEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.deviceIcon, editDrawable);
            this.batteryIcon.setEnabled(iconsEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.batteryIcon, shareDrawable);
        }
        // Only a full invalidation attaches the click listeners, so they are set once.
        if ((0x8L & dirtyFlags) != 0x0L) {
            // The click chain: the checkbox leads to onRooDataLoaded, deviceIcon to
            // onRooDataUpdated and batteryIcon to onRooDataRemoved.
            this.selectCheckBox.setOnClickListener(this.editListener);
            this.deviceIcon.setOnClickListener(this.deleteListener);
            this.batteryIcon.setOnClickListener(this.shareListener);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            // deviceName shows the heart rate, and statusText the mood label with the mood
            // drawable at its start.
            TextViewBindingAdapter.setText(this.deviceName, heartRateText);
            TextViewBindingAdapter.setDrawableStart(this.statusText, moodDrawable);
            TextViewBindingAdapter.setText(this.statusText, moodText);
            TextViewBindingAdapter.setText(this.dateText, dateString);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.wifiIcon.setVisibility(manualVis);
        }
    }

    @Override
    public void setDeviceSettings(@Nullable RooDataListener deviceSettings) {
        this.deviceSettings = deviceSettings;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(481);
        super.requestRebind();
    }

    @Override
    public void setRooDeviceData(@Nullable RooDeviceData rooDeviceData) {
        this.rooDeviceData = rooDeviceData;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(535);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is contained in every mask executeBindings tests, so a full invalidation
            // recomputes every view and attaches the listeners.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the loading LiveData, is observed; returning true lets the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the three owned here.
        if (354 == variableId) {
            this.setLoadingState((LiveData<Boolean>) variable);
        } else if (481 == variableId) {
            this.setDeviceSettings((RooDataListener) variable);
        } else {
            if (535 != variableId) {
                variableSet = false;
                return variableSet;
            }
            this.setRooDeviceData((RooDeviceData) variable);
        }
        return variableSet;
    }

    private boolean onChangeLoadingState(final LiveData<Boolean> object, final int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change of the LiveData value; it sets bit 1 so the next
            // pass redoes the loading-dependent views.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final int id = sourceId;
        // Each branch passes the current reading, which may be null, and does nothing when no
        // listener is set.
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    final RooDeviceData mRooDeviceData = this.rooDeviceData;
                    final RooDataListener mDeviceSettings = this.deviceSettings;
                    if (mDeviceSettings != null) {
                        mDeviceSettings.onRooDataRemoved(mRooDeviceData);
                    }
                }
            } else {
                final RooDeviceData mRooDeviceData2 = this.rooDeviceData;
                final RooDataListener mDeviceSettings2 = this.deviceSettings;
                if (mDeviceSettings2 != null) {
                    mDeviceSettings2.onRooDataUpdated(mRooDeviceData2);
                }
            }
        } else {
            final RooDeviceData mRooDeviceData3 = this.rooDeviceData;
            final RooDataListener mDeviceSettings3 = this.deviceSettings;
            if (mDeviceSettings3 != null) {
                mDeviceSettings3.onRooDataLoaded(mRooDeviceData3);
            }
        }
    }
}
