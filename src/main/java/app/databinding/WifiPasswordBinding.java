/*
 * Drives a Wi-Fi password dialog: it shows the device SSID as subtitle, keeps the password field
 * and the view model's password in sync both ways, and routes two taps to the hosting fragment.
 * Setters store the fragment, device or view model, set a dirty bit and request a rebind;
 * executeBindings then updates only the views whose inputs changed. Typing in nameInput flows back
 * through the inverse listener into viewModel.setPassword, while the confirm tap checks the
 * password held by fragment.viewModel rather than this binding's view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;

public class WifiPasswordBinding extends DialogWifiPasswordLayoutBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These views are looked up by id only and occupy slots 5 to 7 of the 8-slot array; slots
        // 0 to 4 hold the root and the four views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.enter_password, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.password_layout, 7);
    }

    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 fragment, 0x2 device, 0x4 view model, 0x8 full invalidate; the constructor
     * replaces the initial all-ones value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public WifiPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private WifiPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in its own parameter order, so the indexes passed
        // are not sequential; reordering them would cast the wrong view.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.view.View) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        final androidx.constraintlayout.widget.ConstraintLayout _root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.titleText.setTag(null);
        _root.setTag(null);
        this.nameInput.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 become the sourceId in _internalCallbackOnClick: 1 for actionText, 2 for
        // titleText.
        mCallback2 = new callback.ClickHandler(this, 1);
        mCallback3 = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than 143, 528 or 559, leaving the value unset.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (143 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment) variable);
        }
        else if (528 == variableId) {
            setDevice((com.jalbebex.sdk.discover.RemoteDevice) variable);
        }
        else if (559 == variableId) {
            setViewModel((app.navigation2.WifiSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // The fragment bit drives no view update in executeBindings; the fragment is only read
            // when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.jalbebex.sdk.discover.RemoteDevice device) {
        this.device = device;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(528);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.navigation2.WifiSetupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(559);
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
        java.lang.String deviceSsid = null;
        com.jalbebex.sdk.discover.RemoteDevice device = this.device;
        app.navigation2.WifiSetupViewModel viewModel = this.viewModel;
        java.lang.String viewModelPassword = null;

        // 0xf is any bit; 0xa means device or full invalidate, 0xc view model or full invalidate.
        // For example, setDevice alone leaves 0x2, so only the SSID is read and only subtitleText
        // is rewritten, while the password field keeps what was typed.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                    if (device != null) {
                        // read device.ssid
                        deviceSsid = device.ssid;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
            }
        }
        // Listeners and the text watcher are installed only on the full-invalidate pass, so they
        // are attached once after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(mCallback3);
            // Passing the inverse listener makes each text change in nameInput call
            // mInverseBindingListener.onChange, which writes the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, mInverseBindingListener);
            this.actionText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The data binding setText adapter skips the write when the text already matches, so
            // echoing the typed password back does not reset the field; a null view model leaves
            // viewModelPassword null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelPassword);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no device bound, deviceSsid stays null and the subtitle gets no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, deviceSsid);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // device
        com.jalbebex.sdk.discover.RemoteDevice device = this.device;
        // fragment
        com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment fragment = this.fragment;

        // 1 is the confirm tap on actionText, 2 the tap on titleText that only closes the dialogs.
        switch(sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // an empty password only shows a hint, otherwise the device gets connected
                    if (TextUtils.isEmpty(fragment.viewModel.getPassword())) {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.enter_wifi_password, -1);
                    } else {
                        // Dialogs are closed before connecting, and the device passed is the one
                        // captured at the start of this tap.
                        fragment.dismissDialogs();
                        fragment.connectDevice(device);
                    }
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.dismissDialogs();
                }
                break;
            }
        }
    }
    /**
     * Runs on each text change in nameInput: the current text is read and stored through
     * setPassword; with no view model bound, the typed text stays only in the view.
     */
    public androidx.databinding.InverseBindingListener mInverseBindingListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            app.navigation2.WifiSetupViewModel viewModel = WifiPasswordBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
