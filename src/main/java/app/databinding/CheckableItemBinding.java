/*
 * Binds a CheckableItem to a row with a check box and a label. The box follows the item's
 * isSelected flag and the label shows the name of the item's device. setItem and invalidateAll
 * mark a dirty bit and request a rebind. executeBindings later takes those bits under the lock and
 * pushes both values to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.CheckableItem;
import app.model.DeviceItem;

public class CheckableItemBinding extends CheckBoxItemBinding {
    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh. The constructor's call to invalidateAll
     * replaces the -1 start value before any binding runs.
     */
    public long dirtyFlags = -1L;

    public CheckableItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills a three-slot array: slot 0 is the layout root, slot 1 the label and
        // slot 2 the check box, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, null, null)
        );
    }

    private CheckableItemBinding(
            DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, 0, (CheckBox) bindings[2],
                (TextView) bindings[1]
        );
        this.checkBox.setTag(null);
        this.labelText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x2 alone already passes the 0x3 test in
            // executeBindings.
            dirtyFlags = 0x2L;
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
        boolean result = true;
        // Accepts only the id that setItem reports through notifyPropertyChanged. A false return
        // tells the caller this binding has no such variable.
        if (424 == variableId) {
            setItem((CheckableItem) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setItem(@Nullable CheckableItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(424);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a setter that runs during
            // binding marks a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean itemChecked = false;
        String itemDeviceName = null;

        CheckableItem item = this.mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            DeviceItem itemDevice = null;
            // A null item, or an item with no device, leaves the box unchecked and the label text
            // null.
            if (item != null) {
                itemChecked = item.isSelected;
                itemDevice = item.item;
            }
            if (itemDevice != null) {
                itemDeviceName = itemDevice.deviceName;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
            TextViewBindingAdapter.setText(this.labelText, itemDeviceName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
