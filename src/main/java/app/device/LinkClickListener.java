package app.device;

import app.navigation2.DeviceItem;

/**
 * Click target of the link spans; SelectableLinkSpan passes isAllDevices false, the other spans
 * true.
 */
public interface LinkClickListener {
    void onItemClick(DeviceItem item, boolean isAllDevices);
    void onItemChecked(DeviceItem item, boolean isChecked);
    void onSelectionCleared();
    void onRetry();
}
