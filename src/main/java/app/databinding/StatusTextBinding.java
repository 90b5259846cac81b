/*
 * Binds five nullable values onto three text views and an image view: an icon drawable, subtitle,
 * label and title strings, and an Integer count. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then updates only the views whose mask
 * overlaps the captured bits. Every mask also includes 0x20, the bit invalidateAll sets, so a full
 * refresh touches every view. No field is observed, so values change only through the setters or
 * setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.util.ViewUtils;

public class StatusTextBinding extends DeviceInfoBinding  {

    public StatusTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and no id map: the root is slot 0, and the bound views fill slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit 0x20, which every mask in
                // executeBindings contains.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false; a value of the wrong class throws ClassCastException at the
        // cast.
        if (239 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (649 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (665 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (636 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (628 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(649);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(665);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(628);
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
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String subtitle = this.subtitle;
        java.lang.String label = this.label;
        java.lang.String title = this.title;
        java.lang.Integer count = this.count;
        int countGetValue = 0;
        boolean subtitleJavaLangObjectNull = false;

        // Example: after only setTitle, the captured flags are 0x8. Only the 0x28 check passes, so
        // only titleView is updated.
        if ((dirtyFlags & 0x30L) != 0) {
                // A null count unboxes to 0, which as a color int has zero alpha.
                countGetValue = androidx.databinding.ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                subtitleJavaLangObjectNull = (subtitle) != (null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, label);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.subtitleView.setTextColor(countGetValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // valueView shows the subtitle, and ViewUtils.setVisible gets true only when subtitle
            // is non-null. Both share the 0x22 mask, so the text and that flag stay in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, subtitle);
            ViewUtils.setVisible(this.valueView, subtitleJavaLangObjectNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): label
        flag 3 (0x8L): title
        flag 4 (0x10L): count
        flag 5 (0x20L): null
    flag mapping end*/
}
