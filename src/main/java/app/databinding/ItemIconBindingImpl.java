/*
 * Binds one device list item. The item's device supplies an icon and a name through the bound
 * context, and the item's preselected and connected flags choose the card colour and which of two
 * labels is visible. Setters for the item and the context set bits 0x1 and 0x2, and invalidateAll
 * sets 0x4. executeBindings takes and clears the bits under a lock and writes only the views whose
 * inputs changed; the card and device-name views are held as fields here, the other three by the
 * superclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import app.navigation2.DeviceItem;

public class ItemIconBindingImpl extends ItemIconBinding {

    /**
     * Starts all-ones, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView deviceNameView;

    public ItemIconBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 5 views; no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card and slot 2 the device name, both kept below. Slots 4, 3 and 1 go to
        // the superclass in its parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.deviceNameView = (android.widget.TextView) bindings[2];
        this.deviceNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id. An unknown id returns false, and a wrong type for a known id
        // fails the cast.
        if (443 == variableId) {
            setItem((DeviceItem) variable);
        }
        else if (91 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DeviceItem deviceItem) {
        // Stores, marks, notifies, then requests a rebind, so the rebind sees the new item.
        this.mItem = deviceItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(443);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field is registered; the constructor passes 0 to the
        // superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are taken and cleared atomically, so a concurrent setter schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceItem deviceItem = this.mItem;
        android.content.Context context = this.mContext;

        Drawable deviceMainImage = null;
        java.lang.String deviceName;
        boolean deviceItemIsPreselected;
        int cardBackgroundColor;
        boolean deviceItemIsNotPreselected;

        // 0x7 is any input change. It reloads the icon and name, since both depend on the device
        // and the context.
        if ((dirtyFlags & 0x7L) != 0) {
            Device device = deviceItem != null ? deviceItem.getDevice() : null;
            // A null item or device yields a null name and a null image, and both are still
            // written below.
            if (device != null) {
                deviceMainImage = device.getMainImageResource(context);
                deviceName = device.getDeviceName(context);
            } else {
                deviceName = null;
            }

            // 5 is item or full refresh. A context-only change skips this block and leaves the
            // colour and label visibility untouched.
            long flag_A4 = 5L & dirtyFlags;
            if (flag_A4 != 0) {
                deviceItemIsPreselected = deviceItem != null ? deviceItem.isPreselected() : false;
                if (flag_A4 != 0) {
                    if (deviceItemIsPreselected) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // Preselected items get the light blue card and others white, resolved from
                // resources through the card view.
                cardBackgroundColor = deviceItemIsPreselected ? getColorFromResource(cardView, R.color.blue_light) : getColorFromResource(cardView, R.color.white);
                deviceItemIsNotPreselected = !deviceItemIsPreselected;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (deviceItemIsNotPreselected) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                cardBackgroundColor = 0;
                deviceItemIsNotPreselected = false;
                deviceItemIsPreselected = false;
            }
        } else {
            deviceName = null;
            cardBackgroundColor = 0;
            deviceItemIsNotPreselected = false;
            deviceItemIsPreselected = false;
        }

        // isConnected is read only when bit 0x40 was set, that is, when the item is not
        // preselected. A preselected item therefore counts as not connected.
        boolean deviceItemIsConnected = (dirtyFlags & 0x40L) != 0 && deviceItem != null ? deviceItem.isConnected() : false;
        long flag_A5 = 5L & dirtyFlags;
        // the title is shown only for a connected device that is not preselected
        boolean titleViewVisible = flag_A5 != 0 ? (deviceItemIsNotPreselected ? deviceItemIsConnected : false) : false;
        // For example, an item that is not preselected but connected shows the title, hides the
        // subtitle and gets a white card. A preselected item hides the title, shows the subtitle
        // and gets a light blue card. A null item hides both labels and gets a white card.
        if (flag_A5 != 0) {
            ViewUtils.setVisible(this.titleView, titleViewVisible);
            ViewUtils.setVisible(this.subtitleView, deviceItemIsPreselected);
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, deviceMainImage);
            TextViewBindingAdapter.setText(this.deviceNameView, deviceName);
        }
    }
}
