/*
 * Runs one of three DevicesFragment actions, chosen by switching_field. Case 0 refreshes the list
 * adapter and starts an MQTT connection if none exists. Case 1 attaches globalLayoutListener to
 * the device list while the fragment is visible. Any other value refreshes the free trial state
 * while the fragment is visible.
 */
package app.accounts;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.sdk.model.device.Device;

import java.util.List;

public final class DevicesRunnable implements Runnable {
    public final int switching_field;
    public final DevicesFragment devicesFragment;

    public DevicesRunnable(DevicesFragment devicesFragment, int switchingField) {
        this.switching_field = switchingField;
        this.devicesFragment = devicesFragment;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                DevicesFragment devicesFragment = this.devicesFragment;
                List<Device> list = devicesFragment.devices;
                // With a null or empty device list, case 0 does neither the adapter refresh nor
                // the MQTT connect.
                if (list != null && list.size() > 0) {
                    RecyclerView.Adapter adapter = devicesFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // connect is called only when there is no existing connection.
                    if (!devicesFragment.mqttViewModel.getMqttConnection().isConnectionExist()) {
                        devicesFragment.mqttViewModel.connect();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The visibility check keeps hidden fragments from touching the binding's view
                // tree.
                if (this.devicesFragment.isVisible()) {
                    this.devicesFragment.binding.value.deviceList.getViewTreeObserver()
                            .addOnGlobalLayoutListener(this.devicesFragment.globalLayoutListener);
                }
                return;
            default:
                // Both non-zero cases skip their work when the fragment is not visible.
                if (this.devicesFragment.isVisible()) {
                    this.devicesFragment.refreshFreeTrialState();
                }
                return;
        }
    }
}
