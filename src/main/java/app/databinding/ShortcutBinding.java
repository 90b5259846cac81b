/*
 * Binds a shortcut row to a DeviceViewModel and an enabled flag, and sends taps to a
 * ShortcutAdapter.ShortcutCallbacks item. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings copies and clears the bits under the lock and
 * derives the drawables, text and enabled values. It then updates only the views whose bits, or
 * the full-invalidation bit, are set. Click handlers read mViewModel and mItem at tap time, so
 * changing the item alone updates no view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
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

import callback.OnClickListener;
import com.jalbebex.care.R;
import app.shortcut.DeviceViewModel;
import bratadex.viewholder.ShortcutAdapter;
import app.util.ViewUtils;

public class ShortcutBinding extends ItemActionBinding implements OnClickListener.Listener {

    /**
     * Bit 0x1 is mViewModel, 0x2 is mItem, 0x4 is mEnabled and 0x8 is a full invalidation.
     * invalidateAll replaces the starting -1 with 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ConstraintLayout topAction;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;

    public ShortcutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed here. The constructor reads slot 0 as the root FrameLayout, 1 as
        // mboundView1 and 2 as topAction. Slots 3 to 5 are the image, text and button handed to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ShortcutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[3], (TextView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.topAction = (ConstraintLayout) bindings[2];
        this.topAction.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Source id 2 is topAction, 3 is the button and 1 is mboundView1, as executeBindings
        // attaches them. Ids 2 and 3 select the shortcut, and id 1 removes it.
        mCallback6 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceViewModel viewModel = mViewModel;
        Boolean enabled = mEnabled;
        Boolean viewModelAdded = null;
        String viewModelLabel = null;
        Drawable viewModelIcon;
        Drawable shortcutDrawable;
        // A null viewModel leaves label, icon and selected null, and safeUnbox turns the null
        // selected into false. For example, selected true gives avd_roo_shortcuts_remove, while
        // false or null gives ic_add_shortcuts.
        if ((dirtyFlags & 0x9L) != 0) {
            if (viewModel != null) {
                viewModelAdded = viewModel.selected;
                viewModelIcon = viewModel.icon;
                viewModelLabel = viewModel.title;
            } else {
                viewModelLabel = null;
                viewModelIcon = null;
            }
            boolean viewModelAddedUnboxed = ViewDataBinding.safeUnbox(viewModelAdded);
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModelAddedUnboxed) {
                    // These extra bits go into the local copy only and record which branch was
                    // taken. mDirtyFlags is not changed.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            shortcutDrawable = AppCompatResources.getDrawable(this.mboundView1.getContext(),
                    viewModelAddedUnboxed ? R.drawable.avd_roo_shortcuts_remove : R.drawable.ic_add_shortcuts);
        } else {
            shortcutDrawable = null;
            viewModelIcon = null;
        }

        boolean enabledUnboxed;
        boolean notEnabled;
        float enabledValue;
        if ((dirtyFlags & 0xcL) != 0) {
            enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xcL) != 0) {
                if (enabledUnboxed) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // For example, enabled true gives 0.5f and notEnabled false, while false or null gives
            // 0.3f and notEnabled true. Without the 0xc bits the defaults below are never applied,
            // because the later block checks the same mask.
            enabledValue = enabledUnboxed ? 0.5f : 0.3f;
            notEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!enabledUnboxed));
        } else {
            enabledUnboxed = false;
            enabledValue = 0.0f;
            notEnabled = false;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback8);
            this.topAction.setOnClickListener(mCallback6);
            this.button.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, shortcutDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon);
            TextViewBindingAdapter.setText(this.textView, viewModelLabel);
        }
        // mboundView1 gets the enabled value itself, while topAction and the button get its
        // inverse.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewUtils.bindFlag(this.mboundView1, enabledUnboxed);
            this.topAction.setEnabled(notEnabled);
            ViewUtils.bindFlag(this.button, notEnabled);
            ViewUtils.bindFloats(this.textView, 0.0f, enabledValue, 0.0f);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                DeviceViewModel viewModel = mViewModel;
                ShortcutAdapter.ShortcutCallbacks item = mItem;
                // With no item set, a tap does nothing. A null viewModel is still passed on to the
                // item.
                if (item != null) {
                    item.onShortcutSelected(viewModel);
                }
                break;
            }
            case 3: {
                DeviceViewModel viewModel = mViewModel;
                ShortcutAdapter.ShortcutCallbacks item = mItem;
                if (item != null) {
                    item.onShortcutSelected(viewModel);
                }
                break;
            }
            case 1: {
                DeviceViewModel viewModel = mViewModel;
                ShortcutAdapter.ShortcutCallbacks item = mItem;
                if (item != null) {
                    item.onShortcutRemoved(viewModel);
                }
                break;
            }
        }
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
        // Ids 568, 456 and 280 are the ones the three setters report through
        // notifyPropertyChanged. Any other id returns false.
        if (568 == variableId) {
            setViewModel((DeviceViewModel) variable);
        } else if (456 == variableId) {
            setItem((ShortcutAdapter.ShortcutCallbacks) variable);
        } else if (280 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(568);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ShortcutAdapter.ShortcutCallbacks Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(456);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
