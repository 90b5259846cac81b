/*
 * Returns whether the device's free-trial status equals status; status must be non-null because
 * equals is called on it.
 */
package app.databinding;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

public final class DeviceTrialChecker {

    public static boolean isTrialStatus(DeviceList.DeviceData deviceData,
                                        String status) {
        return status.equals(deviceData.getDeviceFreeTrial().getTStatus());
    }

}
