/*
 * Binds the error-state layout and hands its views to the base class; those views are located
 * through the id table below rather than through bound expressions. No variables or observed
 * fields exist here, so the dirty-flag cycle only tracks a pending first pass. The constructor
 * calls invalidateAll, which sets a single bit and requests a rebind, and executeBindings merely
 * clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

public class ErrorStateBinding extends CardTitleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Maps each layout id to its slot in the seven-element array that mapBindings fills; slot
        // 0 holds the root layout, which is why the indices here start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.try_again_button, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.setup_error, 4);
        sViewsWithIds.put(R.id.setup_error_msg, 5);
        sViewsWithIds.put(R.id.guide_line_1, 6);
    }

    public long mDirtyFlags = -1L;

    public ErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[6]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so clearing the flags is all that makes hasPendingBindings
        // report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
