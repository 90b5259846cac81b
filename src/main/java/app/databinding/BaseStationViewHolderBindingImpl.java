/*
 * Binds one base-station card: the device name, its background drawable, a menu button and four
 * child slots that show either a child label or a "plus" entry. Setters store variables and set
 * bits in dirtyFlags, and executeBindings later reads and clears those bits under the object's
 * lock, recomputes only the values whose inputs changed, and pushes them to the views. The device
 * LiveData is observed as local field 0, so a new value marks the card dirty through
 * onFieldChange. Clicks reach _internalCallbackOnClick through ClickHandler instances tagged with
 * ids 1 to 5, and read the view model and device at tap time rather than at bind time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;
import callback.ClickHandler;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

/**
 * The class is its own ClickHandler.Listener, so every listener built in the constructor calls
 * back into _internalCallbackOnClick with its own numeric id.
 */
public class BaseStationViewHolderBindingImpl extends BaseStationViewHolderBinding implements ClickHandler.Listener {

    /**
     * Views that have an id but no binding tag, mapped to their slot in the array built by
     * mapBindings. Slots 0 to 7 come from tagged views, and slots 8 to 12 come from this table.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.guide_line, 8);
        viewIdMap.put(R.id.camera_status, 9);
        viewIdMap.put(R.id.guide_line_1, 10);
        viewIdMap.put(R.id.sd_card, 11);
        viewIdMap.put(R.id.sd_card_value, 12);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * onClickListener1 to onClickListener4 drive the four child slots (batteryText, timeText,
     * signalText, modelText, with ids 2, 4, 3 and 5), and onClickListener5 drives menuButton with
     * id 1.
     */
    @Nullable
    public final View.OnClickListener onClickListener1;
    @Nullable
    public final View.OnClickListener onClickListener2;
    @Nullable
    public final View.OnClickListener onClickListener3;
    @Nullable
    public final View.OnClickListener onClickListener4;
    @Nullable
    public final View.OnClickListener onClickListener5;

