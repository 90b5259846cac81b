/*
 * Worker-thread first half of opening a live view, which connectToDevice in DevicesFragment
 * submits to the single-thread executor. It attaches the settings found by MAC address to the
 * selected device, then hands itself to ConnectCameraNavRunnable on the main thread, which reads
 * these fields.
 */
package com.jalbebex.android.app.ui.dashboard;

import com.jalbebex.sdk.model.device.Device;

/**
 * Loads the device settings, then opens the camera view on the main thread.
 */
public class ConnectCameraRunnable implements Runnable {
    public final DevicesFragment fragment;
    public final Device device;
    public final Device device1;
    public final String registrationId;

    public ConnectCameraRunnable(DevicesFragment fragment, Device device, Device device1, String registrationId) {
        this.fragment = fragment;
        this.device = device;
        this.device1 = device1;
        this.registrationId = registrationId;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        // The settings lookup runs here, off the main thread, before navigation. The camera screen
        // then reaches them through the same Device object set as primaryDevice.
        device.setDeviceSettings(fragment.devicesViewModel.getDeviceSettingsByMac(device.getDeviceData().getMacAddress()));
        fragment.appExecutors.mainThreadExecutor.execute(new ConnectCameraNavRunnable(this));
    }
}
