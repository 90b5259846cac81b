/*
 * Binds one device list card: a click on the root ConstraintLayout hands the bound Device to the
 * bound DeviceFoundListener. setDevice and setSummary store their value, set a dirty bit and
 * request a rebind. executeBindings only does view work when the full-invalidate bit is set, and
 * then installs the click listener once. The click path reads the current fields when the click
 * happens, so a new device or listener takes effect without a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import callback.ClickHandler;
import app.navigation2.DeviceFoundListener;

public class DeviceListSupportItemBindingImpl extends DeviceListSupportItemBinding implements ClickHandler.ClickCallback {

    /**
     * Views that carry no binding tag are found by id and put in these slots: device_name in slot
     * 2, device_setup_image in 3 and device_desc in 4. The card and root layout fill slots 0 and 1
     * from their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_name, 2);
        sViewsWithIds.put(R.id.device_setup_image, 3);
        sViewsWithIds.put(R.id.device_desc, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback;

    public DeviceListSupportItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 5-slot array; the private constructor casts each
        // slot in that index order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DeviceListSupportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[3]
        );
        // The binding tags are cleared once the views are mapped, and setRootTag then attaches
        // this binding to the root view.
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // One handler is created and reused for every click; it gets this binding as its callback
        // and source id 1.
        this.mCallback = new ClickHandler(this, 1);
        // Replaces the all-ones starting flags with 0x4, so the first executeBindings installs the
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including the device and summary bits, which
            // executeBindings clears without touching views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(114, device) routes to setDevice and returns true; an unknown
        // id returns false and changes nothing.
        if (114 == variableId) {
            setDevice((Device) variable);
        } else if (119 == variableId) {
            setSummary((DeviceFoundListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it can't be lost between the read and the clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable DeviceFoundListener summary) {
        this.mSummary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 (invalidateAll) sets the listener; a pass with only 0x1 or 0x2 leaves the
        // views as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // summary != null
        boolean summaryJavaLangObjectNull = false;
        // device
        Device device = this.mDevice;
        // summary
        DeviceFoundListener summary = this.mSummary;

        // Both fields are copied into locals first, so the check and the call use the same
        // listener. When summary is null the click does nothing; a null device is passed through
        // as it is.
        summaryJavaLangObjectNull = (summary) != (null);
        if (summaryJavaLangObjectNull) {

            summary.onDeviceFound(device);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): summary
        flag 2 (0x4L): null
    flag mapping end*/
}
