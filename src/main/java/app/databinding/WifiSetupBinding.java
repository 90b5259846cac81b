/*
 * Wires the two clickable texts of a network-name dialog to a DeviceDiscoverSuccessFragment. The
 * constructor maps eleven views, eight of them located through sViewsWithIds. It builds two click
 * listeners with ids 1 and 2 and requests a full rebind, and that first executeBindings attaches
 * the listeners. setFragment only stores the fragment, because the click callback reads mFragment
 * when a click arrives. Id 2 dismisses the fragment's dialogs. Id 1 dismisses them, then passes
 * the entered password and network name to the fragment's view model and calls connectDevice.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandlers;

import com.google.android.material.textfield.TextInputEditText;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.care.R;

public class WifiSetupBinding extends DialogWifiSsidLayoutBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener nextClickListener;

    /**
     * Tells mapBindings which layout id belongs in which slot, 3 to 10, of the eleven-slot
     * bindings array. Slots 0 to 2 are not in this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 0x1 fragment, 0x2 rebind all
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_password, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.ssid_layout, 5);
        sViewsWithIds.put(R.id.ssid, 6);
        sViewsWithIds.put(R.id.security_type_tv, 7);
        sViewsWithIds.put(R.id.wifi_security_type, 8);
        sViewsWithIds.put(R.id.password_layout, 9);
        sViewsWithIds.put(R.id.password, 10);
    }

    public WifiSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, and the private constructor reads all of indices 0 through 10; index 0 is
        // the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private WifiSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
        );
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the values that the switch in _internalCallbackOnClick branches on.
        backClickListener = new ClickHandlers(this, 1);
        nextClickListener = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is not a DeviceDiscoverSuccessFragment fails the cast. Null is accepted and
        // replaces the stored fragment.
        if (143 == variableId) {
            setFragment((DeviceDiscoverSuccessFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable DeviceDiscoverSuccessFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after only setFragment, the flags are 0x1 and 0x1 & 0x2 is zero, so no listener
        // is set again. After invalidateAll, the flags are 0x2 and both listeners are attached: id
        // 2 on titleText and id 1 on footerText.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(this.nextClickListener);
            this.footerText.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // With a null fragment, neither case does anything.
        DeviceDiscoverSuccessFragment fragment = this.mFragment;
        boolean fragment1 = false;
        switch (sourceId) {
            // Id 2 only dismisses the fragment's dialogs.
            case 2: {

                fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.dismissDialogs();
                }
                break;
            }
            case 1: {

                fragment1 = (fragment) != (null);
                if (fragment1) {
                    // ssidBinding is read only after dismissDialogs returns. If it is null,
                    // nothing is copied and connectDevice is not called.
                    fragment.dismissDialogs();

                    // The text is read through the fragment's ssidBinding field, not through this
                    // binding's own fields.
                    DialogWifiSsidLayoutBinding binding3 = ((DeviceDiscoverSuccessFragment) fragment).ssidBinding;

                    fragment1 = (binding3) != (null);
                    // The password and network name are copied from the form before connectDevice runs.
                    // selectedDevice is assigned to the view model first, because the call reads
                    // it back from there.
                    if (fragment1) {
                        ((DeviceDiscoverSuccessFragment) fragment).viewModel.setPassword(binding3.passwordInput.getText().toString());
                        ((DeviceDiscoverSuccessFragment) fragment).viewModel.setSsid(binding3.emailInput.getText().toString());
                        ((DeviceDiscoverSuccessFragment) fragment).viewModel.remoteDevice = ((DeviceDiscoverSuccessFragment) fragment).selectedDevice;
                        ((DeviceDiscoverSuccessFragment) fragment).connectDevice(((DeviceDiscoverSuccessFragment) fragment).viewModel.remoteDevice);
                    }
                }
                break;
            }
        }
    }
}
