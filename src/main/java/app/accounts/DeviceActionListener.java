/*
 * Callback contract for device events: adds, updates, removals, selection, focus, merges, swaps,
 * renames, sharing and online-state changes. It also has a refresh hook, a generic action hook
 * that takes an action string and data, and one query that returns the current device name.
 */
package app.accounts;

import com.jalbebex.sdk.model.device.Device;

public interface DeviceActionListener {

    void onDeviceReplaced(Device existingDevice, Device newDevice);
    void onDeviceIdChanged(String macId);
    String getCurrentDeviceName();
    void onDeviceAdded(Device device);
    void onDeviceUpdated(Device device);

    void onDeviceRemoved(Device device);

    void onDeviceSelected(Device device);

    void onDeviceFocused(Device device);

    void onDeviceSharingChanged(Device deviceInfo, Device targetDevice, boolean isEnabled);
    void onDeviceMerged(Device existingDevice, Device newDevice);

    void onDeviceLoaded(Device device);

    void onDevicesSwapped(Device device1, Device device2);
    void onDeviceStateChanged(Device device, boolean online);

    void onRefresh();

    void onDeviceRenamed(Device oldDevice, String previousName, String newName);

    void handleAction(Device device, String action, String data);
}
