/*
 * Maps only the root LinearLayout of its layout: there are no variables and no observed fields,
 * and a rebind only clears the one full-rebind bit. It still follows the ViewDataBinding protocol
 * of dirty flags, invalidateAll and executeBindings, so callers can drive it like any other
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/comfort_cloud_butterfly_window, which binds no variable: only its root is mapped.
 */
public class BrataDexButterflyWindowBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    /**
     * Begins with all bits set; invalidateAll in the constructor narrows this to the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public BrataDexButterflyWindowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, holding the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BrataDexButterflyWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view. The setTag(null) before it removes the
        // binding tag that the layout carried.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id without storing anything, because the layout has no variable
        // to set.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flags is all a pass does, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
