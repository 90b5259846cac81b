/*
 * Binds a dialog layout whose only data-driven part is an icon drawable in imageView. setIcon
 * stores the drawable, marks dirty bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears the pending bits under the object lock, then pushes the drawable into the view. The
 * title, message and button views are only located, never bound.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.media.R;

public class ConnectedDialogBindingImpl extends DrawableImageBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Pending-change bits: 0x1 means the icon changed and 0x2 means a full rebind. They are
     * touched only while holding this object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(com.jalbebex.care.R.id.connected_message, 3);
        viewIdMap.put(com.jalbebex.care.R.id.got_it, 4);
    }

    public ConnectedDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private ConnectedDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view,
            Object[] bindings) {
        super(
                component,
                view,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (Button) bindings[4],
                (TextView) bindings[2]
        );
        // Clears the tags mapBindings used to find the views, ties this binding to the root view
        // and schedules a first full bind.
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsHolder;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // marks the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsHolder = dirtyFlags;
            dirtyFlags = 0L;
        }

        Drawable icon = this.icon;

        // Mask 0x3 covers both an icon change and a full rebind, so a fresh binding still pushes
        // the icon, null included, even if setIcon was never called.
        if ((dirtyFlagsHolder & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings refresh
            // the icon.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (244 == variableId) {
            setIcon((Drawable) variable);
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
