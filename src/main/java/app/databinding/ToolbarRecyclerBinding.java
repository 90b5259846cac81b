/*
 * Places a DeviceSupportAdapter into the layout's RecyclerView, which sits under a toolbar.
 * setToolbarModel stores the adapter, raises its bit and requests a rebind, and executeBindings
 * then hands the stored adapter to the RecyclerView. The toolbar comes from the superclass and is
 * found by id, while the RecyclerView field is declared here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.DeviceSupportAdapter;
import com.jalbebex.care.R;

/**
 * Binds an DeviceSupportAdapter into the RecyclerView. Bits: 0b1 is the adapter and 0b10 a full
 * invalidate.
 */
public class ToolbarRecyclerBinding extends ToolbarBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // Only the toolbar is found by id, into slot 2. Slot 1 is the RecyclerView and slot 0 is
        // the root.
        viewIdMap.put(R.id.toolbar, 2);
    }

    public ToolbarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, viewIdMap));
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (Toolbar) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        recyclerView = (RecyclerView) bindings[1];
        recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setToolbarModel(@Nullable DeviceSupportAdapter toolbarModel) {
        this.toolbarModel = toolbarModel;
        synchronized(this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(8);
        // 8 is the id that setVariable routes to this setter.
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceSupportAdapter toolbarModel = this.toolbarModel;

        // 0x3 passes for a new adapter or a full invalidate. A null toolbarModel is passed on as
        // well, which removes any adapter from the RecyclerView.
        if ((dirtyFlags & 0x3l) != 0) {

            recyclerView.setAdapter(toolbarModel);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. The invalidate bit alone passes the 0x3 test.
                dirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the adapter unchanged.
        if (8 == variableId) {
            setToolbarModel((DeviceSupportAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
