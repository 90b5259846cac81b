/*
 * Binds a layout whose only mapped view is its root, so no view is ever written. setVariable
 * accepts two variable ids, and executeBindings only clears the dirty bits. The 0x4 bit set at
 * construction keeps hasPendingBindings true until the first pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingActions;
import rating.RatingListener;

public class SimpleLayoutBinding extends PositiveStreamEventAppRatingBinding  {

    public long mDirtyFlags = -1L;

    public SimpleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot: the root ConstraintLayout at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (514 == variableId) {
            // The value is stored with no dirty bit and no rebind request, since executeBindings
            // here does not read it.
            mSettings = (RatingActions) variable;
        }
        else if (183 == variableId) {
            // the value is not bound by this layout
            RatingListener.RatingMode range = (RatingListener.RatingMode) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }
}
