/*
 * Sets the visibility of its root layout from one Boolean flag and keeps four other values. Each
 * setter stores its value, sets one dirty bit and requests a pass. executeBindings reads only the
 * enabled flag and writes the root's visibility only when that bit or the full-rebind bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.DeviceBinding;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.util.ViewUtils;
import com.jalbebex.sdk.model.device.Device;

/**
 * Binding of layout/ota_available_layout as DeviceBinding: mapBindings finds its views by id or binding tag. The OTA card
 * hands it the same enabled flag as its in-progress layout, which shows while enabled; this layout shows while not enabled.
 * device, selected, primary and secondary are stored but drive no view.
 */
public class OtaAvailableLayoutBinding extends DeviceBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    /**
     * Kept as a field because executeBindings sets this root layout's visibility, while the base
     * holds the three text views.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public OtaAvailableLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in 0 and three TextViews in 1 to 3. sViewsWithIds is empty, so all
        // of them are found by binding tag, which is why each has its tag cleared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OtaAvailableLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3f sets bits 0 to 5: primary, secondary, device, enabled, selected, and 0x20 for a
            // full rebind.
            mDirtyFlags = 0x3fL;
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
        // Only device, enabled and selected are routed by id, and an unknown id returns false.
        // setPrimary and setSecondary are not routed here and send no property-change notice.
        if (114 == variableId) {
            setDevice((Device) variable);
        }
        else if (264 == variableId) {
            // The cast to Boolean does not unbox, so a null value is accepted and stored.
            setEnabled((Boolean) variable);
        }
        else if (314 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimary(@Nullable Boolean primary) {
        this.mPrimary = primary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondary(@Nullable Boolean secondary) {
        this.mSecondary = secondary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // enabled is read once, after the flags are cleared; a setEnabled during the pass sets 0x8
        // again for a later pass.
        Boolean enabled = mEnabled;
        // 0x28: enabled or everything is dirty. safeUnbox turns a null enabled into false, so the
        // layout shows until the upgrade is in progress.
        if ((dirtyFlags & 0x28L) != 0) {
            // After only setSelected the flags are 0x10, and 0x10 & 0x28 is 0, so the visibility
            // stays as it was. After setEnabled(true) the flags include 0x8 and setVisible
            // receives false.
            ViewUtils.setVisible(this.mboundView0, !ViewDataBinding.safeUnbox(enabled));
        }
    }
}
