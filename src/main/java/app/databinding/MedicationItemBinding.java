/*
 * Binds a list row of a checkbox and two text views to a ShareUser. setSessionItem stores the
 * user, sets bit 0x2 and requests a rebind, and executeBindings copies the user's enabled flag,
 * code and name into the checkbox, the title and the subtitle. invalidateAll sets bit 0x4, so the
 * first pass runs before any user is set and leaves the box unchecked and both texts null.
 * setSettingItem only stores its listener, and nothing in this class reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sharing.ShareListener;
import sharing.ShareUser;

public class MedicationItemBinding extends ListRestrictionItemBinding  {

    /**
     * Pending bits are 0x2 for the session item and 0x4 for a full refresh; they are read and
     * cleared under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public MedicationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a null id map, mapBindings fills all four slots without any lookup by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private MedicationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, and the other slots must be in the order the
        // superclass constructor takes them, or a cast fails.
        super(bindingComponent, root, 0, (CheckBox) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 83 and 533 are accepted; any other id returns false.
        boolean variableSet = true;
        if (83 == variableId) {
            setSettingItem((ShareListener) variable);
        } else if (533 == variableId) {
            setSessionItem((ShareUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSessionItem(@Nullable ShareUser sessionItem) {
        this.sessionItem = sessionItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(533);
        super.requestRebind();
    }

    @Override
    public void setSettingItem(@Nullable ShareListener settingItem) {
        // Unlike setSessionItem, this sets no dirty bit and does not call notifyPropertyChanged,
        // so storing a listener schedules no rebind.
        this.settingItem = settingItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean sessionItemEnabled = false;
        String sessionItemName = null;
        String sessionItemCode = null;
        ShareUser sessionItem = this.sessionItem;

        // With a null user, the defaults stay in place: unchecked, with null texts.
        if ((dirtyFlags & 0x6L) != 0 && sessionItem != null) {
            sessionItemEnabled = sessionItem.enabled;
            sessionItemCode = sessionItem.code;
            sessionItemName = sessionItem.name;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, sessionItemEnabled);
            TextViewBindingAdapter.setText(this.subtitleText, sessionItemName);
            // The title shows the user's code and the subtitle the user's name.
            TextViewBindingAdapter.setText(this.titleText, sessionItemCode);
        }
    }
}
