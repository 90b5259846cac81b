/*
 * Pairs a Bluetooth device with a byte-array payload; the constructor's int argument is not kept.
 */
package app.devices;

import android.bluetooth.BluetoothDevice;

public class DevicePayload {
    public BluetoothDevice device;
    public byte[] data;

    public DevicePayload(BluetoothDevice bluetoothDevice, int i, byte[] data) {
        this.device = bluetoothDevice;
        this.data = data;
    }
}
