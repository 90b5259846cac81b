/*
 * Binds a settings screen with two switches, two date and time picker fields with timestamp
 * labels, and a save button that follows a loading status. Binding runs both ways: each switch's
 * checked state flows back through an InverseBindingListener into setIsOn or setIsEnabled, and
 * clicks on two labels toggle the switches, which then fire those listeners. Each setter sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings recomputes colors, drawables and
 * enabled states from isEnabled and isOn, and reads the start and end dates from two LiveData
 * fields of the device view model, which it observes so that a new date triggers another pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import app.sleep2.SleepDeviceViewModel;
import app.util.BindingAdapters;
import app.util.DatePickerBindingAdapter;
import app.util.TimePickerBindingAdapter;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Status;

import java.util.Date;

public class RenewalSettingsBinding extends DeviceToggleBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        // Views with no binding expression, mapped by id to slots 10 to 15 so mapBindings can
        // place them.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 10);
        sViewIds.put(R.id.first_divider, 11);
        sViewIds.put(R.id.second_divider, 12);
        sViewIds.put(R.id.third_divider, 13);
        sViewIds.put(R.id.fourth_divider, 14);
        sViewIds.put(R.id.display_information, 15);
    }

    /**
     * Click listener with source id 2, attached to the title text; its click toggles toggleSwitch.
     */
    @Nullable
    public final View.OnClickListener mSecondClickListener;
    /**
     * Click listener with source id 1, attached to the value text; its click toggles secondToggle.
     */
    @Nullable
    public final View.OnClickListener mFirstClickListener;
    // listeners
    public InverseBindingListener mAutoRenewListener = new InverseBindingListener() {
        // Two-way binding for toggleSwitch: when its checked state changes, the new value goes
        // through setIsOn, which sets bit 0x10 and rebinds with the switch's own state.
        @Override
        public void onChange() {
            // Inverse of isOn
            boolean isOn = toggleSwitch.isChecked();
            RenewalSettingsBinding binding = RenewalSettingsBinding.this;
            Boolean currentIsOn = binding.mIsOn;
            if (binding != null) {
                binding.setIsOn(isOn);
            }
        }
    };
    /**
     * The same pattern for secondToggle, feeding setIsEnabled and bit 0x4. Because the rebind then
     * sets secondToggle's checked state from isEnabled, the value returns to the state it already
     * has.
     */
    public InverseBindingListener mNotifyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of isEnabled
            boolean isEnabled = secondToggle.isChecked();
            RenewalSettingsBinding binding = RenewalSettingsBinding.this;
            Boolean currentIsEnabled = binding.mIsEnabled;
            if (binding != null) {
                binding.setIsEnabled(isEnabled);
            }
        }
    };
    /**
     * Bits: 0x1 end-date LiveData changed, 0x2 start-date LiveData changed, 0x4 isEnabled, 0x8
     * status, 0x10 isOn, 0x20 device view model, 0x40 full invalidation.
     */
    public long mDirtyFlags = -1;

    public RenewalSettingsBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private RenewalSettingsBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root, Object[] bindings) {
        // The 2 counts the observed local fields: field 0 is the end-date LiveData and field 1 the
        // start-date LiveData, both registered in executeBindings.
        super(bindingComponent, root, 2
                , (Switch) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[11]
                , (View) bindings[14]
                , (TextView) bindings[1]
                , (Switch) bindings[2]
                , (Button) bindings[9]
                , (View) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[13]
                , (Toolbar) bindings[10]);
        this.toggleSwitch.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        this.secondToggle.setTag(null);
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mSecondClickListener = new ClickHandler(this, 2);
        mFirstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            case 2: {
                Switch toggle = toggleSwitch;
                if (toggle != null) {
                    toggle.toggle();
                }
                break;
            }
            case 1: {
                Switch toggle = secondToggle;
                if (toggle != null) {
                    toggle.toggle();
                }
                break;
            }
        }
    }

    @Override
    public void setIsOn(@Nullable Boolean IsOn) {
        // Also reached from the inverse listener, so a tap on toggleSwitch lands here too.
        this.mIsOn = IsOn;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the setters' lock, so a change made during the pass
        // marks the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEnabled = mIsEnabled;
        Status status = mStatus;
        Boolean isOn = mIsOn;
        SleepDeviceViewModel deviceViewModel = mDeviceViewModel;
        boolean enabled;
        boolean on;
        int titleTextColor;
        int subtitleTextColor;
        int descriptionTextColor;
        int secondSubtitleTextColor;
        Drawable subtitleDrawable;
        int secondDescriptionTextColor;
        Drawable secondSubtitleDrawable;
        boolean scheduleEnabled;
        // Colors and drawables depend on isEnabled and isOn, so they are computed together when
        // either changes or on a full rebind; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x54L) != 0) {
            enabled = ViewDataBinding.safeUnbox(isEnabled);
            on = ViewDataBinding.safeUnbox(isOn);
            if ((dirtyFlags & 0x44L) != 0) {
                // This bit and the bits set below exist only in the local copy and never reach
                // mDirtyFlags; they record which branch was chosen.
                dirtyFlags |= enabled ? 0x100L : 0x80L;
            }
            int black = R.color.black;
            if ((dirtyFlags & 0x44L) != 0) {
                // The title color depends on isEnabled alone: black when enabled, grey otherwise.
                // It stays 0 when only isOn changed, and in that case it is not applied.
                titleTextColor = enabled ? ViewDataBinding.getColorFromResource(this.titleText, R.color.black)
                        : ViewDataBinding.getColorFromResource(this.titleText, R.color.grey);
            } else {
                titleTextColor = 0;
            }
            // the schedule is editable only while enabled and not switched on
            boolean active = !on & enabled;
            if ((dirtyFlags & 0x54L) != 0) {
                if (active) {
                    dirtyFlags |= 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L;
                }
            }
            // Example: enabled true and on false give active true, so both timestamp labels turn
            // text_blue and both pickers turn black and are enabled. Switching on makes active
            // false, which greys all four views and disables the pickers.
            subtitleTextColor = active ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.text_blue)
                    : ViewDataBinding.getColorFromResource(this.subtitleText, R.color.grey);
            descriptionTextColor = active ? ViewDataBinding.getColorFromResource(this.descriptionText, R.color.black)
                    : ViewDataBinding.getColorFromResource(this.descriptionText, R.color.grey);
            secondSubtitleTextColor = active ? ViewDataBinding.getColorFromResource(this.labelText, R.color.text_blue)
                    : ViewDataBinding.getColorFromResource(this.labelText, R.color.grey);
            Context context = this.subtitleText.getContext();
            subtitleDrawable = active ? AppCompatResources.getDrawable(context, 2131232308)
                    : AppCompatResources.getDrawable(context, R.drawable.ic_path_grey);
            // Follows the same rule as descriptionText, written with the black local: grey when
            // inactive, black when active.
            secondDescriptionTextColor = ViewDataBinding.getColorFromResource(this.hintText, !active ? R.color.grey : black);
            secondSubtitleDrawable = active ? AppCompatResources.getDrawable(this.labelText.getContext(), 2131232308)
                    : AppCompatResources.getDrawable(this.labelText.getContext(), R.drawable.ic_path_grey);
            // Both pickers share this value, so they are enabled or disabled together.
            scheduleEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(active));
        } else {
            // When neither input changed these defaults are never applied, because every block
            // that uses them checks a mask within 0x54.
            enabled = false;
            secondSubtitleTextColor = 0;
            secondSubtitleDrawable = null;
            on = false;
            subtitleTextColor = 0;
            descriptionTextColor = 0;
            titleTextColor = 0;
            scheduleEnabled = false;
            subtitleDrawable = null;
            secondDescriptionTextColor = 0;
        }
        MutableLiveData<Date> historyEndDate;
        MutableLiveData<Date> historyStartDate;
        long endTime;
        long startTime;
        // Dates are read only when a date LiveData or the view model changed, or on a full rebind;
        // the inner checks limit the work to the side that changed.
        if ((dirtyFlags & 0x63L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (deviceViewModel != null) {
                    historyEndDate = deviceViewModel.historyEndDate;
                } else {
                    historyEndDate = null;
                }
                // Observes this LiveData as local field 0, so a new end date calls onFieldChange,
                // sets bit 0x1 and starts another pass.
                updateLiveDataRegistration(0, historyEndDate);
                Date value;
                if (historyEndDate != null) {
                    value = historyEndDate.getValue();
                } else {
                    value = null;
                }
                // A missing view model, LiveData or date each yields 0, which is then passed to
                // the timestamp binding as the time.
                if (value != null) {
                    endTime = value.getTime();
                } else {
                    endTime = 0L;
                }
            } else {
                historyEndDate = null;
                endTime = 0L;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (deviceViewModel != null) {
                    historyStartDate = deviceViewModel.historyStartDate;
                } else {
                    historyStartDate = null;
                }
                // Observed as field 1, so start-date changes set bit 0x2.
                updateLiveDataRegistration(1, historyStartDate);
                Date value;
                if (historyStartDate != null) {
                    value = historyStartDate.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    startTime = value.getTime();
                } else {
                    startTime = 0L;
                }
            } else {
                historyStartDate = null;
                startTime = 0L;
            }
        } else {
            historyEndDate = null;
            historyStartDate = null;
            endTime = 0L;
            startTime = 0L;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Only an isOn change or a full rebind sets toggleSwitch; an isEnabled change alone
            // leaves its checked state as it is.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, on);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // isEnabled also decides whether toggleSwitch can be used, and it drives
            // secondToggle's checked state, which the inverse listener reports back.
            this.toggleSwitch.setEnabled(enabled);
            this.titleText.setEnabled(enabled);
            this.titleText.setTextColor(titleTextColor);
            CompoundButtonBindingAdapter.setChecked(this.secondToggle, enabled);
        }
        // Listeners and picker setup depend on no bound value, so they run only on a full rebind:
        // after construction, and again only if invalidateAll is called.
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, mAutoRenewListener);
            this.titleText.setOnClickListener(mSecondClickListener);
            DatePickerBindingAdapter.bindDatePicker(this.descriptionText, null, null, null, this.descriptionText.getResources().getString(R.string.utc));
            this.valueText.setOnClickListener(mFirstClickListener);
            CompoundButtonBindingAdapter.setListeners(this.secondToggle, null, mNotifyListener);
            DatePickerBindingAdapter.bindDatePicker(this.hintText, null, null, null, this.hintText.getResources().getString(R.string.utc));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.subtitleText, subtitleDrawable);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.descriptionText.setEnabled(scheduleEnabled);
            this.descriptionText.setTextColor(descriptionTextColor);
            TextViewBindingAdapter.setDrawableEnd(this.labelText, secondSubtitleDrawable);
            this.labelText.setTextColor(secondSubtitleTextColor);
            this.hintText.setEnabled(scheduleEnabled);
            this.hintText.setTextColor(secondDescriptionTextColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The end date feeds subtitleText and descriptionText, while the start date below
            // feeds labelText and hintText, so each label and picker pair shows one end of the
            // range.
            BindingAdapters.bindTimeStamp(this.subtitleText, endTime, this.subtitleText.getResources().getString(R.string.time_format),
                    this.subtitleText.getResources().getString(R.string.empty_text));
            TimePickerBindingAdapter.bindTimePicker(this.descriptionText, historyEndDate, null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The save button is rebound only when the status changes or on a full rebind.
            BindingAdapters.bindLoadingStatus(this.actionButton, status, this.actionButton.getResources().getString(R.string.save));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.bindTimeStamp(this.labelText, startTime, this.labelText.getResources().getString(R.string.time_format),
                    this.labelText.getResources().getString(R.string.empty_text));
            TimePickerBindingAdapter.bindTimePicker(this.hintText, historyStartDate, null);
        }
    }

    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable Status Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(606);
        super.requestRebind();
    }

    @Override
    public void setDeviceViewModel(@Nullable SleepDeviceViewModel DeviceViewModel) {
        this.mDeviceViewModel = DeviceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's bits count; it has no included binding to check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 and drops any partial bits; every block in executeBindings checks a
            // mask that contains 0x40, so all of them run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 1 is the start-date LiveData and field 0 the end-date one, matching the
        // registration indices in executeBindings; returning true requests a rebind.
        switch (localFieldId) {
            case 1: {
                return onChangeHistoryStartDate((MutableLiveData) object, fieldId);
            }
            case 0: {
                return onChangeHistoryEndDate((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHistoryStartDate(MutableLiveData HistoryStartDate, int fieldId) {
        // Property id 0 is the value change; bit 0x2 makes the 0x62 block re-read the start date.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHistoryEndDate(MutableLiveData HistoryEndDate, int fieldId) {
        // Bit 0x1 makes the 0x61 block re-read the end date and rebind subtitleText and
        // descriptionText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids: 358 isEnabled, 606 status, 356 isOn, 673 device view model; an unknown id returns
        // false.
        boolean variableSet = true;
        if (358 == variableId) {
            setIsEnabled((Boolean) variable);
        } else if (606 == variableId) {
            setStatus((Status) variable);
        } else if (356 == variableId) {
            setIsOn((Boolean) variable);
        } else if (673 == variableId) {
            setDeviceViewModel((SleepDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
