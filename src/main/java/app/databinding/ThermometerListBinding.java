/*
 * Binds a layout whose one variable is a Drawable icon shown in imageView; the title and list
 * views are held in fields but receive no bound values. setIcon sets bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings pushes the icon when either bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.jalbebex.care.R;

public class ThermometerListBinding extends DrawableListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.thermometer_title, 2);
        sViewsWithIds.put(R.id.thermometer_list, 3);
    }

    public ThermometerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ThermometerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange returns false; slot 1 is
        // the image, 2 the title, 3 the list.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ListView) bindings[3],
                (AppCompatTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows this layout doesn't use it.
        if (242 == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.icon;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null icon is passed on as well, which clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x3 includes this bit, so the first pass applies the icon even if setIcon
                // was never called, in which case it is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
