/*
 * Binds a layout holding an error list, a card, a try-again button and an info text, but with no
 * variables. mapBindings collects the views into an array, the constructor hands them to the base
 * class and schedules one bind, and every rebind only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ErrorListBinding extends DeviceRegisterErrorListBinding  {

    @Nullable
    public static final android.util.SparseIntArray errorIds = new android.util.SparseIntArray();
    static {
        errorIds.put(com.jalbebex.care.R.id.try_again_button, 1);
        errorIds.put(com.jalbebex.care.R.id.card_view, 2);
        errorIds.put(com.jalbebex.care.R.id.error_list_view, 3);
        errorIds.put(com.jalbebex.care.R.id.more_info, 4);
        errorIds.put(com.jalbebex.care.R.id.guide_line_1, 5);
    }

    public ErrorListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, errorIds));
    }

    private ErrorListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the view types the base constructor expects, in its parameter order
        // rather than slot order; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ListView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the binding tag that mapBindings used to find the root, freeing the view's tag.
        this.stepLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 makes hasPendingBindings report true until executeBindings
                // clears it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables to apply, a rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

    // bit 0x1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
