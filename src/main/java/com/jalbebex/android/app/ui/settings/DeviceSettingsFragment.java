/*
 * Settings screen for one device, with a tab bar, a pager, and toolbar items to delete an owned
 * device or unlink a shared one. onCreateView gets the activity-scoped view models and inflates
 * the binding. It builds the tabs at once when the view model already has a primary device;
 * otherwise it waits on the device list through DeviceListObserver. When deleteStatusObserver sees
 * a successful delete, it clears the device's events, daily summaries, preferences, local
 * registration and settings, then navigates with ShowDeviceFragmentDirections. The visibility of
 * the two menu items is set once, when the menu is created or on the first prepare pass that has a
 * device.
 */
package com.jalbebex.android.app.ui.settings;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.accounts.DeviceManagementViewModel;
import adapter.DevicePagerAdapter;
import analytics.AnalyticsEvents;
import analytics.EventTracker;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import app.config.DeviceUtil;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.constants.DeviceListObserver;
import app.databinding.DeviceTabsBinding;
import app.devicesettings.ShowDeviceFragmentDirections;
import app.devicesettings.DeviceSettingsClickListener;
import app.devicesettings.DeviceSettingsFragmentArgs;
import app.di.SyncMarker;
import app.event.DeviceEventStore;
import prenatal.tracker.FragmentClickHandler;
import lullaby.DeviceIds;
import lullaby.DialogClickListener;
import logging.AppLogger;
import app.prefs.DevicePreferences;
import app.securestore.SecureSharedPreferences;
import app.summary.DailySummaryViewModel;
import app.support2.DeviceSettingsUtils;
import app.support2.LifecycleBoundValue;

import java.util.List;

import javax.inject.Inject;

public class DeviceSettingsFragment extends Fragment implements SyncMarker {

    @Inject
    public Application application;
    @Inject
    public DevicePreferences deviceSettings;
    @Inject
    public SubscriptionState settingsRepository;
    @Inject
    public SecureSharedPreferences appSettings;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AnalyticsEvents analytics;

    public DeviceManagementViewModel deviceViewModel;
    public DeviceEventStore eventViewModel;
    public DailySummaryViewModel summaryViewModel;
    public NavController navController;

    /**
     * The binding is held through LifecycleBoundValue. setupTabs, onResume and onDestroyView read
     * its value, so they rely on onCreateView having set it.
     */
    public LifecycleBoundValue<DeviceTabsBinding> tabBinding;

    public DevicePagerAdapter pagerAdapter;

    public ShareViewModel userViewModel;

    /**
     * Restored from the saved state in onCreateView under "device_reg_id"; onSaveInstanceState
     * writes it from the current device.
     */
    public String deviceRegId;

    public Device device;

    public static final int NO_FLAGS = 0;
    /**
     * Bound to the layout's loading flag; set false when the view is created and again when a
     * delete succeeds.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * Taken from the navigation argument and cleared after onResume selects the second tab, so the
     * jump happens once.
     */
    public boolean openSecondTab = false;
    /**
     * Becomes true once the delete and unlink items have been shown or hidden for the device.
     * onPrepareOptionsMenu then does this only when onCreateOptionsMenu ran before a device was
     * known.
     */
    public boolean menuReady = false;
    /**
     * Guards the cleanup in deleteStatusObserver so a repeated SUCCESS emission runs it once;
     * onCreateView resets it.
     */
    public boolean deleteHandled = false;

    /**
     * Statuses other than SUCCESS are ignored. The observer first removes itself from
     * deleteDevice(), then deletes data keyed partly by registration id and partly by MAC address.
     */
    public Observer<Resource<StatusResponse>> deleteStatusObserver = resource -> {
        if (resource.status == Status.SUCCESS) {
            if (!deleteHandled) {
                deleteHandled = true;
                loadingState.setValue(false);
                deviceViewModel.deleteDevice().removeObserver(this.deleteStatusObserver);
                deviceViewModel.deleteDeviceData();
                eventViewModel.repository.deleteAllEventsForDevice(deviceViewModel.deviceRegistrationId);

                summaryViewModel.repository.deleteDailySummaryForDevice(deviceViewModel.deviceRegistrationId);
                // The temperature_interval preference is keyed by registration id, and
                // wifi_fetch_interval by MAC address.
                deviceSettings.removeDevice(deviceViewModel.deviceRegistrationId, "temperature_interval");
                deviceSettings.removeDevice(device.getDeviceData().getMacAddress(), "wifi_fetch_interval");
                EventTracker.getInstance().trackDeviceDeleted(DeviceIds.getRegistrationId2(device), device.getDeviceData().getFirmwareVersion(),
                        PermissionUtils.macFromRegistrationId(device.getDeviceData().getRegistrationId()));
                DeviceUtil.removeDeviceLocally(device.getDeviceData().getRegistrationId(), settingsRepository.deviceSerial, appSettings);
                // The device's connection is dropped only when the device carries a hubble string.
                if (device.getDeviceData().getHubbleStr() != null) {
                    MainActivity.connectService.removeDevice(device.getDeviceData().getHubbleStr().getKey());
                }
                deviceViewModel.repository.deleteDeviceSettings(device.getDeviceData().getMacAddress());
                ShowDeviceFragmentDirections goToDeviceList = new ShowDeviceFragmentDirections(null);
                navController.navigate(goToDeviceList);
            }
        }
    };

