/*
 * Binds a screen's RecyclerView to a WeekAdapter held as the view model. The constructor maps the
 * inflated views into an array. setViewModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind, and executeBindings later clears the bits and hands the adapter to recyclerList. Bit
 * 0x1 marks a new view model and bit 0x2 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;

import app.faq.WeekAdapter;

public class BabyListBinding extends ListToolbarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Views found by id rather than by binding tag, mapped to their slots in the bindings
        // array; slot 0 is the root layout and slot 1 the tagged recyclerList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.courtest_text, 3);
        sViewsWithIds.put(R.id.baby_list_brand_iv, 4);
    }

    public BabyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BabyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (AppCompatTextView) bindings[3],
                (RecyclerView) bindings[1], (Toolbar) bindings[2]);
        // invalidateAll below replaces the -1 with 0x2, so the first executeBindings attaches the
        // adapter even when no view model has been given.
        mDirtyFlags = -1L;
        recyclerList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable WeekAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WeekAdapter viewModelGet = mViewModel;
        // Either bit triggers the update: setViewModel after the first pass leaves flags 0x1, and
        // 0x1 & 0x3 is nonzero, so the new adapter, possibly null, is attached.
        if ((dirtyFlags & 0x3L) != 0) {
            recyclerList.setAdapter(viewModelGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 22 is the one setViewModel reports through notifyPropertyChanged; other ids return
        // false so the caller can tell the variable is not bound here.
        if (22 == variableId) {
            setViewModel((WeekAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
