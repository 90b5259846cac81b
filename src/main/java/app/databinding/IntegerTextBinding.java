/*
 * Shows an Integer count as text in a label inside a linear layout. setCount or setVariable stores
 * the value, marks it dirty and requests a rebind. executeBindings then takes the dirty bits under
 * a lock and writes the decimal text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IntegerTextBinding extends CounterBinding {
    /**
     * Bit 0x1 means the count changed and 0x2 means a full refresh.
     */
    public long pendingFlags = -1L;

    public IntegerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both slots hold bound views, so no id lookup table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private IntegerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.countLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Integer countVarParam = mCount;
        java.lang.String tCountCountIntegerToString = null;
        int CountInt0 = 0;
        // Mask 0x3 covers a count change or a full refresh; for example, setCount(42) gives "42",
        // and setCount(null) unboxes to 0 and gives "0".
        if ((dirtyFlags & 0x3L) != 0) {
            CountInt0 = ViewDataBinding.safeUnbox(countVarParam);
            tCountCountIntegerToString = java.lang.Integer.toString(CountInt0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countLabel, tCountCountIntegerToString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 690 is the id of the count variable; any other id returns false.
        if (690 == variableId) {
            setCount((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        this.mCount = count;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        // Listeners registered for id 690 hear about the change before the rebind runs.
        notifyPropertyChanged(690);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
