package com.jalbebex.android.app.ui.dashboard;

import app.camera.observer.ShowDeviceSettingsDirections;

import androidx.navigation.Navigation;

import com.jalbebex.care.R;

/**
 * Calls navigation to Load settings on main thread.
 */
public class LoadSettingsNavRunnable implements Runnable {

    public final LoadSettingsRunnable parent;

    public LoadSettingsNavRunnable(LoadSettingsRunnable callParent) {
        parent = callParent;
    }

    @Override
    public void run() {
        // The fragment may have been detached while settings loaded; navigating then would fail.
        if (!parent.fragment.isAdded()) {
            return;
        }

        // Keep devices view model up-to-date and then navigate to
        // device settings.
        parent.fragment.devicesViewModel.primaryDevice.setValue(parent.device);
        // The parent may be null for devices without one.
        parent.fragment.devicesViewModel.setParentDevice(parent.device1);

        ShowDeviceSettingsDirections action = new ShowDeviceSettingsDirections(false, false, null);
        Navigation.findNavController(parent.fragment.requireActivity(), R.id.monitorBottomNavFragment).navigate(action);
    }
}
