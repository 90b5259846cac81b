/*
 * Binds a layout holding a bottom navigation view and a fragment container, with no variables and
 * no expressions. The constructor maps the views and calls invalidateAll. executeBindings has
 * nothing to apply, so it only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbebex.care.R;

public class MonitorBottomNavBinding extends FragmentMonitorMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The navigation view and the fragment container are found by id in slots 1 and 2; slot 0
        // is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.monitorBottomNavigation, 1);
        sViewsWithIds.put(R.id.monitorBottomNavFragment, 2);
    }

    /**
     * Starts with every bit set and is reset to 0x1 by invalidateAll in the constructor;
     * hasPendingBindings reports true until the next executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public MonitorBottomNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MonitorBottomNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (FragmentContainerView) bindings[2],
                (BottomNavigationView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidate all to trigger first binding
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }
}
