/*
 * Declares the callbacks that a device screen receives, from start and resume to choosing a device
 * or position, toggling, retrying and dismissing a dialog.
 */
package app.accounts;

import com.jalbebex.sdk.model.device.Device;

public interface DeviceActionCallbacks {
    void onBackPressed();

    void onClear();

    void onDeviceSelected(Device device);

    void onDialogDismissed();

    void onLoadStarted();

    void onPositionSelected(int position);

    void onResumed();

    void onRetry();

    void onSettingsOpened();

    void onStarted();

    void onToggled(boolean enabled);
}
