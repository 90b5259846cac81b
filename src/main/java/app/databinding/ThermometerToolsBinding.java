/*
 * Binds a layout with a constraint root, a RecyclerView and a toolbar, and gives one adapter to
 * that RecyclerView. Setting the adapter, directly or through setVariable with id 8, raises a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the same
 * lock, and attaches the adapter when a relevant bit is set. invalidateAll runs from the
 * constructor and forces the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;

public class ThermometerToolsBinding extends WellnessToolsBinding {

    /**
     * Maps the toolbar view id to slot 2 of the bindings array, so mapBindings stores the toolbar
     * where the private constructor casts it.
     */
    @Nullable
    public static final SparseIntArray toolbarIds;

    // Bit 0: adapter changed; bit 1: full rebind requested.
    public long dirtyFlags = -1L;

    static {
        toolbarIds = new SparseIntArray();
        toolbarIds.put(R.id.toolbar, 2);
    }

    public ThermometerToolsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // Three slots: root at 0, RecyclerView at 1, toolbar at 2. The order must match the casts
        // in the private constructor.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 3, null, toolbarIds));
    }

    private ThermometerToolsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v, Object[] bindings) {
        super(bindingComponent, v, 0, (RecyclerView) bindings[1], (Toolbar) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(v);
        // Sets the full-rebind bit, so the first executeBindings attaches whatever adapter is set,
        // including null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, so it drops bit 0. That does no
                // harm, because executeBindings tests both bits with mask 0x3.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the -1 start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the adapter variable. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (8 == variableId) {
            setAdapter((com.jalbebex.android.app.ui.wellness.thermometer.adapter.WellnessToolsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.adapter.WellnessToolsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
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
        com.jalbebex.android.app.ui.wellness.thermometer.adapter.WellnessToolsAdapter adapter = this.mAdapter;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setAdapter alone the flags are 1, and 1 & 3 is nonzero, so the
            // adapter is attached. With flags 0 the RecyclerView is left alone.
            this.recyclerView.setAdapter(adapter);
        }
    }
}
