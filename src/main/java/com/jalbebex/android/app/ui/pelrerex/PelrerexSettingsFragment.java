/*
 * Shows settings for a sleep device and fetches the device's recent history on request.
 * onActivityCreated gets activity-scoped view models and observes the device record, plus the
 * battery level when the device is connected, each through PelrerexSettingsObserver with a
 * different mode number; offline, it shows the last known battery level. requestDeviceData
 * registers a history callback with the device manager, starts a background fetch covering nine
 * calendar days and observes the result in mode 1. A single ProgressDialog is tracked;
 * showProgress replaces it, and dismissProgress and onDestroy close it.
 */
package com.jalbebex.android.app.ui.pelrerex;

import app.accounts.DeviceManagementViewModel;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.pelrerex.sdk.binatone.domain.BatteryBean;

import app.navigation.BaseFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import javax.inject.Inject;

import app.databinding.PelrerexSettingsBinding;

import app.pelrerex.PelrerexSettingsObserver;

import app.di.SyncMarker;

import app.device.tasks.BinatoneDevice;
import app.device.tasks.HistoryFetchTask;
import app.device.tasks.SleepDeviceManager;

import app.device.NotificationHelper;
import app.device.SleepDeviceRepository;
import app.device.HistoryListCallback;

import protocol.DataListener2;

import device.BaseConnection;
import device.CallbackData;

import app.prefs.AppPreferences;
import app.config.MediaStorage;

import app.support2.LifecycleBoundValue;

import app.sleep2.SleepDeviceViewModel;

public class PelrerexSettingsFragment extends BaseFragment implements SyncMarker {

    public static final int ZERO_VALUE = 0;
    public LifecycleBoundValue<PelrerexSettingsBinding> bindingHolder;
    public NotificationHelper deviceSettings;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferences securePreferences;
    @Inject
    public MediaStorage mediaStorage;

    public SleepDeviceViewModel sleepViewModel;
    public DeviceManagementViewModel deviceViewModel;
    public HubbleProfileViewModel profileViewModel;
    public long startTime;
    public long endTime;
    public ProgressDialog progressDialog;
    public DeviceList.DeviceData deviceData;
    public String mideNixId;
    public String deviceRegDate;
    /** Set from the device data and compared with the latest firmware version; the check's CRC and size come with it. */
    public String firmwareVersion;
    public long firmwareCrc;
    public long firmwareSize;

    @Override
    public void onResume() {
        super.onResume();
        // Clears the activity-wide history start and end dates each time the screen resumes.
        // postValue applies the change on the main thread later, not at once.
        sleepViewModel.historyStartDate.postValue(null);
        sleepViewModel.historyEndDate.postValue(null);
    }

