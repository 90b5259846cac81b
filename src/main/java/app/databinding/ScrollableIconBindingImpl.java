/*
 * Binds an optional Drawable onto the image view of a layout whose message lives inside a
 * ScrollView. setIcon stores the drawable and marks bit 0x1. invalidateAll sets bit 0x4.
 * executeBindings applies the drawable when either bit is present.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.jalbebex.care.R;

public class ScrollableIconBindingImpl extends ScrollableIconBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Wrapper and message views have ids but no expressions; they take slots 2 and 3 of the
        // four-slot array.
        sViewsWithIds.put(R.id.user_guide_message_wrapper, 2);
        sViewsWithIds.put(R.id.user_guide_message, 3);
    }

    public ScrollableIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ScrollableIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (ScrollView) bindings[2]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means full invalidation and forces the icon to be applied on the next pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 225 goes through setIcon; 226 is accepted after a String cast; any other id returns
        // false.
        if (225 == variableId) {
            setIcon((Drawable) variable);
        } else if (226 == variableId) {
            String messageRes = (String) variable;
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            // Example: construction leaves 0x4, setIcon ORs 0x1 to give 0x5, and executeBindings
            // sets the drawable; a later setIcon alone leaves 0x1, which still matches mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are taken and cleared together so changes made during binding wait for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable iconGet = mIcon;
        // A null icon is still applied, clearing the image.
        if ((dirtyFlags & 0x5L) != 0L)
            ImageViewBindingAdapter.setImageDrawable(iconView, iconGet);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
