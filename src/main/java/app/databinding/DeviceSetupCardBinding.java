/*
 * Binds a device card: it shows the device's image and a continue-setup line, shows or hides the
 * card by whether a device is set, and reports clicks to a DeviceFoundListener. Setters store a
 * field, set one dirty bit and request a rebind. executeBindings reads device and context to fill
 * the views, while itemViewModel and selectedDevice are read only when a click arrives. Two
 * ClickHandler objects with source ids 1 and 2 route card and status-text clicks back into
 * _internalCallbackOnClick.
 */
package app.databinding;

import callback.ClickHandler;
import com.jalbebex.care.R;
import app.navigation2.DeviceFoundListener;
import app.util.ViewUtils;

public class DeviceSetupCardBinding extends LayoutNewDeviceSetupBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every view the layout binds is found through its tag, so no id table is needed.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = null;
    }

    @androidx.annotation.NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

    @androidx.annotation.Nullable

    public final android.view.View.OnClickListener cardClickListener;

    @androidx.annotation.Nullable

    public final android.view.View.OnClickListener actionClickListener;

    /**
     * Bits: 0x1 device, 0x2 itemViewModel, 0x4 selectedDevice, 0x8 context, 0x10 full refresh; -1
     * holds all of them until invalidateAll sets 0x10.
     */
    public long mDirtyFlags = -1L;

    public DeviceSetupCardBinding(@androidx.annotation.Nullable

                                          androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
                                          android.view.View root) {

        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeviceSetupCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {

        // The count 0 registers no observable fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);

        this.card.setTag(null);

        this.imageView.setTag(null);

        this.nameText.setTag(null);

        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.cardLayout.setTag(null);

        this.statusText.setTag(null);

        setRootTag(root);

        // Source id 1 belongs to the card and 2 to the status text; these ids must match the cases
        // in _internalCallbackOnClick.
        this.cardClickListener = new ClickHandler(this, 1);

        this.actionClickListener = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x10 is in every mask executeBindings tests (0x19, 0x10, 0x11), so a full refresh
            // also attaches the click listeners.
            mDirtyFlags = 0x10L;
        }

        requestRebind();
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

    public boolean setVariable(int variableId, @androidx.annotation.Nullable

    java.lang.Object variable) {

        boolean variableSet = true;

        if (114 == variableId) {

            setDevice((com.jalbebex.sdk.model.device.Device) variable);
        } else if (119 == variableId) {

            setItemViewModel((DeviceFoundListener) variable);
        } else if (410 == variableId) {

            // selectedDevice has no setter of its own. It is read only by the status-text click,
            // so its bit 0x4 is in no mask and causes no view update.
            this.selectedDevice = (com.jalbebex.sdk.model.device.Device) variable;

            synchronized (this) {

                mDirtyFlags |= 0x4L;
            }

            notifyPropertyChanged(410);

            super.requestRebind();
        } else if (91 == variableId) {

            setContext((android.content.Context) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override

    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {

        // None of the variables is observable, so no field change can require a rebind.
        return false;
    }

    @Override

    public void setDevice(@androidx.annotation.Nullable

                                  com.jalbebex.sdk.model.device.Device Device) {

        this.device = Device;

        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(114);

        super.requestRebind();
    }

    @Override

    public void setItemViewModel(@androidx.annotation.Nullable

                                         DeviceFoundListener ItemViewModel) {

        // itemViewModel is never drawn; its bit 0x2 is in no executeBindings mask, and clicks read
        // the field at the moment they happen.
        this.itemViewModel = ItemViewModel;

        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(119);

        super.requestRebind();
    }

    @Override

    public void setContext(@androidx.annotation.Nullable

                                   android.content.Context Context) {

        // Context feeds the device name and image lookup, so bit 0x8 is part of mask 0x19 and a
        // new context redraws the image and text.
        this.context = Context;

        synchronized (this) {

            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(91);

        super.requestRebind();
    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        com.jalbebex.sdk.model.device.Device device = this.device;

        android.content.Context context = this.context;

        android.graphics.drawable.Drawable deviceImage = null;

        java.lang.String deviceName = null;

        boolean deviceNotNull = false;

        android.text.Spanned continueSetupText = null;

        if ((dirtyFlags & 0x19L) != 0) {

            // The visibility flag is computed only when bit 0x1 or 0x10 is set. Example: after
            // only setContext the flags are 0x8, so this stays false, but mask 0x11 also fails
            // below and the card's visibility is left as it was.
            deviceNotNull = ((dirtyFlags & 0x11L) != 0) && (device != null);

            if (device != null) {

                deviceName = device.getDeviceName(context);

                deviceImage = device.getMainImageResource(context);
            }

            // Built even when device is null; the name argument is then null, and the image below
            // is set to null. Html.fromHtml parses the resource string, so any markup in it styles
            // the text.
            continueSetupText = android.text.Html.fromHtml(nameText.getResources().getString(R.string.continue_setup_device, deviceName));
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh, since they never change after
            // construction.
            this.card.setOnClickListener(cardClickListener);

            this.statusText.setOnClickListener(actionClickListener);
        }

        if ((0x11L & dirtyFlags) != 0) {

            ViewUtils.setViewVisible(this.cardLayout, deviceNotNull);
        }

        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, deviceImage);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, continueSetupText);
        }
    }

    @Override

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackSelf) {

        DeviceFoundListener itemViewModel;

        com.jalbebex.sdk.model.device.Device device;

        com.jalbebex.sdk.model.device.Device selectedDevice;

        boolean itemViewModelNotNull = false;

        switch (sourceId) {
            case 2: {

                selectedDevice = this.selectedDevice;

                itemViewModel = this.itemViewModel;

                itemViewModelNotNull = (itemViewModel != null);

                if (itemViewModelNotNull) {

                    // The status-text click hands over selectedDevice, which may differ from the
                    // device the card shows and may be null; with no itemViewModel the click does
                    // nothing.
                    itemViewModel.onDeviceFound(selectedDevice);
                }

                break;
            }
            case 1: {

                device = this.device;

                itemViewModel = this.itemViewModel;

                itemViewModelNotNull = (itemViewModel != null);

                if (itemViewModelNotNull) {

                    // The card click hands over the device the card currently shows.
                    itemViewModel.onDeviceFound(device);
                }

                break;
            }
        }
    }
}
