/*
 * Base class of Device holding a unique device ID and a BLE device wrapper. The wrapper has only a
 * getter here, and getMultiDeviceWrapper returns null unless a subclass overrides it.
 */
package com.jalbebex.sdk.model.device;

public abstract class FlavorDevice {
    private String deviceUniqueID;
    private BleDeviceWrapper bleDeviceWrapper;

    public BleDeviceWrapper getBleDeviceWrapper() {
        return bleDeviceWrapper;
    }

    public String getDeviceUniqueID() {
        return deviceUniqueID;
    }

    public void setDeviceUniqueID(String deviceUniqueID) {
        this.deviceUniqueID = deviceUniqueID;
    }


    public MultipleDeviceWrapper getMultiDeviceWrapper() {
        return null;
    }

}
