/*
 * Concrete binding for a one-item layout whose CheckedTextView shows a label and takes its text
 * color from an index value. Setting either variable marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, then writes only the parts
 * whose bits are set. Bit 0x1 is the index, 0x2 the label and 0x4 a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CheckableItemBindingImpl extends CheckedOptionBinding  {

    public CheckableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 holds the RelativeLayout, and slot 1 holds the
        // CheckedTextView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    
    private CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.option.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so every bit reads dirty, but the constructor's invalidateAll replaces it with
     * 0x4.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer colorRes = this.mIndex;
        java.lang.String option = this.mLabel;

        int colorResAndroidxDatabindingViewDataBindingSafeUnboxColorRes = 0;

        // 0x5 matches an index change or a full invalidation. safeUnbox turns a null index into 0,
        // which setTextColor then uses directly as the color value.
        if ((dirtyFlags & 0x5L) != 0) {
                colorResAndroidxDatabindingViewDataBindingSafeUnboxColorRes = androidx.databinding.ViewDataBinding.safeUnbox(colorRes);
        }
        // 0x6 matches a label change or a full invalidation, so a fresh binding writes the label
        // once.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option, option);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.option.setTextColor(colorResAndroidxDatabindingViewDataBindingSafeUnboxColorRes);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            // A value that is not an Integer throws ClassCastException here, before any flag is
            // set.
            this.mIndex = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            super.requestRebind();
        }
        else if (633 == variableId) {
            this.mLabel = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(633);
            super.requestRebind();
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
