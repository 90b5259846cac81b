/*
 * Binds a device-category list screen in which the only view that changes is a RecyclerView, which
 * receives the adapter variable. setAdapter sets bit 0x1 and invalidateAll sets 0x4, and each
 * requests a rebind. executeBindings then applies the adapter when either bit is present. No
 * LiveData is observed, so onFieldChange never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment;
import com.jalbebex.care.R;

public class DeviceCategoryListBindingImpl extends DeviceCategoryListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar and which_camera views are found by id into slots 2 and 3. The RecyclerView
        // is a tagged view in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.which_camera, 3);
    }
    public long mDirtyFlags = -1L;

    public DeviceCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DeviceCategoryListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means this binding observes no local fields.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the full-rebind bit, and executeBindings' 0x5 mask includes it.
                mDirtyFlags = 4L;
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
        // Id 118 sets the adapter. Id 117 takes a fragment and returns true without touching the
        // views, and any other id returns false.
        if (118 == variableId) {
            setAdapter((app.ui.adapter.DeviceCategoryAdapter) variable);
        }
        else if (117 == variableId) {
            DeviceCategoryListFragment fragment = (DeviceCategoryListFragment) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable app.ui.adapter.DeviceCategoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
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
            // The flags are copied and cleared under the lock, so a setAdapter call made during
            // this pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.adapter.DeviceCategoryAdapter androidAdapter = this.mAdapter;

        // 0x5 joins the adapter bit and the full-rebind bit. A null adapter is passed to the
        // RecyclerView as it is.
        if ((dirtyFlags & 0x5L) != 0) {
                this.recyclerView.setAdapter(androidAdapter);
        }
    }

    @Override
    public void bindFragment(@Nullable com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment fragment) {
    }
}
