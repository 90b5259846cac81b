/*
 * Callbacks a device-list screen uses for item clicks, check changes, clearing the selection, and
 * retrying.
 */
package app.device;

import app.model.DeviceItem;

public interface LinkClickListener {
    void onItemClick(DeviceItem item, boolean isAllDevices);
    void onItemChecked(DeviceItem item, boolean isChecked);
    void onSelectionCleared();
    void onRetry();
}
