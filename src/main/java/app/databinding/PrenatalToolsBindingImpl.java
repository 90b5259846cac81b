/*
 * Binds a list adapter onto the tools RecyclerView. setViewData stores the adapter and sets dirty
 * bit 0x2, and executeBindings attaches it when that bit or the full-invalidation bit 0x4 is set.
 * The toolbar is mapped by id only and receives no bound value.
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

import com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment;
import com.jalbebex.care.R;
import prenatal.tracker.ToolsListAdapter;

public class PrenatalToolsBindingImpl extends PrenatalToolsBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 2);
    }

    /**
     * Bit 0x2 marks a new adapter and 0x4 a full invalidation; the invalidateAll call in the
     * constructor replaces the all-ones start value with 0x4.
     */
    public long mDirtyFlags = -1;

    public PrenatalToolsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private PrenatalToolsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (Toolbar) bindings[2]);
        this.toolsList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewData(@Nullable ToolsListAdapter ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(488);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolsListAdapter viewData = mViewData;

        // Mask 0x6 covers both bits. For example, the first pass after construction has 0x4 and
        // attaches whatever adapter is set, null included.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolsList.setAdapter(viewData);
        }
    }

    @Override
    public void setFragment(@Nullable PrenatalTrackerToolsFragment Fragment) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 collapses any pending bits into one full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 488 stores the adapter through setViewData; an unknown id returns false.
        if (489 == variableId) {
            PrenatalTrackerToolsFragment fragment = (PrenatalTrackerToolsFragment) variable;
        } else if (488 == variableId) {
            setViewData((ToolsListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
