/*
 * Shows the screen after a share invite succeeds and, while it is shown, refreshes the shared
 * device from the device list. onCreateView inflates the layout and installs its toolbar as the
 * activity's action bar. onViewCreated then gets the activity-scoped ShareViewModel and
 * DeviceManagementViewModel, binds the title and account, sets forceRefresh and starts observing
 * the device list. The first successful result with data removes the observer, clears forceRefresh
 * and copies the matching entry's data into ShareViewModel.device, so later screens that read it
 * see the fetched data.
 */
package com.jalbebex.android.app.ui.sharedDevices;

import app.accounts.DeviceManagementViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import app.navigation.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

import logging.AppLogger;

import app.databinding.ShareInviteBinding;

import app.di.SyncMarker;

/**
 * Screen shown after a share invite succeeds.
 */
public class ShareInviteSuccessFragment extends BaseFragment implements SyncMarker {

    /**
     * Must be injected before onViewCreated runs, because both view models are obtained through it
     * there.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public static final int DEFAULT_VALUE = 0;

    public ShareInviteBinding binding;
    public ShareViewModel sharedDeviceViewModel;
    public DeviceManagementViewModel deviceListViewModel;
    /**
     * Stays null until a successful list result contains an entry matching the shared device.
     */
    public Device device;

    public ShareInviteSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_invite_success, container, false);
        // Gives the layout a reference to this fragment so its expressions can reach the
        // fragment's public members.
        binding.setFragment(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the view under the host activity's simple class name with the label "Manage
        // Member"; getActivity is non-null while the fragment is resumed.
        hubbleAnalyticsManager.logScreenView(getActivity().getClass().getSimpleName(), "Manage Member");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the same ShareViewModel instance the previous screens
        // filled in; device and title come from there.
        sharedDeviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ShareViewModel.class);
        deviceListViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        // Reads the title's current value once, so a later change to title does not update the
        // binding.
        binding.setTitle(sharedDeviceViewModel.title.getValue());
        binding.setAccount(sharedDeviceViewModel);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        // Set before observing, so the flag is already true when observeDeviceList delivers its
        // result; the observer resets it to false after the first success.
        deviceListViewModel.forceRefresh = true;
        // Tied to the view lifecycle, so delivery stops when the view is destroyed even if no
        // success ever arrives.
        deviceListViewModel.observeDeviceList().observe(getViewLifecycleOwner(), deviceListObserver);
    }

    /**
     * Acts only on SUCCESS with non-null data; null values and any other status are ignored and
     * leave the observer attached for the next emission.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver =
            new Observer<Resource<List<DeviceList.DeviceData>>>() {
                @Override
                public void onChanged(Resource<List<DeviceList.DeviceData>> listResource) {
                    if (listResource != null
                            && listResource.status == Status.SUCCESS
                            && listResource.data != null) {
                        AppLogger.logger.i("Device list fetch success ", new Object[0]);
                        // Detaching makes this a one-shot refresh: later emissions of the same
                        // LiveData no longer reach this observer.
                        deviceListViewModel.observeDeviceList().removeObserver(deviceListObserver);
                        deviceListViewModel.forceRefresh = false;
                        // Requires sharedDeviceViewModel.device and each entry to have device data
                        // with a registration id; with duplicate ids, each match is applied in
                        // turn, so the last one's data stays.
                        for (DeviceList.DeviceData deviceData : listResource.data){
                            // Matching is by registration id. The existing Device object is kept
                            // and only its data is swapped for the fetched entry. If no entry
                            // matches, device is left unchanged.
                            if (deviceData.getRegistrationId().equals(sharedDeviceViewModel.device.getDeviceData().getRegistrationId())){
                                // device and sharedDeviceViewModel.device end up as the same
                                // object, so setDeviceData is what changes the device other
                                // screens see.
                                device = sharedDeviceViewModel.device;
                                device.setDeviceData(deviceData);
                                sharedDeviceViewModel.device = device;
                            }

                        }
                    }
                }
            };
}