    /**
     * Shows only a toast when the device is disconnected. Otherwise it shows the progress dialog
     * and builds a local-time range in seconds, from midnight eight days back to 23:59:59 today.
     * If today is day D, the range covers D-8 through D, which is nine days.
     */
    public final void requestDeviceData() {
        if (sleepViewModel.isConnected()) {
            showProgress(R.string.collecting_data);
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            // These locals shadow the startTime and endTime fields, which stay unchanged.
            int endTime = (int) (calendar.getTimeInMillis() / 1000);

            calendar.add(Calendar.DATE, -8);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            int startTime = (int) (calendar.getTimeInMillis() / 1000);
            SleepDeviceRepository sdkHolder = sleepViewModel.sdkHolder;
            // Handed to HistoryListCallback and observed at the end, whichever branch runs.
            MutableLiveData historyData = new MutableLiveData<>();
            SleepDeviceManager deviceManager = sdkHolder.manager;
            // historyData reaches the device only through this callback, which replaces any 2100
            // listener still registered from an earlier request.
            HistoryListCallback historyCallback = new HistoryListCallback(sdkHolder, historyData);
            HashMap<Short, DataListener2> listeners = deviceManager.callbacks;
            Short historyType = (short) 2100;
            // Only one history request of this type is registered at a time.
            boolean historyPending = listeners.containsKey(historyType);
            // The new callback is stored even when one is already pending, so a repeated request
            // only swaps the listener and starts no second fetch.
            deviceManager.callbacks.put(historyType, historyCallback);
            if (!historyPending) {
                BinatoneDevice session = deviceManager.device;
                // If the session refuses, the listener is removed and no fetch is started.
                if (!session.canSend((short) 2100)) {
                    deviceManager.callbacks.remove(historyType);
                    // This is the only branch that closes the progress dialog within this method.
                    dismissProgress();
                } else {
                    if (endTime <= startTime) {
                        // Empty range: answer the callback directly instead of fetching.
                        CallbackData callbackData = new CallbackData<>();
                        callbackData.type = 2100;
                        callbackData.status = 0;
                        session.notifyData(callbackData);
                    } else {
                        session.connected = false;
                        // The fetch runs on BaseConnection's executor, off the UI thread.
                        BaseConnection.executor.execute(new HistoryFetchTask(session, startTime, endTime, 1));
                    }
                }
            }
            // Mode 1 of PelrerexSettingsObserver receives the history result. The observer is tied
            // to the view lifecycle, so it stops when the view is destroyed.
            historyData.observe(getViewLifecycleOwner(), new PelrerexSettingsObserver(this, 1));
        } else {
            Toast.makeText(getContext(), getString(R.string.device_not_connected), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            ((MainActivity) requireActivity()).toggleTopView(false);
            ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        }
        sleepViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SleepDeviceViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(HubbleProfileViewModel.class);
        deviceSettings = new NotificationHelper();
        // Looks up the device record by the fixed registration ID and hands it to the observer in
        // mode 0.
        deviceViewModel.repository.getDeviceDataByRegistrationID("060089").observe(getViewLifecycleOwner(), new PelrerexSettingsObserver(PelrerexSettingsFragment.this,0));
        // Enables the bound controls only while the device is connected; onCreateView starts them
        // disabled.
        bindingHolder.value.setEnabled(sleepViewModel.isConnected());
        if (sleepViewModel.isConnected()) {
            // When connected, the live battery level is fetched and handed to the observer in mode
            // 2.
            sleepViewModel.getBatteryLevel(deviceSettings).observe(getViewLifecycleOwner(), new PelrerexSettingsObserver(this,2));
        } else {
            BatteryBean batteryBean = sleepViewModel.battery;
            if (batteryBean != null) {
                // When offline, shows the cached battery quantity with a percent sign, so 80
                // becomes "80%". Nothing changes when there is no cached reading.
                bindingHolder.value.dateText.setText(String.valueOf(batteryBean.getQuantity()).concat("%"));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PelrerexSettingsBinding pelrerexBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pelrerex_settings, container, false);
        // The layout binds to this fragment directly.
        pelrerexBinding.setPelrerexFragment(this);
        pelrerexBinding.setEnabled(false);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(pelrerexBinding.toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.settings));
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        bindingHolder = new LifecycleBoundValue<>(this, pelrerexBinding);
        return pelrerexBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            if (getView() == null) {
                return true;
            }
            Navigation.findNavController(getView()).navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        menu.clear();
    }

    /**
     * The storage prompt of the send-logs row asks under request code 4114; a grant sends the logs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4114 with the first result granted goes on, and it starts
        // requestDeviceData. A denial or an empty result does nothing.
        if (requestCode == 4114 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestDeviceData();
        }
    }

    /**
     * Returns null when the view is gone, so callers must check the result.
     */
    public final NavController getNavController() {
        if (getView() == null) {
            return null;
        } else {
            return Navigation.findNavController(getView());
        }
    }

    public final void showProgress(int resource) {
        // Closing the old dialog first keeps a single tracked dialog. The new one is
        // indeterminate, and the user cannot cancel it.
        dismissProgress();
        progressDialog = new ProgressDialog(getActivity(), R.style.CustomAlertDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(resource));
        progressDialog.show();
    }

    public final void dismissProgress() {
        // Does nothing when no dialog was ever shown or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open dialog so it does not outlive the fragment.
        dismissProgress();
    }
}
