/*
 * Binds a device row. setDevice, setDeviceData and setViewModel set bits 0x1, 0x2 and 0x4 in
 * dirtyFlags, and 0x8 means rebind everything. executeBindings writes the name text and the
 * status-icon visibility from deviceData alone. device and viewModel are read only in
 * _internalCallbackOnClick, which passes the device to viewModel.onDeviceSelected when the root
 * layout is clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.List;

import app.accounts.DeviceActionCallbacks;
import callback.ClickHandler;

public class DeviceItemBinding extends ListShareDevicesBinding implements ClickHandler.Listener {

    /**
     * Slot 3, the indicator arrow, is found by id and its tag is not cleared below; the other
     * three slots are found by tag.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.indicator_arrow, 3);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x8.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener itemClickListener;

    public DeviceItemBinding(@Nullable DataBindingComponent autoBindingComponent,
                             @NonNull View viewHolder) {
        this(autoBindingComponent, viewHolder,
                ViewDataBinding.mapBindings(autoBindingComponent, viewHolder, 4, null,
                        viewIdIndexes));
    }

    private DeviceItemBinding(DataBindingComponent bindingComponent,
                              @NonNull View viewHolder, Object[] bindings) {
        // The 0 means no observable fields, since nothing here is LiveData; that is why
        // onFieldChange always returns false.
        super(bindingComponent, viewHolder, 0, (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2]);

        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(viewHolder);

        // The only listener, with source id 1; the click callback does not look at the id.
        itemClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false. A value of the wrong type throws ClassCastException
        // at the cast.
        if (114 == variableId) {
            setDevice((com.jalbebex.sdk.model.device.Device) variable);
        } else if (120 == variableId) {
            setDeviceData((com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData) variable);
        } else if (563 == variableId) {
            setViewModel((DeviceActionCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in no mask of executeBindings, so this schedules a pass that changes no view;
        // the device is read at click time.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setDeviceData(@Nullable DeviceList.DeviceData deviceData) {
        this.mDeviceData = deviceData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeviceActionCallbacks viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(563);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String deviceDataDisplayName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceList.DeviceData deviceData = this.mDeviceData;

        boolean hasPermissions = true;
        int deviceVisible = 0;
        List<SharedDevices> deviceDataPermissions = null;
        boolean deviceDataPermissionsJavaLangObjectNull = false;

        // 0xa is deviceData's bit 0x2 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            if (deviceData != null) {
                // read deviceData.getPermissions()
                deviceDataPermissions = deviceData.getPermissions();
                // read deviceData.getName()
                deviceDataDisplayName = deviceData.getName();
            }
            deviceDataPermissionsJavaLangObjectNull = deviceDataPermissions != null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (deviceDataPermissionsJavaLangObjectNull) {
                    // In the local copy, 0x80 records that the permissions list is non-null; the
                    // size check below relies on it.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Worked example: a permissions list with 2 entries keeps hasPermissions true and gives
        // VISIBLE. An empty list, a null list or a null deviceData each make it false and give
        // GONE. When 0xa is clear this line also sets false, but no view is written in that case.
        if ((dirtyFlags & 0x80L) == 0 || (deviceDataPermissions != null ? deviceDataPermissions.size() : 0) <= 0) {
            hasPermissions = false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (!deviceDataPermissionsJavaLangObjectNull) {
                hasPermissions = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasPermissions) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the status icon is shown only for devices with shared permissions
            deviceVisible = ((hasPermissions) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The name and the icon visibility are written together, only when deviceData changed
            // or on a full rebind. A null deviceData sets null text.
            TextViewBindingAdapter.setText(this.nameText, deviceDataDisplayName);
            this.statusIcon.setVisibility(deviceVisible);
        }
        // The click listener is attached only on a full rebind. _internalCallbackOnClick reads device and
        // viewModel at click time, so later changes to them need no rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // device may be null and is passed on unchanged; a null viewModel drops the click.
        Device device = this.mDevice;
        DeviceActionCallbacks viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onDeviceSelected(device);
        }
    }

}
