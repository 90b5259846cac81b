/*
 * Concrete binding for a layout that shows one styled text. setText stores the Spanned value,
 * marks bit 0x1 and requests a rebind. executeBindings later pushes the stored text into the
 * single TextView. Bit 0x2 stands for a full invalidation.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SpannedTextBindingImpl extends SpannedTextBinding  {

    @NonNull
    public final TextView textView;

    public SpannedTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 holds the ConstraintLayout and slot 1 the TextView kept as textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private SpannedTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Begins at -1, then the constructor's invalidateAll overwrites it with 0x2.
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
        java.lang.CharSequence spannedText = this.mText;

        // 0x3 covers a text change or a full invalidation, so the first pass after construction
        // writes the text even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, spannedText);
        }
    }
    @Override
    public void setText(@Nullable Spanned Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (397 == variableId) {
            // A value that is not a Spanned throws ClassCastException in this cast, while null
            // passes it.
            setText((Spanned) variable);
        }
        else {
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
