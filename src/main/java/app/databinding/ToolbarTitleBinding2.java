/*
 * Binds a toolbar layout with a title text and no variables. The constructor maps the toolbar and
 * title by id, clears the root's lookup tag and calls invalidateAll. executeBindings only clears
 * the dirty flags, so binding changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

public class ToolbarTitleBinding2 extends ToolbarTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 holds the toolbar and slot 2 the title text; the superclass receives them in
        // reverse order, title first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(androidx.media.R.id.title, 2);
    }

    /**
     * Set to 0x1 by invalidateAll. Any nonzero value makes hasPendingBindings return true, and
     * executeBindings resets it to zero.
     */
    public long mDirtyFlags = -1L;

    public ToolbarTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ToolbarTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2],
                (Toolbar) bindings[1]);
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
        // requestRebind schedules executeBindings through the data binding framework rather than
        // running it at once.
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
