package com.jalbebex.android.app.ui.setup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.accounts.DeviceManagementViewModel;
import app.callbacks.LiveDataObserver;
import app.databinding.BleDeviceBinding;
import app.databinding.BleSetupFragmentBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.navigation2.BleSetupDirections;
import app.navigation2.DeviceItem;
import app.navigation2.SwitchRunnable;
import app.navigation2.WifiSetupViewModel;
import app.support2.LifecycleBoundValue;
import app.util.SpanClickCallback;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;

import javax.inject.Inject;

/**
 * BLE setup screen of the chosen model: it checks whether the model is already on the account,
 * scans for it, lists what it finds and hands the chosen device on to profile setup. The device is
 * a stand-in here: no Bluetooth connection is opened, the chosen device goes straight on.
 */
public class FlavorBasedBLESetupFragment extends BaseFragment implements DeviceListAdapter.DeviceClickListener, SpanClickCallback, SyncMarker {

    /** Request code of the Bluetooth enable request. */
    public static final int REQUEST_CODE = 1;
    public static final int INITIAL_STATE = 0;

    public LifecycleBoundValue<BleSetupFragmentBinding> binding;
    public WifiSetupViewModel setupViewModel;
    public DeviceManagementViewModel deviceViewModel;
    public BleDeviceWrapper bleDevice;
    public DeviceListAdapter adapter;
    public DeviceItem selectedDevice;
    /** Loading dialog that NavigateToSetupRunnable closes before it goes on to profile setup. */
    public Dialog loadingDialog;

    /** Bound as the layout's "loading" (scanning) and "connected" (connecting) states. */
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<>();
    public MutableLiveData<Boolean> showSearching = new MutableLiveData<>();
    public MutableLiveData<Boolean> continueEnabled = new MutableLiveData<>();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so every fragment of that activity gets the same instance. This
        // runs after onCreateView, so setupViewModel is still null while the binding is built.
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        bleDevice = setupViewModel.selectedDevice.getBleDeviceWrapper();
        adapter = new DeviceListAdapter(this, bleDevice.getDeviceImageResource(requireContext()));
        binding.value.deviceList.setAdapter(adapter);
        binding.value.hintLabel.setOnClickListener(v -> startSearch());
        checkDevice(null);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        BleSetupFragmentBinding localBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_bluetooth_discover,
                viewGroup,
                false);

        // Without a lifecycle owner, the LiveData passed below would not refresh the views bound
        // to them.
        localBinding.setLifecycleOwner(this);
        // The layout's viewModel variable is this fragment, not the WifiSetupViewModel field.
        localBinding.setViewModel(this);
        localBinding.setSetupFragment(this);
        localBinding.setLoading(showProgress);
        localBinding.setConnected(showSearching);

        binding = new LifecycleBoundValue<>(this, localBinding);

        return localBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (setupViewModel != null) {
            setupViewModel.setupHelper.stopScan();
        }
        super.onDestroyView();
    }

    /**
     * Looks the model up on the account. LiveDataObserver then shows the existing device, scans
     * (no item yet) or connects the chosen item.
     */
    public final void checkDevice(DeviceItem item) {
        deviceViewModel.observeDeviceData(bleDevice.getDeviceRegistrationID(requireContext()))
                .observe(getViewLifecycleOwner(), new LiveDataObserver(this, item));
    }

    /** Scans again after no device was found. */
    public final void startSearch() {
        selectedDevice = null;
        adapter.selectedDevice = null;
        setupViewModel.setupHelper.setActivity(getActivity());
        setupViewModel.setupHelper.startShortScan();
        showScanProgress();
    }

    public final void showScanProgress() {
        continueEnabled.setValue(Boolean.FALSE);
        showSearching.setValue(Boolean.FALSE);
        showProgress.setValue(Boolean.TRUE);
        binding.value.setEnabled(Boolean.FALSE);
        binding.value.setIcon(bleDevice.getDeviceSearchImageResource(requireContext()));
        binding.value.setTitle(bleDevice.getSearchTitle(requireContext()));
        binding.value.setSubtitle(bleDevice.getSearchCaption(requireContext()));
    }

    /** The layout's enabled state is the no-device card: icon, title and caption, and retry. */
    public final void showNoDeviceFound() {
        continueEnabled.postValue(Boolean.FALSE);
        showProgress.postValue(Boolean.FALSE);
        showSearching.postValue(Boolean.FALSE);
        binding.value.setEnabled(Boolean.TRUE);
        binding.value.setIcon(bleDevice.getNoDeviceErrorImageResource(requireContext()));
        binding.value.setTitle(bleDevice.getNoDeviceTitle(requireContext()));
        binding.value.setSubtitle(bleDevice.getNoDeviceCaptionString(requireContext()));
        binding.value.setMessage(bleDevice.getNoDeviceHighlightString(requireContext()));
    }

    /** A listed device was chosen: it is checked against the account before it is connected. */
    public void onDeviceSelected(DeviceItem device) {
        selectedDevice = device;
        adapter.selectedDevice = device;
        adapter.notifyDataSetChanged();
        checkDevice(device);
    }

    /**
     * The highlighted part of the card's text (the no-device caption's installation help) shows
     * the model's connection help.
     */
    @Override
    public void onSpanTextClick(String clickEventName) {
        BleDeviceBinding help = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_ble_connection_help, null, false);
        help.setContext(requireContext());
        help.setBleDevice(bleDevice);
        new AlertDialog.Builder(requireContext()).setView(help.getRoot()).show();
    }

    public final void connectDevice(DeviceItem device) {
        setupViewModel.setupHelper.stopScan();
        selectedDevice = device;
        setupViewModel.macAddress = device.address;
        showProgress.setValue(Boolean.FALSE);
        showSearching.setValue(Boolean.TRUE);
        continueEnabled.setValue(Boolean.TRUE);
        if (getView() != null) {
            getView().post(new SwitchRunnable(this));
        }
    }

    /**
     * Goes on to profile setup with the connected device. Its advertised name, which matched the
     * model's prefix, is handed on as the model the registration names.
     */
    public final void runPendingStep() {
        if (selectedDevice == null || getView() == null) {
            return;
        }
        showSearching.setValue(Boolean.FALSE);
        Navigation.findNavController(getView())
                .navigate(new BleSetupDirections(selectedDevice.name, selectedDevice.address, selectedDevice.ssid, null));
    }
}
