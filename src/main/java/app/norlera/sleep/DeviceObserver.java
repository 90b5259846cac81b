/*
 * Stores each device emitted by the observed LiveData as the dashboard fragment's selected device,
 * then calls the fragment's static updateOwnProfileState.
 */
package app.norlera.sleep;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

public class DeviceObserver implements Observer {
    public final SleepTrackerDashboardFragment fragment;

    public DeviceObserver(SleepTrackerDashboardFragment sleepTrackerDashboardFragment) {
        this.fragment = sleepTrackerDashboardFragment;
    }

    @Override
    public void onChanged(Object object) {
        // The cast throws ClassCastException for any value that is not DeviceData, while null
        // passes through and is stored as the selection.
        DeviceList.DeviceData deviceData = (DeviceList.DeviceData) object;
        fragment.selectedDevice = deviceData;
        SleepTrackerDashboardFragment.updateOwnProfileState(fragment);
    }
}
