/*
 * Binds a time picker dialog layout that has no data variables. It only locates its title,
 * description, hour and minute pickers, an extra label, and the cancel and save buttons, and
 * passes them to the parent binding. Because nothing is bound, executeBindings just clears the
 * dirty flags, and every rebind after setup does nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

public class TimePickerDialogBinding extends NumberPickerDialogBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Seven ids fill slots 1 to 7, and slot 0 is the root, which gives the 8 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.jalbebex.care.R.id.desc, 2);
        sViewsWithIds.put(com.jalbebex.care.R.id.hour_picker, 3);
        sViewsWithIds.put(com.jalbebex.care.R.id.min_picker, 4);
        sViewsWithIds.put(com.jalbebex.care.R.id.up_to, 5);
        sViewsWithIds.put(com.jalbebex.care.R.id.cancel, 6);
        sViewsWithIds.put(com.jalbebex.care.R.id.save, 7);
    }

    public long mDirtyFlags = -1L;

    public TimePickerDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TimePickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, not in slot order;
        // for example cancel, in slot 6, comes first.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.NumberPicker) bindings[3], (android.widget.NumberPicker) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5]);
        final androidx.constraintlayout.widget.ConstraintLayout _root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        _root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; its sole effect is to make hasPendingBindings true until the
            // next executeBindings.
            mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
