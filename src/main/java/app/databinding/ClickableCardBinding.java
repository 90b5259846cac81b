/*
 * Binds a card list item to a PrenatalToolItem and a click callback, showing the item's titleRes
 * in the image as a drawable resource and its title text in the caption. Setters record a dirty
 * bit (0x1 item, 0x2 callback, 0x4 full refresh), notify listeners and request a rebind, and
 * executeBindings consumes those bits. The card's click listener is attached once, on the full
 * refresh, and taps go through _internalCallbackOnClick. That method reads the current item and
 * callback at tap time, so replacing either one later needs no new listener.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import prenatal.tracker.OnImageClickListener;
import prenatal.tracker.PrenatalToolItem;

public class ClickableCardBinding extends PrenatalToolsListItemBinding implements callback.OnClickListener.Listener {

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * A single listener instance is created in the constructor with this binding as its listener
     * and source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback33;

    // Passes the bound item to the click listener when the card is tapped
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        OnImageClickListener itemState = this.itemState;
        PrenatalToolItem itemData = this.itemData;

        boolean itemStateJavaLangObjectNull = false;

        // With no callback set, the tap is dropped; when a callback exists, a null item is still
        // passed to it.
        itemStateJavaLangObjectNull = (itemState) != (null);
        if (itemStateJavaLangObjectNull) {
            itemState.accept(itemData);
        }
    }

    public ClickableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the card, 1 the image and 2 the caption, matching the casts
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ClickableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.card.setTag(null);
        this.image.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // Created before invalidateAll schedules the first pass, because that pass attaches it to
        // the card.
        mCallback33 = new callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The bits are snapshotted and cleared under the lock, so a setter that runs during
        // binding leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned itemDataTitle = null;
        PrenatalToolItem itemData = this.itemData;
        int itemDataTitleRes = 0;
        // Mask 0x5 is item (0x1) or full refresh (0x4); with a null item, the image gets resource
        // id 0 and the caption gets null text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemData != null) {
                    itemDataTitle = itemData.title;
                    itemDataTitleRes = itemData.titleRes;
                }
        }
        // Only the full-refresh bit attaches the listener; a callback change (0x2) on its own
        // updates no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.image.setImageResource(itemDataTitleRes);
            TextViewBindingAdapter.setText(this.caption, itemDataTitle);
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
        if (486 == variableId) {
            setItemData((PrenatalToolItem) variable);
        }
        else if (487 == variableId) {
            setItemState((OnImageClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable PrenatalToolItem ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(486);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable OnImageClickListener ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(487);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
