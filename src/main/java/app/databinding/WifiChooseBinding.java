/*
 * Binds the Wi-Fi selection step of device setup. Setters and three observed LiveData values (the
 * view model's ssid, the enabled state and the connecting state) raise dirty bits, and
 * executeBindings recomputes only the views whose masks meet those bits. The connecting state
 * switches between the top card, back button and message on one side and an animation on the
 * other, and the enabled state shows the bottom card. Password text moves both ways between the
 * view model and the input. Three click listeners route through _internalCallbackOnClick by source
 * id to validate and advance, restart Wi-Fi discovery, or open the ssid string as a URI.
 */
package app.databinding;

import android.content.IntentFilter;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.ui.adapter.RemoteDeviceAdapter;
import app.util.ViewUtils;
import callback.ClickHandler;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.setup.WifiChooseFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.WiFiDiscovery;
import com.jalbebex.sdk.model.device.Device;
import app.tls.KeyStoreCrypto;
import logging.AppLogger;
import app.devicesettings.ObserverDispatcher;
import android.net.Uri;
import app.navigation2.SwitchRunnable;
import app.navigation2.WifiSetupViewModel;

import java.util.ArrayList;

public class WifiChooseBinding extends WifiChooseFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * Views with ids but no binding expressions go into slots 11 to 19; slots 1 to 10 hold the
     * bound views and slot 0 the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.one, 11);
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.two, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.three, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.enter_password, 17);
        sViewsWithIds.put(R.id.wifi_password, 18);
        sViewsWithIds.put(R.id.guide_line, 19);
    }
    /**
     * Footer click, source id 2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Back button click, source id 3.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Hint text click, source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Copies the input's current text into the view model's password on each text change; when no
     * view model is bound, the edit is dropped.
     */
    public androidx.databinding.InverseBindingListener passwordInputtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of wifiViewModel.getPassword() is wifiViewModel.setPassword(String)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ssidInput);
            WifiSetupViewModel viewModel = mWifiViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits: 0x1 the Wi-Fi view model's ssid LiveData, 0x2 enabled, 0x4 connecting, 0x8 ssid
     * string, 0x10 adapter, 0x20 Wi-Fi view model, 0x40 fragment, 0x80 full rebind; 0x100 and
     * 0x200 are raised only inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public WifiChooseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private WifiChooseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.topCard.setTag(null);
        this.emptyAnimation.setTag(null);
        this.backButton.setTag(null);
        this.footerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ssidInput.setTag(null);
        this.deviceList.setTag(null);
        this.bottomCard.setTag(null);
        this.messageText.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each handler's id selects the matching case in _internalCallbackOnClick.
        mCallback5 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each block in executeBindings that writes to a view tests a mask containing
                // 0x80, so this bit alone refreshes everything.
                mDirtyFlags = 0x80L;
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
        if (236 == variableId) {
            setSsid((java.lang.String) variable);
        }
        else if (530 == variableId) {
            setViewModel((RemoteDeviceAdapter) variable);
        }
        else if (559 == variableId) {
            setWifiViewModel((WifiSetupViewModel) variable);
        }
        else if (696 == variableId) {
            setFragment((WifiChooseFragment) variable);
        }
        else if (364 == variableId) {
            setEnabled((LiveData<java.lang.Boolean>) variable);
        }
        else if (366 == variableId) {
            setConnecting((LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSsid(@Nullable java.lang.String Ssid) {
        this.mSsid = Ssid;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RemoteDeviceAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(530);
        super.requestRebind();
    }
    @Override
    public void setWifiViewModel(@Nullable WifiSetupViewModel WifiViewModel) {
        this.mWifiViewModel = WifiViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(559);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable WifiChooseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(696);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable LiveData<java.lang.Boolean> IsEnabled) {
        // Observation slot 1 is re-pointed to the new LiveData before it is stored, so later value
        // changes arrive through onFieldChange as local id 1 and raise 0x2.
        updateLiveDataRegistration(1, IsEnabled);
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }
    @Override
    public void setConnecting(@Nullable LiveData<java.lang.Boolean> IsConnecting) {
        // The same pattern applies on slot 2, and its changes raise 0x4.
        updateLiveDataRegistration(2, IsConnecting);
        this.mIsConnecting = IsConnecting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots: 0 is the view model's ssid LiveData, registered
        // during binding, 1 is enabled and 2 is connecting; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeWifiViewModelSsid((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIsConnecting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> IsEnabled, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsConnecting(androidx.lifecycle.LiveData<java.lang.Boolean> IsConnecting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWifiViewModelSsid(androidx.lifecycle.LiveData<java.lang.String> WifiViewModelSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once after the flags are cleared; locals fall back to null or false when
        // their mask misses, so the write blocks use only values computed in this pass.
        java.lang.String ssid = mSsid;
        RemoteDeviceAdapter viewModel = mViewModel;
        WifiSetupViewModel wifiViewModel = mWifiViewModel;
        LiveData<java.lang.Boolean> isEnabled = mIsEnabled;
        LiveData<java.lang.Boolean> isConnecting = mIsConnecting;
        java.lang.String viewModelGetPassword;
        Spanned bandMessageText;
        java.lang.String wifiViewModelSsidValue;

        // 0xa1 is a full rebind, a new Wi-Fi view model, or a change in its ssid LiveData; the
        // inner 0xa0 test skips the password and message work when only the ssid value moved.
        if ((dirtyFlags & 0xa1L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                Device wifiViewModelSelectedDevice;
                if (wifiViewModel != null) {
                    viewModelGetPassword = wifiViewModel.getPassword();
                    wifiViewModelSelectedDevice = wifiViewModel.selectedDevice;
                } else {
                    viewModelGetPassword = null;
                    wifiViewModelSelectedDevice = null;
                }
                // A missing view model or selected device leaves deviceName null, and it is still
                // formatted into wifi_band_msg before Html.fromHtml turns the markup into spans.
                java.lang.String deviceName = wifiViewModelSelectedDevice != null ? wifiViewModelSelectedDevice.getDeviceName(getRoot().getContext()) : null;
                bandMessageText = Html.fromHtml(java.lang.String.format(this.messageText.getResources().getString(R.string.wifi_band_msg), deviceName));
            } else {
                viewModelGetPassword = null;
                bandMessageText = null;
            }
            LiveData<java.lang.String> wifiViewModelSsid;
            if (wifiViewModel != null) {
                wifiViewModelSsid = wifiViewModel.ssid;
            } else {
                wifiViewModelSsid = null;
            }
            // Registering on each pass keeps slot 0 following whichever ssid LiveData the current
            // view model holds.
            updateLiveDataRegistration(0, wifiViewModelSsid);
            wifiViewModelSsidValue = wifiViewModelSsid != null ? wifiViewModelSsid.getValue() : null;
        } else {
            wifiViewModelSsidValue = null;
            viewModelGetPassword = null;
            bandMessageText = null;
        }
        // safeUnbox turns a null LiveData or a null value into false, so the bottom card stays
        // hidden until true arrives.
        boolean enabledValue = (dirtyFlags & 0x82L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(isEnabled != null ? isEnabled.getValue() : null) : false;
        // 0x8c is a full rebind, a change to the ssid string, or a change to connecting; both the
        // connecting visibility and the hint-text rule depend on these.
        long connectingFlags = dirtyFlags & 0x8cL;
        boolean connectingValue;
        boolean notConnecting;
        if (connectingFlags != 0) {
            connectingValue = androidx.databinding.ViewDataBinding.safeUnbox(isConnecting != null ? isConnecting.getValue() : null);
            notConnecting = !connectingValue;
            // 0x200 marks the not-connecting branch, 0x100 the connecting one
            if (connectingFlags != 0) {
                if (notConnecting) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            notConnecting = false;
            connectingValue = false;
        }
        // Worked case: connecting false with ssid "Home" raises 0x200, so the hint shows;
        // connecting true raises 0x100 instead and the hint stays false.
        boolean showSsidButton = (dirtyFlags & 0x200L) != 0 ? !TextUtils.isEmpty(ssid) : false;
        long ssidButtonFlags = dirtyFlags & 0x8cL;
        // Forces false when no relevant bit is set or a connection is in progress, whatever the
        // ssid holds.
        if (ssidButtonFlags == 0 || !notConnecting) {
            showSsidButton = false;
        }
        // 0x84: while connecting, the card, back button and message hide and the animation shows;
        // when idle, the reverse.
        if ((dirtyFlags & 0x84L) != 0) {
            ViewUtils.setVisible(this.topCard, notConnecting);
            ViewUtils.setVisible(this.emptyAnimation, connectingValue);
            ViewUtils.setVisible(this.backButton, notConnecting);
            ViewUtils.setVisible(this.messageText, notConnecting);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.backButton.setOnClickListener(mCallback3);
            this.footerText.setOnClickListener(mCallback5);
            // The text watcher is attached on each full rebind and feeds
            // passwordInputtextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ssidInput, null, null, null, passwordInputtextAttrChanged);
            this.hintText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                    // Writes the view model's password into the input;
                    // TextViewBindingAdapter.setText skips the write when the text is unchanged,
                    // which keeps the inverse listener from feeding the same value back.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidInput, viewModelGetPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, bandMessageText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // 0x90 covers a full rebind or a new adapter, and a null adapter is passed through.
            this.deviceList.setAdapter(viewModel);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            ViewUtils.setVisible(this.bottomCard, enabledValue);
        }
        // Uses the same 0x8c mask as the connecting block, so the hint updates whenever the ssid
        // or the connecting state changes.
        if (ssidButtonFlags != 0) {
            ViewUtils.setVisible(this.hintText, showSsidButton);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The title shows the LiveData's current value, or null when the view model or its
            // ssid is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, wifiViewModelSsidValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once at click time; cases 2 and 3 do nothing without a fragment, and case 1 never
        // uses it.
        WifiChooseFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Checks run in order: no selected network, then a password of at least six
                    // characters; "abc12" has five, so it shows the invalid-password snackbar.
                    if (TextUtils.isEmpty(fragment.viewModel.ssid.getValue())) {
                        SnackbarUtils.showSnackbar(fragment.getContext(), R.string.select_wifi, 0);
                    } else if (fragment.viewModel.getPassword() != null && fragment.viewModel.getPassword().length() >= 6) {
                        // The password is stored only when the fragment has no selectedSsid: the
                        // result of decryptKeyStoreValue, with prefs.follow_new_mechanism
                        // defaulting to false, is saved under the device MAC key.
                        if (TextUtils.isEmpty(fragment.selectedSsid)) {
                            java.lang.String password = fragment.viewModel.getPassword();
                            java.lang.String encodedPassword = KeyStoreCrypto.decryptKeyStoreValue(fragment.sharedPreferences.getBoolean("prefs.follow_new_mechanism", false), password);
                            fragment.sharedPreferences.setString(fragment.deviceMac, encodedPassword);
                        }
                        // Moves on through the activity's container navigation host, whether or
                        // not the password was stored.
                        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showPowerInstructions);
                        Navigation.findNavController(fragment.requireActivity(), R.id.container).navigate(directions);
                    } else {
                        SnackbarUtils.showSnackbar(fragment.getContext(), R.string.enter_valid_wifi_password, 0);
                    }
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Marks the fragment as loading before the scan restarts.
                    MutableLiveData<java.lang.Boolean> searching = fragment.loading;
                    java.lang.Boolean started = java.lang.Boolean.TRUE;
                    searching.setValue(started);
                    fragment.loading.setValue(started);
                    WifiSetupViewModel wifiViewModel = fragment.viewModel;
                    WiFiDiscovery discovery = wifiViewModel.wifiDiscovery;
                    Device device = wifiViewModel.selectedDevice;
                    AppLogger.INSTANCE.debug("Start Discovery", new Object[0]);
                    // Resets the discovery object field by field: it clears found devices, sets a
                    // 60000 ms scan interval with the last scan time set to now, and takes both
                    // SSID prefixes from the selected device.
                    discovery.resetConnection();
                    discovery.devices.setValue(new ArrayList<>());
                    discovery.lastStartScanTime = -2L;
                    discovery.scanInterval = 60000L;
                    discovery.lastScanTime = System.currentTimeMillis();
                    discovery.stopped = false;
                    discovery.ssidPrefix = device.getSSIDPrefix();
                    discovery.secondarySsidPrefix = device.getSSIDPrefix1();
                    // Register the scan receiver only once
                    if (discovery.wifiReceiver == null) {
                        discovery.wifiReceiver = discovery.new WifiBroadcastReceiver();
                        IntentFilter filter = new IntentFilter("android.net.wifi.SCAN_RESULTS");
                        filter.addAction("android.net.wifi.STATE_CHANGE");
                        discovery.application2.registerReceiver(discovery.wifiReceiver, filter);
                    }
                    discovery.device = device;
                    // The scan work is handed to the callback's executor as a SwitchRunnable over
                    // this discovery object.
                    discovery.callback.singleThreadExecutor.execute(new SwitchRunnable(discovery));
                    // Found devices are observed with the view's lifecycle owner, so updates stop
                    // once the fragment's view is destroyed.
                    wifiViewModel.wifiDiscovery.devices.observe(fragment.getViewLifecycleOwner(), new ObserverDispatcher(fragment));
                }
                break;
            }
            case 1: {
                // Opens the bound ssid string as a URI with ACTION_VIEW, without consulting the
                // Wi-Fi view model or the fragment.
                java.lang.String ssid = mSsid;
                getRoot().getContext().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(ssid)));
                break;
            }
        }
    }
}
