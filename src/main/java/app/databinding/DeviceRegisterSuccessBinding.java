/*
 * Binds the device-registration success screen. It maps the inflated views into numbered slots,
 * keeps one included progress layout as a child binding, and pushes a view state, a device and a
 * presenter into those views. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears the bits and updates only the views
 * whose inputs changed. A click on the title text reaches _internalCallbackOnClick, which asks the
 * fragment to validate the device name. The included layout is invalidated, rebound and given the
 * lifecycle owner along with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import app.navigation2.DeviceFoundListener;
import app.navigation2.WifiSetupViewModel;
import app.util.ViewUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;

public class DeviceRegisterSuccessBinding extends FragmentDeviceRegisterSuccessBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the 19 view slots of this layout: the view in slot 1 includes
     * layout_new_device_setup, and that included binding lands in slot 5 of the array mapBindings
     * returns.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"layout_new_device_setup"}, new int[]{5}, new int[]{R.layout.layout_new_device_setup});
        // Maps view ids that carry no binding expression to slot indices 6 to 18, so mapBindings
        // can place them where the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.guide_line, 7);
        sViewsWithIds.put(R.id.one, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.two, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.three, 12);
        sViewsWithIds.put(R.id.card_view, 13);
        sViewsWithIds.put(R.id.loading_animation, 14);
        sViewsWithIds.put(R.id.setup_success_animation, 15);
        sViewsWithIds.put(R.id.success_msg, 16);
        sViewsWithIds.put(R.id.device_name_msg, 17);
        sViewsWithIds.put(R.id.guide_line_1, 18);
    }

    /**
     * Bits mark which inputs changed: 0x1 the included layout, 0x2 view state, 0x4 device, 0x8
     * presenter, 0x10 fragment and 0x20 a full invalidation. The invalidateAll call in the
     * constructor replaces the all-ones start value with 0x20.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with source id 1, and attached to the title text on a full
     * rebind.
     */
    @Nullable
    public final View.OnClickListener mClickListener;

    public DeviceRegisterSuccessBinding(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // mapBindings returns one object per slot, indexed as sIncludes and sViewsWithIds
        // describe; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private DeviceRegisterSuccessBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included progress layout is field 0,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1
                , (CardView) bindings[13]
                , (AppCompatTextView) bindings[4]
                , (ImageView) bindings[2]
                , (EditText) bindings[3]
                , (AppCompatTextView) bindings[17]
                , (LayoutNewDeviceSetupBinding) bindings[5]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (Guideline) bindings[7]
                , (Guideline) bindings[18]
                , (LottieAnimationView) bindings[14]
                , (AppCompatTextView) bindings[8]
                , (LottieAnimationView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[12]
                , (Toolbar) bindings[6]
                , (AppCompatTextView) bindings[10]);
        // The tags mapBindings used to find these views are cleared once the views are mapped.
        this.titleText.setTag(null);
        this.deviceImage.setTag(null);
        this.nameInput.setTag(null);
        // Registers the included binding as a child, so its rebinds and pending state are tied to
        // this binding.
        setContainedBinding(this.progressLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // Starts with the full-invalidation bit, so the first executeBindings sets up the click
        // listener and context and binds every value.
        invalidateAll();
    }

    /**
     * Called by ClickHandler for the title-text click; sourceId is not checked because this
     * binding creates only one handler. Reading mFragment into a local once keeps the null check
     * and the call on the same object, and a null fragment makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DeviceRegisterSuccessFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.validateDeviceName();
        }
    }

    /**
     * Like the other setters, this marks the value dirty and asks for a rebind instead of touching
     * views now, so several setter calls collapse into one executeBindings pass.
     */
    @Override
    public void setDevice(@Nullable Device Device) {
        this.mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Example: after setDevice alone the snapshot is 0x4, so only the 0x24 checks pass, and
        // only the title visibility and the included layout's device are updated; after
        // invalidateAll it is 0x20 and every block runs.
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so a setter
        // running during this pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiSetupViewModel viewState = mViewState;
        Device device = mDevice;
        DeviceFoundListener presenter = mPresenter;
        Drawable viewStateSelectedDeviceInstruction1Drawable = null;
        String viewStateRemoteDeviceSsid = null;
        boolean deviceNull = false;

        // Runs when the view state changed or on a full rebind. A null view state, remote device
        // or selected device leaves the SSID or drawable null, which then clears the name field or
        // the image.
        if ((dirtyFlags & 0x22L) != 0) {
            RemoteDevice viewStateRemoteDevice = null;
            Device viewStateSelectedDevice = null;
            if (viewState != null) {
                // read viewState.remoteDevice
                viewStateRemoteDevice = viewState.remoteDevice;
                // read viewState.selectedDevice
                viewStateSelectedDevice = viewState.selectedDevice;
            }
            if (viewStateRemoteDevice != null) {
                // read viewState.remoteDevice.ssid
                viewStateRemoteDeviceSsid = viewStateRemoteDevice.ssid;
            }
            if (viewStateSelectedDevice != null) {
                // read viewState.selectedDevice.getInstruction1Drawable(getRoot().getContext())
                viewStateSelectedDeviceInstruction1Drawable = viewStateSelectedDevice.getInstruction1Drawable(getRoot().getContext());
            }
        }
        // Only whether device is null is needed here; it drives the title text visibility below.
        if ((dirtyFlags & 0x24L) != 0) {
            // read device == null
            deviceNull = (device) == (null);
        }
        // The listener and context are set only on a full rebind, since neither depends on a bound
        // value.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText.setOnClickListener(mClickListener);
            this.progressLayout.setContext(getRoot().getContext());
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Passes true while no device is bound, and false once one is set.
            ViewUtils.setVisible(this.titleText, deviceNull);
            this.progressLayout.setDevice(device);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.deviceImage, viewStateSelectedDeviceInstruction1Drawable);
            // The name field is prefilled with the remote device's SSID.
            TextViewBindingAdapter.setText(this.nameInput, viewStateRemoteDeviceSsid);
        }
        // The presenter is handed to the included layout as its item view model.
        if ((dirtyFlags & 0x28L) != 0) {
            this.progressLayout.setItemViewModel(presenter);
        }
        // Runs the included layout's pending bindings in the same pass, after its inputs were set
        // above.
        executeBindingsOn(progressLayout);
    }

    @Override
    public void setPresenter(@Nullable DeviceFoundListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable DeviceRegisterSuccessFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable WifiSetupViewModel ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(559);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts both this binding's bits and the included layout's, so a caller
        // waiting on this binding also waits for the child.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, collapsing any partial bits into the full-rebind bit; the
        // included layout is invalidated too.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included progress layout; any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeProgressLayout((LayoutNewDeviceSetupBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeProgressLayout(LayoutNewDeviceSetupBinding ProgressLayout, int fieldId) {
        // Only property id 0 of the included binding is recorded, as bit 0x1; returning true tells
        // the framework to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so its observations follow the same
        // lifecycle.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a binding property id to its typed setter: 559 view state, 114 device, 119
        // presenter, 140 fragment. An unknown id returns false so the caller knows the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (559 == variableId) {
            setViewState((WifiSetupViewModel) variable);
        } else if (114 == variableId) {
            setDevice((Device) variable);
        } else if (119 == variableId) {
            setPresenter((DeviceFoundListener) variable);
        } else if (140 == variableId) {
            setFragment((DeviceRegisterSuccessFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}
