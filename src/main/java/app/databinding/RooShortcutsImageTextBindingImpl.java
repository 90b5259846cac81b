/*
 * Binds one shortcut row: a title, an icon and an add/remove background image, driven by an item
 * model and an enabled flag. Setters store a value, set its dirty bit and request a rebind.
 * executeBindings later snapshots and clears the bits and updates only the views whose inputs
 * changed. The constructor collects the layout's views into a five-slot array, clears their tags
 * and calls invalidateAll, so the first pass binds everything. Bit 0x4 stands for full
 * invalidation and is included in both masks used during binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;

/**
 * Concrete shortcut row binding. It binds an ItemModel and an enabled flag onto the views created
 * by RooShortcutsImageTextBinding.
 */
public class RooShortcutsImageTextBindingImpl extends RooShortcutsImageTextBinding  {

    /**
     * Places the main container view in slot 4 of the bindings array; the other slots come from
     * tagged views in the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView icon;

    public RooShortcutsImageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root frame, 1 the icon image, 2 the icon, 3 the title text and 4
        // the main container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RooShortcutsImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared once the views are captured; setRootTag then ties this binding to the
        // root, and invalidateAll marks everything dirty for the first pass.
        this.titleText.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x4 alone is enough because executeBindings
                // tests masks 0x5 and 0x6, and both 0x4 & 0x5 and 0x4 & 0x6 are nonzero, so every
                // view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; there are no child bindings to check as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 397 is the id of the item variable, 280 that of enabledFlag
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (397 == variableId) {
            setItem((app.prenatal.ItemModel) variable);
        }
        else if (280 == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.prenatal.ItemModel Item) {
        // The field is written first, then bit 0x1 is set under the lock so executeBindings sees
        // the change; the notification reaches observers of property 397, and requestRebind
        // schedules the binding pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(@Nullable java.lang.Boolean EnabledFlag) {
        // Same pattern as setItem, using bit 0x2 and property 280.
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during binding marks a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.prenatal.ItemModel item = mItem;
        java.lang.Boolean enabledFlag = mEnabledFlag;

        java.lang.Boolean ItemSelected = null;
        boolean ItemSelectedBoolean = false;
        int ItemImage = 0;
        java.lang.String ItemName = null;
        android.graphics.drawable.Drawable AndroidxAppcompatResourcesGetDrawableIconImageContextItemSelected0R = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the defaults stay: no name, icon id 0 and an unselected state.
                if (item != null) {
                    // read item.selected
                    ItemSelected = item.enabled;
                    // read item.image
                    ItemImage = item.icon;
                    // read item.name
                    ItemName = item.name;
                }


                // read ViewDataBinding.safeUnbox(item.selected)
                ItemSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ItemSelected);
            if((dirtyFlags & 0x5L) != 0) {
                // Records the chosen drawable branch in the local flag copy: 0x10 for true, 0x8
                // for false.
                if(ItemSelectedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (ViewDataBinding.safeUnbox(item.selected)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.avd_roo_shortcuts_remove)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.ic_add_shortcuts))
                AndroidxAppcompatResourcesGetDrawableIconImageContextItemSelected0R = ((ItemSelectedBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.avd_roo_shortcuts_remove)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.ic_add_shortcuts)));
        }
        boolean enabledFlagBoolean = false;
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(enabledFlag)
                enabledFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
        }
        // Item-derived views update only when bit 0x1 or 0x4 is set; for example dirtyFlags 0x2
        // skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemName);
            this.icon.setImageResource(ItemImage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconImage, AndroidxAppcompatResourcesGetDrawableIconImageContextItemSelected0R);
        }
        // Enabled state updates only for bit 0x2 or 0x4, so a change to the item alone leaves it
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            app.util.ViewUtils.setViewEnabled(this.iconImage, enabledFlagBoolean);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): enabledFlag
        flag 2 (0x4L): null
        flag 3 (0x8L): item.selected is false
        flag 4 (0x10L): item.selected is true
    flag mapping end*/
}
