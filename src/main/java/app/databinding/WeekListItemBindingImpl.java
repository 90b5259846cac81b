/*
 * Shows a nullable Integer count as text in a single text view. setCount stores the number and
 * marks bit 0x1. invalidateAll sets bit 0x2. executeBindings converts and applies the count when
 * either bit is present.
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

public class WeekListItemBindingImpl extends CounterTextBinding {

    public long mDirtyFlags;

    public WeekListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no includes: 0 the LinearLayout root, 1 countText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private WeekListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        // The -1 start is replaced by the 0x2 set in invalidateAll.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            // Example: after construction the flags are 0x2; setCount(7) makes them 0x3, and the
            // next pass writes "7".
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(690);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are taken and zeroed together so updates made during binding are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String stringValueOfCount = null;
        Integer count = this.mCount;
        long dirtyFlagsOrZero = 0L;
        dirtyFlagsOrZero = ((dirtyFlags) & ((0x3L)));
        if (dirtyFlagsOrZero != 0) {
            // safeUnbox turns null into 0, so setCount(null) displays "0" rather than clearing the
            // text.
            stringValueOfCount = Integer.toString(ViewDataBinding.safeUnbox(count));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(countText, stringValueOfCount);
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
            // Bit 0x2 forces the text to be rewritten even if the count never changed.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 690 is accepted; other ids return false, and a non-Integer value throws
        // ClassCastException.
        if (690 == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so every change notification is ignored.
        return false;
    }
}
