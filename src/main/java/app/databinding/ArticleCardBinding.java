/*
 * Binds one CompatibilityItem onto a card. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies the item's logo, name, footer and button text,
 * plus its title parsed as HTML, into five views. One long of dirty bits is shared between the
 * setters and executeBindings and is guarded by synchronized(this); 0x2 means a full rebind. The
 * constructor maps six views from the root, clears their tags and calls invalidateAll, so the
 * first pass writes every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.navigation2.CompatibilityItem;

public class ArticleCardBinding extends LayoutMonitorAppCompatibilityItemBinding  {

    /**
     * Starts at -1 so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ArticleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are collected from root; the indexes match the casts in the private
        // constructor, with index 0 the root CardView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ArticleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[1]);
        // Tags are cleared once the views are mapped; setRootTag then ties the root view to this
        // binding.
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a full first bind; without it no view would be written until setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped, but 0x2 is inside the 0x3
                // mask that executeBindings tests, so every view is still rebound.
                mDirtyFlags = 0x2L;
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
        // Only variable id 397 is accepted; any other id returns false, and a value of the wrong
        // type for 397 throws ClassCastException from the cast.
        if (397 == variableId) {
            setItem((CompatibilityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CompatibilityItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2 full-rebind bit; executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter that runs meanwhile marks a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        CompatibilityItem item = mItem;
        String itemFooter = null;
        Drawable itemAppLogo = null;
        String itemAppName = null;
        String itemButtonText = null;
        String itemTitle = null;
        Spanned titleHtml = null;

        // A null item leaves every local null, so all views are cleared rather than keeping stale
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemAppLogo = item.appLogo;
                itemAppName = item.appName;
                itemFooter = item.footer;
                itemButtonText = item.buttonText;
                itemTitle = item.title;
            }
            // The title is parsed as HTML, so "<b>New</b>" shows a bold "New"; a null title skips
            // parsing and clears the text.
            titleHtml = itemTitle != null ? Html.fromHtml(itemTitle) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The button goes through the TextView adapter, since Button is a TextView.
            TextViewBindingAdapter.setText(this.actionButton, itemButtonText);
            ImageViewBindingAdapter.setImageDrawable(this.icon, itemAppLogo);
            TextViewBindingAdapter.setText(this.subtitleText, itemFooter);
            TextViewBindingAdapter.setText(this.footerText, itemAppName);
            TextViewBindingAdapter.setText(this.titleText, titleHtml);
        }
    }
}
