/*
 * Binds one row of an icon and two text views from three variables using the data binding
 * dirty-flag scheme. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * changed values to the views. The setters write into superclass fields whose names differ from
 * the setter names: setCount fills titleValue and setTitle fills count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InfoRowBinding extends TitleTextBinding {

    public InfoRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four binding slots with no included layouts and no id map, so mapBindings finds
        // every view by its layout tag. Slot 0 is the root ConstraintLayout and slots 1 to 3 go to
        // the superclass views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private InfoRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout view0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and every mask in executeBindings includes it, so
                // a full pass rebinds all three views. Plain assignment replaces the all-ones
                // start value instead of ORing into it.
                mDirtyFlags = 0x8L;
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
        // An unknown id changes nothing and returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (239 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (449 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (665 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.titleValue = Count;
        synchronized(this) {
            // Bit map: 0x1 count, 0x2 subtitle, 0x4 title, 0x8 all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.count = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitleValue = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(665);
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
        // Fields are read into locals only after the flags are taken. A setter that runs during
        // the pass therefore leaves a fresh bit for the next pass rather than being lost.
        java.lang.Integer count = titleValue;
        java.lang.String subtitle = subtitleValue;
        java.lang.String title = this.count;
        int countBoundInt = 0;
        // Mask 0x9 is count or all. A null count unboxes to 0, and that 0 is what reaches
        // setImageResource.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read count, used as the icon resource
                    countBoundInt = androidx.databinding.ViewDataBinding.safeUnbox(count);
        }
        // Mask 0xa is subtitle or all, so a title change alone leaves this view untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, subtitle);
        }
        // Mask 0xc is title or all. The value comes from the field named count, which setTitle
        // fills.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.iconView.setImageResource(countBoundInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
