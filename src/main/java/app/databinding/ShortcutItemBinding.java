/*
 * Binds one shortcut row: a root frame holding a clickable container with title, value text and an
 * image, plus a separate action icon whose drawable depends on whether the item is selected. Each
 * setter stores its value, marks a dirty bit and requests a rebind. executeBindings later takes a
 * snapshot of the bits, clears them and updates only the views tied to those bits. Clicks come in
 * through two ClickHandler instances built with ids 1 and 2, which match the cases in
 * _internalCallbackOnClick; those cases pass the current model to the callbacks object as it is at
 * click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;

import app.util.ViewUtils;
import bratadex.viewholder.ShortcutAdapter;
import callback.ClickHandler;
import app.shortcut.DeviceViewModel;

public class ShortcutItemBinding extends StatusBinding implements ClickHandler.ClickCallback {
    /**
     * Dirty bits are 0x1 visibility flag, 0x2 model, 0x4 callbacks and 0x8 full rebind. The value
     * starts as -1 (all bits set) until the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Built with id 2, so a click on the container reaches the onShortcutSelected branch.
     */
    @Nullable
    public final View.OnClickListener containerClickListener;

    /**
     * Built with id 1, so a click on the icon reaches the onShortcutRemoved branch.
     */
    @Nullable
    public final View.OnClickListener iconClickListener;


    /**
     * mapBindings walks root and collects 6 tagged views into an array whose indices the private
     * constructor casts. No include table or id table is passed, so every view must carry a
     * binding tag.
     */
    public ShortcutItemBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ShortcutItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 4, 3 and 5 become the inherited title, image and value views. The 0 means no
        // observable local fields are watched, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
        );
        // Binding tags are cleared once the views are mapped, so they are not left on the views.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        this.container = (ConstraintLayout) bindings[2];
        this.container.setTag(null);

        // The root frame is needed only to clear its tag, so it is not kept in a field.
        FrameLayout mboundView01 = (FrameLayout) bindings[0];
        mboundView01.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);

        // Registers this binding on the root view.
        setRootTag(root);
        // listeners
        containerClickListener = new ClickHandler(this, 2);
        // The listeners are created once here. executeBindings attaches them only when bit 0x8 is
        // set.
        iconClickListener = new ClickHandler(this, 1);
        // Sets the full-rebind bit so that the first pass binds every view.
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 0x8 alone falls inside every mask that
            // executeBindings tests, so no other bit is needed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match the value each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing. Values are cast unchecked, so a wrong type for a known id
        // throws ClassCastException.
        if (280 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else if (568 == variableId) {
            setRange((DeviceViewModel) variable);
        } else if (456 == variableId) {
            setStatus((ShortcutAdapter.ShortcutCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean visible) {
        this.visibleFlag = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public void setRange(@Nullable DeviceViewModel range) {
        this.range = range;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x2L;
        }
        notifyPropertyChanged(568);
        super.requestRebind();

    }

    @Override
    public void setStatus(@Nullable ShortcutAdapter.ShortcutCallbacks status) {
        this.status = status;
        synchronized (this) {
            // Bit 0x4 falls in no mask in executeBindings. The callbacks object has no view of its
            // own and is read only when a click arrives.
            mDirtyFlags = mDirtyFlags | 0x4L;
        }
        notifyPropertyChanged(456);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Drawable iconView = null;
        String titleView = null;
        Drawable iconResId = null;
        String iconValue = null;
        Boolean rangeAdded = null;
        boolean statusHas = false;
        boolean bind = false;
        boolean shortcutAdded = false;
        // The snapshot and clear happen under the lock, so a setter that runs during this pass
        // leaves its bit set for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = visibleFlag;
        DeviceViewModel range = this.range;
        // Mask 0x9 means visibility or full rebind. A null flag unboxes to false, so bind is false
        // and statusHas is true.
        if ((dirtyFlags & 0x9L) != 0) {
            bind = ViewDataBinding.safeUnbox(visible);
            statusHas = ViewDataBinding.safeUnbox(!bind);
        }
        // Mask 0xa means model or full rebind. After setRange alone (0x2), this block and the text
        // block run but the visibility block does not. A null range leaves all four values null,
        // and the null rangeAdded unboxes to false.
        if ((dirtyFlags & 0xaL) != 0) {
            if (range != null) {
                iconView = range.icon;
                titleView = range.title;
                rangeAdded = range.selected;
                iconValue = range.countText;
            }
            shortcutAdded = ViewDataBinding.safeUnbox(rangeAdded);
            if ((dirtyFlags & 0xaL) != 0) {
                if (shortcutAdded) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Selected items get the remove drawable and all others get the add drawable. The
            // drawable is loaded again from the icon's context on every model change.
            if (shortcutAdded) {
                iconResId = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.avd_roo_shortcuts_remove);
            } else {
                iconResId = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_add_shortcuts);
            }
        }
        // Listeners are attached only on full rebind, never on ordinary setter changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon.setOnClickListener(iconClickListener);
            this.container.setOnClickListener(containerClickListener);
        }
        // A null range passes null text and drawables straight to the adapters.
        if ((dirtyFlags & 0xaL) != 0) {
            // image view set image drawable
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconResId);
            // text view set text
            TextViewBindingAdapter.setText(this.titleView, titleView);
            // image view set image drawable
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconView);
            // text view set text
            TextViewBindingAdapter.setText(this.valueView, iconValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // set widget visibility
            ViewUtils.setVisible(this.icon, bind);
            // The container is enabled exactly when bind is false, so after any pass that matches
            // 0x9 the container state is the opposite of the icon's visibility argument.
            this.container.setEnabled(statusHas);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int versionId, View view) {
        DeviceViewModel range = null;
        boolean status = false;
        switch (versionId) {
            case 1:
                range = this.range;
                status = this.status != null;
                if (status) {
                    this.status.onShortcutRemoved(range);
                }
                break;
            case 2:
                range = this.range;
                status = this.status != null;
                if (status) {
                    this.status.onShortcutSelected(range);
                }
                break;
        }
    }
}
