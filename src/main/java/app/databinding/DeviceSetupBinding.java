/*
 * Binds a device-setup screen layout. The constructor maps the inflated views and two included
 * layouts into an array. Six setters each store a variable and set one bit in mDirtyFlags, and
 * executeBindings later pushes only the values whose bits are set into views and into the included
 * header binding. Bit 0x100 comes from invalidateAll and forces every branch, while bits 0x1 and
 * 0x2 come from changes that the footer and header bindings report through onFieldChange.
 * hasPendingBindings, invalidateAll and setLifecycleOwner also cascade to both included bindings,
 * so they stay in step with this one.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.FlavorDevice;

import app.navigation2.DeviceFoundListener;
import app.navigation2.WifiSetupViewModel;
import app.util.ViewUtils;

public class DeviceSetupBinding extends DeviceRadioBinding {

    /**
     * Describes two included layouts: the root at slot 0 holds device_discover_error, bound into
     * slot 8, and the view at slot 1 holds layout_new_device_setup, bound into slot 7; the size 23
     * matches the mapBindings call.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray SPARSE_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(0, new String[]{"device_discover_error"}, new int[]{8},
                new int[]{R.layout.device_discover_error});
        INCLUDES.setIncludes(1, new String[]{"layout_new_device_setup"}, new int[]{7},
                new int[]{R.layout.layout_new_device_setup});
        // Maps view ids that carry no binding tag to fixed slots 9 through 22 of the bindings
        // array, so the constructor can cast each slot to its view type.
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.one, 9);
        SPARSE_IDS.put(R.id.divider1, 10);
        SPARSE_IDS.put(R.id.two, 11);
        SPARSE_IDS.put(R.id.divider2, 12);
        SPARSE_IDS.put(R.id.three, 13);
        SPARSE_IDS.put(R.id.toolbar, 14);
        SPARSE_IDS.put(R.id.card_view, 15);
        SPARSE_IDS.put(R.id.congratulation_image, 16);
        SPARSE_IDS.put(R.id.device_id_text, 17);
        SPARSE_IDS.put(R.id.measurement_pref, 18);
        SPARSE_IDS.put(R.id.temp_switch, 19);
        SPARSE_IDS.put(R.id.celsius, 20);
        SPARSE_IDS.put(R.id.fahrenheit, 21);
        SPARSE_IDS.put(R.id.guide_line, 22);
    }

    /**
     * One bit per variable or included-binding change; -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x100.
     */
    public long mDirtyFlags = -1;

    /**
     * Binds the generated layout with DataBinding.
     *
     * @param component the {@link DataBindingComponent} used by this
     *                  binding layout.
     * @param root      The root View of the inflated binding layout.
     */
    public DeviceSetupBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 23-slot array laid out as INCLUDES
        // and SPARSE_IDS describe.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, INCLUDES, SPARSE_IDS));
    }

    private DeviceSetupBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 2 reserves observation slots for the footer (id 0) and the header (id
        // 1), matching the cases in onFieldChange.
        super(component, root, 2, (androidx.cardview.widget.CardView) bindings[15],
                (androidx.appcompat.widget.AppCompatRadioButton) bindings[20],
                (ImageView) bindings[16], (TextView) bindings[2],
                (AppCompatTextView) bindings[6], (TextView) bindings[4], (TextView) bindings[17],
                (LayoutNewDeviceSetupBinding) bindings[7], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[12], (CardTitleBinding) bindings[8],
                (androidx.appcompat.widget.AppCompatRadioButton) bindings[21],
                (Guideline) bindings[22], (TextView) bindings[18],
                (AppCompatTextView) bindings[9], (ImageView) bindings[3],
                (android.widget.RadioGroup) bindings[19],
                (AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.Toolbar) bindings[14],
                (AppCompatTextView) bindings[11], (RelativeLayout) bindings[5]);
        this.label.setTag(null);
        this.valueText.setTag(null);
        // Registering the included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.arrow.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the 0x100 bit so the first executeBindings refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // Context feeds the device message, the device image and the header, so bit 0x20 belongs
        // to masks 0x124 and 0x120 in executeBindings.
        mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Evaluates the pending bindings, updating any Bindable expressions.
     */
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock lets a setter that runs during binding set
        // a fresh bit that survives to the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables
        final WifiSetupViewModel deviceSettingItem = mDeviceSettingItem;
        final Device device = mDevice;
        final DeviceFoundListener deviceSettings = mDeviceSettings;
        Drawable selectedDeviceGetBleDeviceWrapperGetDeviceImageResourceDrawable = null;
        final Context context = mContext;
        final Boolean selected = mSelected;
        boolean deviceEqualsNull = false;
        String deviceSettingItemSelectedDeviceGetDeviceGetDeviceSuccessMessage = null;
        boolean selectedSafeUnbox = false;
        final String title = mTitle;
        // Mask 0x124 covers setDeviceSettingItem (0x4), setContext (0x20) and invalidateAll
        // (0x100); a call to setContext alone gives 0x20 & 0x124 = 0x20, so the message and the
        // image are read again.
        if ((dirtyFlags & 0x124L) != 0) {

            FlavorDevice deviceSettingItemSelectedDevice = null;
            BleDeviceWrapper selectedDeviceGetBleDeviceWrapper = null;

            // Each step of deviceSettingItem.selectedDevice.getBleDeviceWrapper() is null-checked,
            // so a missing item, device or wrapper leaves the message and the drawable null
            // instead of throwing.
            if (deviceSettingItem != null) {
                // read deviceSettingItem.selectedDevice
                deviceSettingItemSelectedDevice = deviceSettingItem.selectedDevice;
            }


            if (deviceSettingItemSelectedDevice != null) {
                // read deviceSettingItem.selectedDevice.getBleDeviceWrapper()
                selectedDeviceGetBleDeviceWrapper = deviceSettingItemSelectedDevice.getBleDeviceWrapper();
            }


            if (selectedDeviceGetBleDeviceWrapper != null) {
                // read selectedDeviceGetBleDeviceWrapper.getDeviceSuccessMessage(context)
                deviceSettingItemSelectedDeviceGetDeviceGetDeviceSuccessMessage = selectedDeviceGetBleDeviceWrapper.getDeviceSuccessMessage(context);
                // read selectedDeviceGetBleDeviceWrapper.getDeviceImageResource(context)
                selectedDeviceGetBleDeviceWrapperGetDeviceImageResourceDrawable = selectedDeviceGetBleDeviceWrapper.getDeviceImageResource(context);
            }
        }

        // Bits 0x8 (setDevice) or 0x100; a null device gives true, which is later passed to
        // ViewUtils.setVisible for valueText.
        if ((dirtyFlags & 0x108L) != 0) {
            // read device == null
            deviceEqualsNull = (device) == (null);
        }

        if ((dirtyFlags & 0x140L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset selected value is treated the
            // same as false.
            selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            // The values are passed on even when the chain above stopped early, so the label
            // receives null and the image adapter receives a null drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label,
                    deviceSettingItemSelectedDeviceGetDeviceGetDeviceSuccessMessage);
            AdapterBinding.onBindSetUserProfile(this.arrow,
                    null,
                    selectedDeviceGetBleDeviceWrapperGetDeviceImageResourceDrawable,
                    null);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            ViewUtils.setVisible(this.valueText, deviceEqualsNull);
            this.header.setDevice(device);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The title reaches valueText only on bits 0x80 or 0x100, independently of the
            // visibility that device controls.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, title);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.header.setContext(context);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.header.setItemViewModel(deviceSettings);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            ViewUtils.setVisible(this.container, selectedSafeUnbox);
        }
        // The included bindings run after this one, so values just handed to the header are
        // applied in the same pass.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }

    @Override
    public void setDevice(@Nullable Device Device) {

        // Each setter follows one pattern: store the field, set its bit under the lock, notify
        // observers with its property id, then request a rebind.
        mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setDeviceSettings(@Nullable DeviceFoundListener DeviceSettings) {

        mDeviceSettings = DeviceSettings;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {

        mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(430);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment instead of OR discards earlier bits; 0x100 alone suffices because every
            // mask in executeBindings includes it.
            mDirtyFlags = 0x100L;
        }
        this.header.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setDeviceSettingItem(@Nullable WifiSetupViewModel DeviceSettingItem) {

        mDeviceSettingItem = DeviceSettingItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(559);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change reported for local field 0 to the footer handler and for field 1 to the
        // header handler; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFooter((CardTitleBinding) object, fieldId);
            case 1:
                return onChangeHeader((LayoutNewDeviceSetupBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooter(CardTitleBinding Footer, int fieldId) {
        // Only field id 0 counts; it sets bit 0x1, which no branch of executeBindings tests, so
        // the resulting pass only runs the included bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(LayoutNewDeviceSetupBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same owner, so any LiveData they observe follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by the property ids that each setter also passes to notifyPropertyChanged; an
        // unknown id returns false and changes nothing, while an object of the wrong type for a
        // known id throws ClassCastException.
        boolean variableSet = true;
        if (559 == variableId) {
            setDeviceSettingItem((app.navigation2.WifiSetupViewModel) variable);
        } else if (114 == variableId) {
            setDevice((Device) variable);
        } else if (119 == variableId) {
            setDeviceSettings((app.navigation2.DeviceFoundListener) variable);
        } else if (91 == variableId) {
            setContext((Context) variable);
        } else if (430 == variableId) {
            setSelected((Boolean) variable);
        } else if (136 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