    public BaseStationViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 matches the number of slots, 0 to 12, read back by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private BaseStationViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and the only one is the device LiveData
        // registered at index 0.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageButton) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (Guideline) bindings[8]
                , (Guideline) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
        );
        // Clearing the tags removes the layout's binding markers once each view has been captured,
        // so a later scan of the hierarchy does not match them again.
        this.nameText.setTag(null);
        this.menuButton.setTag(null);
        this.batteryText.setTag(null);
        this.signalText.setTag(null);
        this.timeText.setTag(null);
        this.modelText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids passed here must match the cases in _internalCallbackOnClick. Id 1 is the menu
        // button, and ids 2 to 5 are the four slots.
        onClickListener1 = new ClickHandler(this, 2);
        onClickListener2 = new ClickHandler(this, 4);
        onClickListener3 = new ClickHandler(this, 3);
        onClickListener4 = new ClickHandler(this, 5);
        onClickListener5 = new ClickHandler(this, 1);
        // This marks the binding for a full first pass, which is the only pass that attaches the
        // menu button listener.
        invalidateAll();
    }

    /**
     * Id 1 runs only when both viewModel and deviceLiveData are set. It passes the live value,
     * which may be null, together with the separately set device. Ids 2 to 5 all call onRefresh,
     * the add action (on the device list it opens the sync-device dialog), without saying which
     * slot was tapped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Device and view model are read when the tap happens. This is why their dirty
                // bits (0x10 and 0x2) trigger no view updates in executeBindings.
                Device device = this.mDevice;
                LiveData<Device> deviceLiveData = this.mDeviceLiveData;
                DeviceActionListener viewModel = this.mViewModel;
                if (viewModel != null && deviceLiveData != null) {
                    viewModel.onDeviceReplaced(deviceLiveData.getValue(), device);
                }
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5: {
                DeviceActionListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onRefresh();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x20 rather than OR-ing it drops any finer bits, because the 0x20 bit
                // already makes every block in executeBindings run.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids are matched literally. An id that is not recognised returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (114 == variableId) {
            setDeviceLiveData((LiveData<Device>) variable);
        }
        else if (119 == variableId) {
            setViewModel((DeviceActionListener) variable);
        }
        else if (144 == variableId) {
            setPresenter((DeviceManagementViewModel) variable);
        }
        else if (672 == variableId) {
            // The lifecycle owner is only stored. It sets no dirty bit and requests no rebind.
            this.mLifecycleOwner = (LifecycleOwner) variable;
        }
        else if (465 == variableId) {
            // The device is handled inline rather than through a setter. Bit 0x10 is set, but no
            // block in executeBindings tests it, so the value only matters at click time.
            this.mDevice = (Device) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(465);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceLiveData(@Nullable LiveData<Device> DeviceLiveData) {
        // Registering at local field 0 replaces any earlier LiveData registered there, so only the
        // newest LiveData's changes reach onFieldChange.
        updateLiveDataRegistration(0, DeviceLiveData);
        this.mDeviceLiveData = DeviceLiveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeviceActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable DeviceManagementViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwnerVariable(@Nullable LifecycleOwner owner) {
        this.mLifecycleOwner = owner;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceLiveData((LiveData<Device>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceLiveData(LiveData<Device> DeviceLiveData, int fieldId) {
        // Returning true marks the live-data inputs dirty and lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared inside the lock. A setter that runs during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelTextAndroidStringPlus = null;
        String signalTextAndroidStringPlus = null;
        String batteryTextAndroidStringPlus = null;
        String timeTextAndroidStringPlus = null;
        boolean presenterCounts2Boolean = false;
        String rootLayoutViewModelDeviceDataGetName = null;
        LiveData<Device> deviceLiveData = this.mDeviceLiveData;
        boolean presenterCounts4Boolean = false;
        Integer presenterCountsDeviceDataGetRegistrationId = null;
        DeviceManagementViewModel presenter = this.mPresenter;
        boolean presenterCounts3Boolean = false;
        Device deviceLiveDataValue = null;
        DeviceList.DeviceData deviceLiveDataValueDeviceData = null;
        String deviceLiveDataValueDeviceDataRegistrationId = null;
        Drawable rootLayoutViewModelDeviceDataGetDashboardDrawableRootLayoutGetContext = null;
        int presenterCountsDeviceDataGetRegistrationIdValue = 0;
        boolean presenterCounts1Boolean = false;
        boolean presenterCounts2BooleanJavaLangObjectNull = false;
        boolean presenterCounts4BooleanJavaLangObjectNull = false;
        boolean presenterCounts1BooleanJavaLangObjectNull = false;
        boolean presenterCounts3BooleanJavaLangObjectNull = false;

        // Mask 0x25 covers a live-data change (0x1), a presenter change (0x4) or a full rebind
        // (0x20), which are the inputs that affect the slot labels.
        if ((dirtyFlags & 0x25L) != 0) {
            // A null LiveData or a null current value leaves the name, background and registration
            // id null.
            deviceLiveDataValue = (deviceLiveData) != null ? deviceLiveData.getValue() : null;

            // The background and name depend only on the live value, so they are recomputed only
            // under mask 0x21 and not on a presenter change alone.
            if ((dirtyFlags & 0x21L) != 0 && deviceLiveDataValue != null) {
                rootLayoutViewModelDeviceDataGetDashboardDrawableRootLayoutGetContext = deviceLiveDataValue.getDashboardDrawable(getRoot().getContext());
            }

            if (deviceLiveDataValue != null) {
                deviceLiveDataValueDeviceData = deviceLiveDataValue.getDeviceData();
            }

            if ((dirtyFlags & 0x21L) != 0 && deviceLiveDataValueDeviceData != null) {
                rootLayoutViewModelDeviceDataGetName = deviceLiveDataValueDeviceData.getName();
            }

            if (deviceLiveDataValueDeviceData != null) {
                deviceLiveDataValueDeviceDataRegistrationId = deviceLiveDataValueDeviceData.getRegistrationId();
            }

            if (presenter != null) {
                // When there is no presenter, or no entry for the registration id, the count stays
                // null, and safeUnbox turns it into 0, so all four slots show "plus".
                presenterCountsDeviceDataGetRegistrationId = presenter.counts.get(deviceLiveDataValueDeviceDataRegistrationId);
            }

            // number of children registered for this device
            presenterCountsDeviceDataGetRegistrationIdValue = ViewDataBinding.safeUnbox(presenterCountsDeviceDataGetRegistrationId);
            // With a count of 2, slots 1 and 2 are filled with child_1 and child_2, and slots 3
            // and 4 stay unfilled. With a count of 0, every slot is unfilled.
            presenterCounts2Boolean = presenterCountsDeviceDataGetRegistrationIdValue >= 2;
            presenterCounts4Boolean = presenterCountsDeviceDataGetRegistrationIdValue == 4;
            presenterCounts1Boolean = presenterCountsDeviceDataGetRegistrationIdValue >= 1;
            presenterCounts3Boolean = presenterCountsDeviceDataGetRegistrationIdValue >= 3;
            if((dirtyFlags & 0x25L) != 0) {
                if(presenterCounts2Boolean) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if(presenterCounts4Boolean) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if(presenterCounts1Boolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if(presenterCounts3Boolean) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

            // an unfilled slot shows the "plus" label and stays clickable
            presenterCounts2BooleanJavaLangObjectNull = !presenterCounts2Boolean;
            // Each label is read from the target view's own resources when the inputs change, so
            // the text follows the view's current configuration.
            signalTextAndroidStringPlus = presenterCounts2Boolean ? signalText.getResources().getString(R.string.child_2) : signalText.getResources().getString(R.string.plus);
            presenterCounts4BooleanJavaLangObjectNull = !presenterCounts4Boolean;
            modelTextAndroidStringPlus = presenterCounts4Boolean ? modelText.getResources().getString(R.string.child_4) : modelText.getResources().getString(R.string.plus);
            presenterCounts1BooleanJavaLangObjectNull = !presenterCounts1Boolean;
            batteryTextAndroidStringPlus = presenterCounts1Boolean ? batteryText.getResources().getString(R.string.child_1) : batteryText.getResources().getString(R.string.plus);
            presenterCounts3BooleanJavaLangObjectNull = !presenterCounts3Boolean;
            timeTextAndroidStringPlus = timeText.getResources().getString(presenterCounts3Boolean ? R.string.child_3 : R.string.plus);
        }

        // When the live value is null, the name text and the background are both set to null,
        // which clears the previous device's values from a reused holder.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, rootLayoutViewModelDeviceDataGetName);
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutViewModelDeviceDataGetDashboardDrawableRootLayoutGetContext);
        }
        // The menu listener is attached only on a full rebind, because it is a final field that
        // never changes after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.menuButton.setOnClickListener(onClickListener5);
        }
        // For each slot, the focusable flag and the clickable flag passed to setOnClick use the
        // same unfilled flag, so a filled slot can be neither focused nor tapped.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.batteryText, batteryTextAndroidStringPlus);
            this.batteryText.setFocusable(presenterCounts1BooleanJavaLangObjectNull);
            ViewBindingAdapter.setOnClick(this.batteryText, this.onClickListener1, presenterCounts1BooleanJavaLangObjectNull);

            TextViewBindingAdapter.setText(this.signalText, signalTextAndroidStringPlus);
            this.signalText.setFocusable(presenterCounts2BooleanJavaLangObjectNull);
            ViewBindingAdapter.setOnClick(this.signalText, this.onClickListener3, presenterCounts2BooleanJavaLangObjectNull);

            TextViewBindingAdapter.setText(this.timeText, timeTextAndroidStringPlus);
            this.timeText.setFocusable(presenterCounts3BooleanJavaLangObjectNull);
            ViewBindingAdapter.setOnClick(this.timeText, this.onClickListener2, presenterCounts3BooleanJavaLangObjectNull);

            this.modelText.setFocusable(presenterCounts4BooleanJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.modelText, modelTextAndroidStringPlus);
            ViewBindingAdapter.setOnClick(this.modelText, this.onClickListener4, presenterCounts4BooleanJavaLangObjectNull);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
