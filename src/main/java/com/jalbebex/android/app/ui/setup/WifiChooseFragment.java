/*
 * Lets the user see and edit the Wi-Fi network name and stored password used during setup.
 * onCreateView binds the activity-scoped WifiSetupViewModel, two Boolean LiveData flags and a
 * RemoteDeviceAdapter to the layout. It then reads the phone's current Wi-Fi SSID into deviceMac,
 * passes it to the view model and calls refreshSelectedWifi. refreshSelectedWifi uses deviceMac as
 * the AppPreferences key for a saved value and fills both the view model and the ssidInput field.
 * onRemoteDeviceFound replaces deviceMac with the found device's ssid and repeats those two steps.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.config.RemoteConfigReader;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.tls.KeyStoreUtils;

import app.ui.adapter.RemoteDeviceAdapter;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

import app.navigation2.RemoteDeviceListener;
import app.navigation2.WifiSetupViewModel;

import app.databinding.WifiChooseFragmentBinding;

import app.support2.NetworkUtils;

import app.di.SyncMarker;
import app.prefs.AppPreferences;
import app.securestore.SecureSharedPreferences;

public class WifiChooseFragment extends Fragment implements SyncMarker, RemoteDeviceListener {
    public static final int DEFAULT_VALUE = 0;

    public WifiSetupViewModel viewModel;
    public WifiChooseFragmentBinding binding;
    /**
     * Both flags start without a value. onCreateView sets them to false before giving them to the
     * layout, so bindings never read null.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    public RemoteDeviceAdapter adapter;
    public String selectedSsid = null;
    /**
     * Holds a network name, from getWifiSsid or from a found device's ssid, and serves as the
     * preference key in refreshSelectedWifi.
     */
    public String deviceMac;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public RemoteConfigReader deviceSetupRepository;

    @Inject
    public AppPreferences sharedPreferences;

    @Inject
    public SecureSharedPreferences featureFlagPreferences;

    @Inject
    public HubbleApplication hubbleApplication;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Must come before the binding setup because setWifiViewModel below needs it. Activity
        // scope keeps the entered values available to the other screens of this activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_choose, container, false);
        // Lets the LiveData values used in the layout update the views while this fragment is
        // alive.
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setWifiViewModel(viewModel);
        loading.setValue(false);
        binding.setEnabled(loading);
        emptyState.setValue(false);
        binding.setConnecting(emptyState);

        adapter = new RemoteDeviceAdapter(this);
        binding.setViewModel(adapter);


        binding.deviceList.addItemDecoration(new DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL));


        binding.setSsid(deviceSetupRepository.getString("learn_more_about_wifi"));


        deviceMac = NetworkUtils.getWifiSsid(hubbleApplication);


        viewModel.setSsid(deviceMac);


        // The view model's ssid is read after setSsid, so an empty or missing current network
        // prompts the user to pick one.
        if (TextUtils.isEmpty(viewModel.ssid.getValue())) {
            SnackbarUtils.showSnackbar(getContext(), R.string.select_wifi, 0);
        }

        // Runs only after deviceMac and the binding exist, since it reads the key and writes
        // ssidInput.
        refreshSelectedWifi();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Clears selectedSsid, then looks up deviceMac in AppPreferences. If an entry exists, it
     * passes the entry through KeyStoreUtils.mD and puts the result into the view model's password
     * and the ssidInput field. With no entry, both are set to the empty string and selectedSsid
     * stays null. Calling this before onCreateView has set viewModel and binding fails.
     */
    public final void refreshSelectedWifi() {
        selectedSsid = null;
        if (sharedPreferences.getString(deviceMac, null) != null) {

            final String encrypted = sharedPreferences.getString(deviceMac, null);
            if (encrypted != null) {
                // the flag is read, but the saved value is always decrypted with the key store
                featureFlagPreferences.getBoolean("prefs.follow_new_mechanism", false);
                selectedSsid = KeyStoreUtils.mD(encrypted);
                viewModel.setPassword(selectedSsid);
                binding.ssidInput.setText(selectedSsid);
            }
        } else {
            viewModel.setPassword(""); //initialised with default password
            binding.ssidInput.setText("");
        }
    }


    @Override
    public void onRemoteDeviceFound(RemoteDevice remoteDevice) {
        // Recorded on the activity-scoped view model, so other screens using the same
        // WifiSetupViewModel can read that the network changed.
        viewModel.setupState.networkChanged = true;
        // Empties the adapter and notifies the RecyclerView so all old rows are dropped at once.
        adapter.clearDevices();
        adapter.notifyDataSetChanged();
        loading.setValue(false);
        // The new name must be in deviceMac before refreshSelectedWifi runs, because it is the
        // lookup key. The saved value for that network replaces the one shown.
        deviceMac = remoteDevice.ssid;


        viewModel.setSsid(deviceMac);
        refreshSelectedWifi();

    }
}
