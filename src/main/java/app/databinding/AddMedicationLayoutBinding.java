/*
 * Connects the edit field and its icon to two values, text and drawable, which arrive through
 * their setters or, for text only, through setVariable. Each setter stores the value, sets its
 * dirty bit and asks for a rebind; executeBindings later updates only the views whose bits are
 * set. The constructor maps the three views, clears their binding tags and marks everything dirty,
 * so the first pass fills both views. Dirty flags are read and cleared under the binding's lock,
 * so a setter that races with a pass is either applied in that pass or left for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Binding of layout/add_medication_layout as ImageEditBinding: mapBindings finds its views by id or binding tag. Dirty bits are
 * 0x1 text, 0x2 drawable and 0x4 full rebind; the text is the prompt of the edit field (medication name, add notes) and the
 * drawable its icon.
 */
public class AddMedicationLayoutBinding extends ImageEditBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x7.
     */
    public long mDirtyFlags = -1L;

    public AddMedicationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the root at 0, the image view at 1 and the edit text at 2, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddMedicationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable value is tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets the text, drawable and full-rebind bits together, so the next pass sets
            // both the hint and the icon.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 92 is accepted. Any other id returns false, which tells the caller the variable
        // does not belong to this layout. A value that is not a String throws ClassCastException
        // here.
        if (92 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // setDrawable has no such notification; only the text has a variable id that property
        // listeners can follow.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        Drawable drawable = this.drawable;

        // 0x5 is the text bit 0x1 or the full-rebind bit 0x4. For example, after only setText the
        // flags are 0x1: 0x1 & 0x5 = 1 updates the hint, while 0x1 & 0x6 = 0 leaves the icon as it
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.editText.setHint(text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
        }
    }
}
