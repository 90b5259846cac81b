/*
 * Binds a device-list layout to a DeviceListWithSupportAdapter. The adapter comes in through
 * setViewModel, directly or via setVariable, which stores it, sets dirty bit 2 and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the instance lock and
 * installs the adapter on the RecyclerView. The fragment variable is accepted but is not stored
 * and causes no rebind.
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

import app.ui.adapter.DeviceListWithSupportAdapter;

import com.jalbebex.android.app.ui.setup.DeviceListFragment;
import com.jalbebex.care.R;

public class DeviceListBindingImpl extends DeviceListBinding {

    /**
     * Maps the toolbar's view id to binding slot 2, which mapBindings fills and the private
     * constructor casts to Toolbar.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 2 means a new adapter was set and bit 4 means a full rebind; guarded by the instance
     * lock.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }


    public DeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }

    private DeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (RecyclerView) objects[1], (Toolbar) objects[2]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.deviceList.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first binding pass installs whatever adapter is
        // present, even null.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        // Reading and clearing the bits under the lock means a setter running during the pass sets
        // fresh bits that the next pass picks up.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DeviceListWithSupportAdapter adapter = this.viewModel;
        // Mask 6 covers bit 2 and bit 4; after invalidateAll flags is 4, and 4 & 6 = 4, so the
        // adapter is applied.
        if ((flags & 6L) != 0L) {
            this.deviceList.setAdapter(adapter);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 2, but bit 4 already makes the
            // adapter branch run.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Variable id 130 goes to setFragment and 129 to setViewModel; any other id returns false
        // and sets nothing.
        if (130 == variableId) {
            this.setFragment((DeviceListFragment) value);
        } else {
            if (129 != variableId) {
                return false;
            }
            this.setViewModel((DeviceListWithSupportAdapter) value);
        }

        return variableSet;
    }

    @Override
    public void setFragment(@Nullable DeviceListFragment fragment) {
    }

    @Override
    public void setViewModel(@Nullable DeviceListWithSupportAdapter adapter) {
        this.viewModel = adapter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Uses id 129, the same id setVariable maps to setViewModel.
        this.notifyPropertyChanged(129);
        super.requestRebind();
    }
}
