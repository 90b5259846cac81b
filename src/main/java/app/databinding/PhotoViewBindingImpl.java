/*
 * Binds a layout made of a root view and one PhotoView. It holds no variables, so the dirty-flag
 * cycle only schedules binding passes and clears them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding of photo_full_screen_layout: the root and its one PhotoView (tag binding_1). It has no
 * variables, so rebinding never changes a view; the pager adapter loads each photo itself.
 */
public class PhotoViewBindingImpl extends PhotoViewBinding {

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows this to the single bit
     * 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PhotoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root and index 1 is the photo view. No includes or id-mapped
        // views are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PhotoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PhotoView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only clears the pending state and updates no view, so hasPendingBindings returns
        // false after one pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
