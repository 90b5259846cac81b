/*
 * Concrete binding for a layout whose root ConstraintLayout holds one RecyclerView, on which it
 * installs the bound FaqGridAdapter. setListViewModel and invalidateAll set bits in a dirty mask
 * and request a rebind, and onFieldChange sets a bit when the observed list data changes.
 * executeBindings takes a snapshot of the mask, clears it under the lock, and acts on the
 * snapshot. The recyclerView and listViewModel fields come from RecyclerListBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.FaqGridAdapter;

public class ListItemBinding extends RecyclerListBinding {

    // dirty bits: 0x1 list data, 0x2 adapter, 0x4 full rebind
    public long mDirtyFlags_1 = -1;

    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings scans the inflated tree for 2 views: index 0 is the root ConstraintLayout
        // and index 1 is the RecyclerView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observable local fields; it matches the single case 0 handled in
        // onFieldChange.
        super(bindingComponent, view, 1
                , (RecyclerView) bindings[1]
        );

        //view elements
        recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        //root
        setRootTag(view);

        // Sets 0x4, which lies inside the 0x6 mask, so the first executeBindings sets the adapter
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void setListViewModel(@Nullable FaqGridAdapter listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            // The mask changes inside synchronized(this) so that a concurrent executeBindings
            // cannot lose this bit between its read and its reset.
            mDirtyFlags_1 |= 0x2L;
        }
        // 8 is the same id that setVariable routes to this method.
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags_1;
            // Clearing inside the lock means any bit set after this point schedules a later pass
            // instead of being dropped.
            mDirtyFlags_1 = 0;
        }

        final FaqGridAdapter listViewModel = this.listViewModel;

        // 0x6 covers the adapter bit and the full-rebind bit but not 0x1. With flags 0x1 the test
        // gives 0 and the adapter is left as it is; with 0x2 or 0x4 the adapter is set, even when
        // it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            recyclerView.setAdapter(listViewModel);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags_1 = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0: {
                return onChangeListItemViewModelListData((LiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeListItemViewModelListData(LiveData<?> listItemViewModelListData, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells ViewDataBinding to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags_1 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (363 == variableId) {
            LiveData<?> listItemViewModelListData = (LiveData<?>) variable;
        } else if (8 == variableId) {
            setListViewModel((FaqGridAdapter) variable);
        } else {
            // Ids not listed return false, so the caller can tell that this layout does not
            // declare that variable.
            variableSet = false;
        }
        return variableSet;
    }
}
