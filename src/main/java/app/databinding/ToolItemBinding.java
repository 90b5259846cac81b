/*
 * Binds one tools card from a ToolsDataItem. Its caption goes to titleText and controls that
 * view's visibility, its image URL and drawable go to the icon through
 * BindingAdapters.bindImageResource, and its Spanned title goes to valueText. Setting the item
 * marks bit 0x1 and requests a rebind, and executeBindings reads and clears the mask under the
 * instance lock before touching any view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.sdk.smartLiving.thermometer.ToolsDataItem;

import app.util.BindingAdapters;
import app.util.ViewUtils;

public class ToolItemBinding extends ThermometerItemBinding {
    /**
     * Bits: 0x1 toolsItem, 0x2 full rebind. executeBindings reacts to either one, so 0x3 is its
     * only mask.
     */
    public long mDirtyFlags = -1L;

    public ToolItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root card, 1 the icon, and 2 and 3 text views. None are mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ToolItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.iconView.setTag(null);

        CardView mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        // Replaces the initial all-ones mask with the full-rebind bit, so the first pass binds
        // everything.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 397 belongs to this layout; any other id returns false.
        if (397 == variableId) {
            setToolsItem((ToolsDataItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolsItem(@Nullable ToolsDataItem toolsItem) {
        this.toolsItem = toolsItem;
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ToolsDataItem toolsItem = this.toolsItem;

        java.lang.String url = null;
        boolean captionNull = false;
        java.lang.String toolsCaption = null;
        Drawable image = null;
        Spanned toolsTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every value stays null. Both text views then receive null, the
            // caption flag is false, and a null URL and drawable reach bindImageResource.
            if (toolsItem != null) {
                // read toolsItem.imageUrl
                url = toolsItem.getImageUrl();
                // read toolsItem.image
                image = toolsItem.getImage();
                // read toolsItem.itemCaption
                toolsCaption = toolsItem.getItemCaption();
                // read toolsItem.itemTitle
                toolsTitle = toolsItem.getItemTitle();
            }
            // read toolsItem.itemCaption != null
            captionNull = toolsCaption != null;
        }
        // Example: an item with caption C and title T shows C in titleText with the visibility
        // flag true, and T in valueText. A null caption passes false for titleText.
        if ((dirtyFlags & 0x3L) != 0) {
            // text view set text
            TextViewBindingAdapter.setText(this.titleText, toolsCaption);
            // set widget visibility
            ViewUtils.setVisible(this.titleText, captionNull);

            BindingAdapters.bindImageResource(this.iconView, url, image);

            // text view set text
            TextViewBindingAdapter.setText(this.valueText, toolsTitle);
        }
    }
}
