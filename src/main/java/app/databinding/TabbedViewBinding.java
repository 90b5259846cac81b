/*
 * Binds a tabbed layout to a single adapter variable. setViewModel stores the adapter, sets a
 * dirty bit and requests a rebind, and executeBindings installs the stored adapter on the
 * ViewPager. The toolbar and tab layout are handed to the base but receive no bound values here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.care.R;

public class TabbedViewBinding extends MainTabsBinding  {

    @Nullable
    public static final android.util.SparseIntArray tabIds;
    static {
        // The toolbar and tab layout are found by view id in slots 2 and 3. Slot 0 is the root and
        // slot 1 the ViewPager, the two views whose tags the constructor clears.
        tabIds = new android.util.SparseIntArray();
        tabIds.put(R.id.toolbar, 2);
        tabIds.put(R.id.tab_layout, 3);
    }

    public TabbedViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, tabIds));
    }
    private TabbedViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets only 0x2, which executeBindings treats like an adapter change. The first pass
        // therefore installs the stored adapter, null included, even if setViewModel was never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 674 is accepted. Its value must be a GalleryPagerAdapter or null, or the cast
        // throws ClassCastException.
        if (674 == variableId) {
            setViewModel((app.ui.adapter.GalleryPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.adapter.GalleryPagerAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(674);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bit set during this pass for the next pass.
            mDirtyFlags = 0;
        }
        app.ui.adapter.GalleryPagerAdapter viewModel = this.mViewModel;
        // Mask 0x3 covers the adapter bit and the invalidate bit. After setViewModel alone the
        // flags are 0x1, 0x1 & 0x3 is nonzero, and the ViewPager gets the new adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewPager.setAdapter(viewModel);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
