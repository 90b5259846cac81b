/*
 * Binds one tip card from a WeekInfo item: it shows an icon, a title and a description, and opens
 * the item's link in WebViewActivity when the card is tapped. setItem stores the item, sets bit
 * 0x1 and requests a rebind. executeBindings then refreshes the icon and both texts, while the 0x2
 * bit from invalidateAll installs the click listener. The click handler reads mItem at tap time,
 * not the value from the last bind.
 */
package app.databinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListener;
import app.faq.WeekInfo;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;

public class PrenatalTipBinding extends ItemCardBinding implements OnClickListener.Listener {

    @Nullable
    public final View.OnClickListener mCallback10;

    /**
     * Bits: 0x1 item, 0x2 full rebind. The field starts with all bits set until invalidateAll
     * assigns 0x2.
     */
    public long mDirtyFlags = -1L;

    public PrenatalTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both the include and id tables are null, so all five slots come from tagged views in the
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private PrenatalTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
        );
        this.rootCard.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WeekInfo item = mItem;
        // The root view's context starts the activity, so the card needs no separate Context
        // variable.
        Context context = getRoot().getContext();
        Dialog dialog = PrenatalUtils.progressDialog;
        // Opens the tip's link in the in-app web view
        Intent intent = new Intent(context, WebViewActivity.class);
        // WebViewActivity receives the link under the key URL and the title under custom_title.
        intent.putExtra("URL", item.link);
        intent.putExtra("custom_title", item.title);
        context.startActivity(intent);
    }

    @Override
    public void setItem(@Nullable WeekInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeekInfo item = mItem;
        int drawableRes = 0;
        Drawable drawableIcon = null;
        String title = null;
        String description = null;

        // The mask 0x3 is item or full rebind. With a null item, title and description stay null
        // and the resource stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                title = item.title;
                description = item.description;
                // The week field is used as a drawable resource id.
                drawableRes = item.week;
            }
            // A resource of 0 gives a null drawable, which clears the icon instead of requesting
            // resource 0.
            drawableIcon = drawableRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), drawableRes) : null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only under 0x2, so setItem alone does not reinstall the listener.
            this.rootCard.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, drawableIcon);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, description);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 meets both the listener mask and the 0x3 content mask.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (33 == variableId) {
            setItem((WeekInfo) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
