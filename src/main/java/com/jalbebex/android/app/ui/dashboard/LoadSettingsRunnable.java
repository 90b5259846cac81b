/*
 * Worker-thread half of opening device settings, which onDeviceReplaced in DevicesFragment submits
 * to the single-thread executor after stopping all streams. It attaches the settings found by MAC
 * address to the device, then posts LoadSettingsNavRunnable to the main thread to update the view
 * model and navigate.
 */
package com.jalbebex.android.app.ui.dashboard;

import com.jalbebex.sdk.model.device.Device;

/**
 * Loads the device settings, then opens the settings screen on the main thread.
 */
public class LoadSettingsRunnable implements Runnable {
    public final DevicesFragment fragment;
    public final Device device;
    public final Device device1;

    public LoadSettingsRunnable(DevicesFragment fragment, Device device, Device device1) {
        this.fragment = fragment;
        this.device = device;
        this.device1 = device1;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        device.setDeviceSettings(fragment.devicesViewModel.getDeviceSettingsByMac(device.getDeviceData().getMacAddress()));
        fragment.appExecutors.mainThreadExecutor.execute(new LoadSettingsNavRunnable(this));
    }
}
