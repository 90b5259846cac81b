/*
 * Binds a title string, a subtitle string and a MultiDeviceAdapter onto the text views and list of
 * a list screen. Each setter stores its value, ORs one bit into mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears the bits under the lock and touches only the views
 * whose mask overlaps them. invalidateAll sets bit 0x8, which every mask contains, so the first
 * pass after construction writes all three views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation2.MultiDeviceAdapter;

public class DeviceSummaryBinding extends ListScreenBinding {

    /**
     * Changes not yet pushed to the views, guarded by this object's monitor; it starts with all
     * bits set, but the constructor's invalidateAll replaces that with 0x8 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public DeviceSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 4 tagged views of the inflated layout into an array by index,
        // and the private constructor casts each slot into the parent's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DeviceSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the layout markers that data binding used to locate these
        // views.
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are generated property ids; an unknown id returns false so the caller learns this
        // layout has no such variable, while a value of the wrong type throws ClassCastException
        // at the cast.
        if (558 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (557 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setListItem((MultiDeviceAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(558);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(557);
        super.requestRebind();
    }
    @Override
    public void setListItem(@Nullable MultiDeviceAdapter ListItem) {
        this.listItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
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
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        MultiDeviceAdapter listItem = this.listItem;

        // 0xa is the subtitle bit 0x2 plus the full-rebind bit 0x8; for example, a lone setTitle
        // leaves flags at 0x1, which skips this block and the 0xc block and runs only the 0x9
        // block below.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(listItem);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): listItem
        flag 3 (0x8L): null
    flag mapping end*/
}
