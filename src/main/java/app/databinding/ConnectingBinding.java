/*
 * Binds a title string and a start drawable onto one text view of a layout that also holds an
 * animation view and a bottom view. Each setter stores its value, sets a dirty bit under the
 * object lock and requests a rebind. executeBindings later takes and clears the bits and updates
 * only the text properties whose bits are set. The constructor ends with invalidateAll, so the
 * first pass applies both values.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;

public class ConnectingBinding extends LottieTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id are found through this map, in slots 2 and 3 of the bindings array;
        // slot 0 is the root and slot 1 the tagged title text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connecting, 2);
        sViewsWithIds.put(R.id.bottom_view, 3);
    }

    /**
     * Bit 0x1 is title, 0x2 is icon and 0x4 means rebind everything; the starting all-ones value
     * is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ConnectingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ConnectingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[3],
                (LottieAnimationView) bindings[2],
                (TextView) bindings[1]);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidate all to trigger first binding
        invalidateAll();
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // marks a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        Drawable icon = this.icon;

        // 0x5 matches a title change or a full rebind. After only setIcon the flags are 0x2, so
        // 0x2 & 0x5 is zero and the text is left alone, while 0x2 & 0x6 updates the drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.titleView, icon);
        }
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (449 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (128 == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): icon
    flag mapping end*/
}
