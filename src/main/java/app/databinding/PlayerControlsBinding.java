/*
 * Binds a player control row (a container with a text view and an icon) to a listener and three
 * values: count, label and selected. Setters OR a bit into mDirtyFlags and request a rebind;
 * executeBindings redraws the label and the play or pause icon only when their bits are set. Taps
 * on the container and on the icon both reach _internalCallbackOnClick, which reads the current
 * listener, selected flag and count at tap time, so the count is used by clicks although it is
 * never drawn. When selected is true a tap calls onHangUp; otherwise it calls onSpeedChanged with
 * the count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandlers;
import app.livestream.PlayerControlListener;
import com.jalbebex.care.R;

public class PlayerControlsBinding extends ItemStatusBinding implements ClickHandlers.ClickCallback {
    @NonNull
    public final android.widget.LinearLayout container;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;

    public PlayerControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given no id map and returns a 3-slot array: the container, the text view
        // and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[ 1 ]
                , (android.widget.ImageView) bindings[ 2 ]
        );
        this.container = (android.widget.LinearLayout) bindings[ 0 ];
        this.container.setTag(null);
        this.textView.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are the case keys in _internalCallbackOnClick. The icon uses id 2 and the container
        // uses id 1.
        mCallback21 = new ClickHandlers(this, 2);
        mCallback20 = new ClickHandlers(this, 1);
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
            // 0x10 is the full-invalidate bit. It is in both the 0x14 and 0x18 masks, so the first
            // pass attaches the listeners, sets the label and picks the icon.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 72, 480, 435 and 337 are the only accepted ids; any other id returns false.
        if (72 == variableId) {
            setViewModel((PlayerControlListener) variable);
        } else if (480 == variableId) {
            setCount((Integer) variable);
        } else if (435 == variableId) {
            setLabel((String) variable);
        } else if (337 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerControlListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Neither this 0x1 nor setCount's 0x2 is tested in executeBindings, because the
            // listener and the count are read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(337);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.Boolean selected = mSelected;
        android.graphics.drawable.Drawable iconResId = null;
        // 0x18 means selected changed or full invalidate. safeUnbox makes a null selected false,
        // so the play icon shows until selected is true.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean selectedValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectedValue) {
                    // 0x40 and 0x20 record the branch taken, as in the mapping below; no later
                    // test reads them.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (selectedValue) {
                // Example: setSelected(true) sets 0x8 and the next pass shows ic_np_pause;
                // setSelected(false) or a null value shows ic_np_play.
                iconResId = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_np_pause);
            } else {
                iconResId = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_np_play);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback20);
            this.icon.setOnClickListener(mCallback21);
        }
        // 0x14 means label changed or full invalidate. setCount alone sets 0x2, which matches no
        // mask here, so it leaves every view unchanged.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconResId);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg) {
        switch (callbackId) {
            case 1: {
                app.livestream.PlayerControlListener viewModel = mViewModel;
                java.lang.Boolean selected = mSelected;
                java.lang.Integer count = mCount;
                // Example: with selected true the tap calls onHangUp; with selected false or null
                // and a count of 2 it calls onSpeedChanged(2). A missing listener makes the tap do
                // nothing.
                if (androidx.databinding.ViewDataBinding.safeUnbox(selected)) {
                    if (viewModel != null) {
                        viewModel.onHangUp();
                    }
                } else if (viewModel != null) {
                    viewModel.onSpeedChanged(count);
                }
                break;
            }
            case 2: {
                app.livestream.PlayerControlListener viewModel = mViewModel;
                java.lang.Boolean selected = mSelected;
                java.lang.Integer count = mCount;
                // This is the same decision as case 1, so tapping the icon and tapping the
                // container act alike.
                if (androidx.databinding.ViewDataBinding.safeUnbox(selected)) {
                    if (viewModel != null) {
                        viewModel.onHangUp();
                    }
                } else if (viewModel != null) {
                    viewModel.onSpeedChanged(count);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): count
        flag 2 (0x4L): label
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(selected) is false, ic_np_play
        flag 6 (0x40L): safeUnbox(selected) is true, ic_np_pause
    flag mapping end*/
}
