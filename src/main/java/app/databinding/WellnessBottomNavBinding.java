/*
 * Binds a layout with no variables, whose only role in code is to hand the BottomNavigationView,
 * found by id, to the base binding. There is nothing to bind, so executeBindings only clears the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbebex.care.R;

public class WellnessBottomNavBinding extends BottomNavigationBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slot 1; the root takes slot 0, which is why mapBindings is given 2.
        viewIdIndexes.put(R.id.wellnessBottomNavigation, 1);
    }
    public long dirtyFlags = -1L;

    public WellnessBottomNavBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdIndexes));
    }

    // Receives the mapped layout views so they can be handed to the base binding.
    private WellnessBottomNavBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (BottomNavigationView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        	dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag lets hasPendingBindings return false after the first pass.
            this.dirtyFlags = 0;
        }
    }

}
