/*
 * Binds one CheckedTextView to a text string and a position integer, and passes the position to
 * setTextColor as a color value. Each setter stores its value, sets a dirty bit under the object
 * lock, notifies listeners and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the parts whose bits are set. The bits are 0x1 for text, 0x4 for position and
 * 0x8 for a full refresh; the stored callback sets no bit and is never read while binding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.StringCallback;

public class CheckedTextBindingImpl extends CheckedTextBinding  {

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with the
     * single full-refresh bit 0x8.
     */
    public long mDirtyFlags = -1L;

    public CheckedTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped, and slot 0 is the checked view; zero observable field slots
        // are declared, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0, (CheckedTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mCheckedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.Integer position = mPosition;
        int positionInt0 = 0;

        // Mask 0xc is position (0x4) or full refresh (0x8); safeUnbox turns a null position into
        // 0.
        if ((dirtyFlags & 0xcL) != 0) {
                positionInt0 = ViewDataBinding.safeUnbox(position);
        }
        // Mask 0x9 is text (0x1) or full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mCheckedView, text);
        }
        // For example, setPosition(null) sets 0x4, so this runs with color value 0, which is fully
        // transparent.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mCheckedView.setTextColor(positionInt0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // that sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (92 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (93 == variableId) {
            this.mState = (StringCallback) variable;
        }
        else if (87 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable StringCallback State) {
        // Only stores the reference: it sets no dirty bit and sends no notification, so changing
        // it schedules no rebind.
        this.mState = State;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
