/*
 * Binds a device-category card, made of a CardView and a name text view, to a DeviceCategory, a
 * hosting Activity and a selected flag. Setters set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then sets the name's text and background from the
 * category and its gravity from the flag. A card click arrives through ClickHandler and asks the
 * current category to handle it with the current activity.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.jalbebex.sdk.model.device.DeviceCategory;

public class DeviceCategoryBindingImpl extends DeviceCategoryBinding implements ClickHandler.ClickCallback {
    @NonNull
    public final AppCompatTextView nameView;
    /**
     * Created with id 1 and this as callback, so card clicks end up in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener cardClickListener;
    /**
     * Bits: 0x1 category, 0x2 activity, 0x4 selected, 0x8 full rebind; invalidateAll in the
     * constructor replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    public DeviceCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, card at 0 and name view at 1; no id map is needed because no view is looked
        // up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DeviceCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (androidx.cardview.widget.CardView) bindings[0]);
        this.cardView.setTag(null);
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        this.cardClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, android.view.View arg1) {
        // The activity is read at click time and may be null, in which case it is passed as null;
        // a null category makes the click a no-op.
        android.app.Activity activity = mActivity;
        com.jalbebex.sdk.model.device.DeviceCategory deviceCategory = mDeviceCategory;
        final boolean deviceCategoryJavaLangObjectNull = (deviceCategory) != (null);
        if (deviceCategoryJavaLangObjectNull) {
            deviceCategory.onDeviceCategoryClick(activity);
        }
    }

    @Override
    public void setActivity(@Nullable Activity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 matches none of the masks in executeBindings, because the activity only
            // matters when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable deviceCategoryGetSetupDeviceImage = null;
        java.lang.Boolean selected = mSelected;
        java.lang.String deviceCategoryGetSetupDeviceName = null;
        com.jalbebex.sdk.model.device.DeviceCategory deviceCategory = mDeviceCategory;
        int selectedGravity = 0;

        // Mask 0x9 is "category changed or full rebind"; both lookups need a Context, taken from
        // the root view, and a null category leaves both values null, so the old text and
        // background are replaced with null rather than kept.
        if ((dirtyFlags & 0x9L) != 0 && deviceCategory != null) {

            deviceCategoryGetSetupDeviceImage = deviceCategory.getSetupDeviceImage(getRoot().getContext());
            deviceCategoryGetSetupDeviceName = deviceCategory.getSetupDeviceName(getRoot().getContext());
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null Selected unboxes to false, which selects the second gravity value.
            boolean selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xcL) != 0) {
                if (selectedSafeUnbox) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // start | center_vertical when selected, end | center_vertical otherwise
            selectedGravity = selectedSafeUnbox ? 8388627 : 8388629;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.nameView.setGravity(selectedGravity);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, deviceCategoryGetSetupDeviceName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameView, deviceCategoryGetSetupDeviceImage);
        }
        // The click listener is attached only on a full rebind, because it is the same object for
        // the life of the binding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(cardClickListener);
        }
    }

    @Override
    public void setDeviceCategory(@Nullable DeviceCategory DeviceCategory) {
        this.mDeviceCategory = DeviceCategory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(376);
        super.requestRebind();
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
            // 0x8 is included in every mask tested by executeBindings, so this one bit refreshes
            // text, background, gravity and listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids mirror the setters' notifyPropertyChanged values; any other id returns false and
        // leaves state untouched.
        boolean variableSet = true;
        if (116 == variableId) {
            setDeviceCategory((com.jalbebex.sdk.model.device.DeviceCategory) variable);
        } else if (6 == variableId) {
            setActivity((android.app.Activity) variable);
        } else if (376 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
