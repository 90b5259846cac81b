package app.plan;

import com.jalbebex.sdk.model.device.Device;

/**
 * Utility to inspect a trial status for a device.
 */
public final class FreeTrialChecker {

    /**
     * Exact, case-sensitive match. trialStatus must not be null.
     */
    public static boolean hasTrialStatus(Device device, String trialStatus) {
        return trialStatus.equals(device.getDeviceData().getDeviceFreeTrial().getTStatus());
    }
}
