/*
 * Main-thread second half of opening a camera's live view. It stores the chosen device and its
 * parent in the shared devices view model, clears the streaming-rating flag and navigates to the
 * camera screen for the stored registration id.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.ShowCameraViewDirections;

import androidx.navigation.Navigation;

import com.jalbebex.care.R;

/**
 * Calls navigation to View camera on main thread.
 */
public class ConnectCameraNavRunnable implements Runnable {

    public final ConnectCameraRunnable parent;

    public ConnectCameraNavRunnable(ConnectCameraRunnable callParent) {
        parent = callParent;
    }

    @Override
    public void run() {
        // The fragment can detach while the settings load on the worker thread, and navigating
        // without an attached activity would fail, so the step is dropped instead.
        if (!parent.fragment.isAdded()) {
            return;
        }

        // Keep devices view model up-to-date and then navigate to
        // camera view.
        parent.fragment.devicesViewModel.primaryDevice.setValue(parent.device);
        parent.fragment.devicesViewModel.setParentDevice(parent.device1);
        // onResume in DevicesFragment shows the streaming feedback popup only while this flag is
        // true, so it is cleared each time a live view opens.
        parent.fragment.preferences.editor.delegate.putBoolean("app_streaming_success_rating", false);
        parent.fragment.preferences.editor.commit();

        ShowCameraViewDirections action = new ShowCameraViewDirections(parent.registrationId);
        Navigation.findNavController(parent.fragment.requireActivity(), R.id.monitorBottomNavFragment).navigate(action);
    }
}