    /**
     * Needs device to be non-null and tabBinding to be set. An available device whose SSID prefix
     * does not start with the given prefix, whose view holder type is not 3, and whose "pe"
     * setting is not "1" gets a three-page pager with visible tabs. Every other device gets one
     * page and hidden tabs.
     */
    public final void setupTabs() {
        tabBinding.value.tabLayout.setupWithViewPager(tabBinding.value.viewPager);
        tabBinding.value.setDevice(device);
        tabBinding.value.setStatus(deviceViewModel.deleteDevice());
        if (device.getDeviceData().isIsAvailable() && !device.getSSIDPrefix().startsWith("CameraHD-0680") &&
                device.getViewHolderType() != 3 && !DeviceSettingsUtils.getDeviceSettingValue(device, "pe").equals("1")) {
            pagerAdapter = new DevicePagerAdapter(getChildFragmentManager(),
                    requireContext(),
                    3);
            tabBinding.value.tabLayout.setVisibility(View.VISIBLE);
        } else {
            pagerAdapter = new DevicePagerAdapter(
                    getChildFragmentManager(),
                    requireContext(),
                    1);
            tabBinding.value.tabLayout.setVisibility(View.GONE);
        }
        tabBinding.value.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // After the base call, the top and bottom views are hidden and the current tab is set to
        // OTHERS. The host must be both a MainActivity and a FlavourBaseActivity, or the casts
        // throw ClassCastException.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity)requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_device_settings_fragment, menu);
        // When no device is known yet, both items keep their visibility from the menu resource,
        // and onPrepareOptionsMenu sets it later.
        if (device != null && device.getDeviceData() != null) {
            MenuItem deleteItem = menu.findItem(R.id.delete_device);
            deleteItem.setVisible(!device.getDeviceData().isSharedDevice());
            MenuItem unlinkItem = menu.findItem(R.id.unlink_device);
            unlinkItem.setVisible(device.getDeviceData().isSharedDevice());
            menuReady = true;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the registration id is restored; the device itself is read again from the view
        // model below.
        if (savedInstanceState != null) {
            deviceRegId = savedInstanceState.getString("device_reg_id");
        }
        // Scoping to the activity shares these view models with other fragments of the same
        // activity.
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceEventStore.class);
        summaryViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DailySummaryViewModel.class);
        userViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ShareViewModel.class);
        DeviceTabsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_settings, container, false);
        binding.setLifecycleOwner(this);
        this.tabBinding = new LifecycleBoundValue<>(this, binding);

        loadingState.setValue(false);
        binding.setLoading(loadingState);
        navController = NavHostFragment.findNavController(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));

        // This makes the framework call onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
        DeviceSettingsFragmentArgs args = DeviceSettingsFragmentArgs.fromBundle(getArguments());
        args.getIsFromStream();
        openSecondTab = args.getShowSensorSettings();
        // Reset so a newly created view can handle its own delete success.
        deleteHandled = false;
        device = deviceViewModel.getPrimaryDevice();
        // With a primary device already known, the tabs are built now. Otherwise
        // DeviceListObserver is registered against the view lifecycle, so it stops with the view.
        if (device != null) {
            setupTabs();
        } else {
            deviceViewModel.deviceList.observe(getViewLifecycleOwner(), new DeviceListObserver(this));
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the pager's adapter as the view is torn down; setupTabs builds a new one on the
        // next onCreateView.
        tabBinding.value.viewPager.setAdapter(null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.delete_device) {
            DialogHelper.showFullDialog(requireContext(), getResources().getString(R.string.delete_device), getResources().getString(R.string.delete_confirmation),
                    getResources().getString(R.string.yes_delete), getResources().getString(R.string.cancel), new DeviceSettingsClickListener(this, 1), DialogClickListener.CLICK_10, false, null, true);
            return true;
        } else if (itemId == R.id.unlink_device) {
            // The owner name comes from the first user of the first permission entry. With no
            // permissions or no users, the dialog title is formatted with an empty name.
            List<SharedDevices> permissions = device.getDeviceData().getPermissions();
            final String ownerName;
            if (permissions != null && permissions.size() > 0) {
                List<User> users = permissions.get(0).getUsers();
                if (users != null && users.size() > 0) {
                    ownerName = users.get(0).getOwnerName();
                } else {
                    ownerName = "";
                }
            } else {
                ownerName = "";
            }
            DialogHelper.showFullDialog(requireContext(),
                    getResources().getString(R.string.unlink_camera, ownerName),
                    getResources().getString(R.string.unlink_confirmation),
                    getResources().getString(R.string.yes_unlink),
                    getResources().getString(R.string.cancel),
                    new DeviceSettingsClickListener(this, 0),
                    DialogClickListener.CLICK_9, false, null, true);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        AppLogger.instance.d("onPrepareOptionsMenu", new Object[0]);
        super.onPrepareOptionsMenu(menu);
        // Runs only while menuReady is false, which covers a menu created before the device
        // arrived; after that the earlier visibility stays.
        if (!menuReady && device != null && device.getDeviceData() != null) {
            MenuItem deleteItem = menu.findItem(R.id.delete_device);
            deleteItem.setVisible(!device.getDeviceData().isSharedDevice());
            MenuItem unlinkItem = menu.findItem(R.id.unlink_device);
            unlinkItem.setVisible(device.getDeviceData().isSharedDevice());
            menuReady = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (openSecondTab) {
            // getTabAt(1) is null when fewer than two tabs exist, and the flag is cleared anyway.
            if (tabBinding.value.tabLayout.getTabAt(1) != null) {
                tabBinding.value.tabLayout.getTabAt(1).select();
            }
            openSecondTab = false;
        }
        // Reports the screen name to analytics on every resume.
        analytics.setScreen(getActivity(),"Device Settings");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved while no device is known.
        if (device != null) {
            outState.putString("device_reg_id", device.getDeviceData().getRegistrationId());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
