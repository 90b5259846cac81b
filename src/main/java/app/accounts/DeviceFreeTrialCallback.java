/*
 * Handles the network reply to a free-trial activation request for one device. Both callbacks
 * return at once if the fragment is no longer added, and otherwise hide the loading indicator. A
 * successful HTTP reply updates the screen, re-observes the device's data, stores a per-device
 * active flag as true, shows a success snackbar and reports the activation to two analytics sinks.
 * A non-successful reply or a transport failure shows the failure snackbar and reports the
 * activation with result 0.
 */
package app.accounts;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import app.config.PermissionUtils;
import analytics.EventTracker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceFreeTrialCallback implements Callback<DeviceFreeTrialDetailsResponse> {
    public final EventsFragment fragment;

    public final DeviceList.DeviceData deviceData;

    public DeviceFreeTrialCallback(EventsFragment fragment, DeviceList.DeviceData deviceData) {
        this.fragment = fragment;
        this.deviceData = deviceData;
    }

    @Override
    public void onResponse(Call<DeviceFreeTrialDetailsResponse> call, Response<DeviceFreeTrialDetailsResponse> response) {
        // The fragment may have been detached while the request was in flight; returning here
        // keeps all the UI and context calls below to an attached fragment.
        if (!fragment.isAdded()) return;
        fragment.binding.setShowLoading(false);
        // Retrofit's isSuccessful is true only for HTTP codes 200 to 299; the response body is
        // never read.
        if (response.isSuccessful()) {
            fragment.emptyState.setValue(2);
            fragment.binding.setIsRefreshing(false);
            EventsFragment.observeDeviceData(fragment, deviceData.getRegistrationId());
            // The key comes from getKitsActiveKey for this device's registration id, so the stored
            // flag is per device.
            PermissionUtils.setPreference(fragment.getContext(),
                    PermissionUtils.getKitsActiveKey(deviceData.getRegistrationId()), true);
            if (fragment.getActivity() != null) {
                SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_success_message, 0);
            }
            EventTracker.getInstance().trackFreeTrial(
                    PermissionUtils.getKitsStateKey(deviceData.getRegistrationId()),
                    PermissionUtils.getKitsActiveKey(deviceData.getRegistrationId()),
                    deviceData.getFreeTrialDaysLeft(),
                    PermissionUtils.getUserId(), deviceData.getRegistrationId()
            );
            // The last argument records the outcome: 1 here, 0 in both failure paths.
            fragment.analyticsHelper.trackFreeTrialActivation(PermissionUtils.getKitsStateKey(deviceData.getRegistrationId()), deviceData.getFirmwareVersion(),
                    deviceData.getFreeTrialDaysLeft(), PermissionUtils.getKitsActiveKey(deviceData.getRegistrationId()),
                    "event", 1);
        } else {
            if (fragment.getActivity() != null) {
                SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_activation_failure_msg, 0);
            }
            fragment.analyticsHelper.trackFreeTrialActivation(PermissionUtils.getKitsStateKey(deviceData.getRegistrationId()), deviceData.getFirmwareVersion(),
                    deviceData.getFreeTrialDaysLeft(), PermissionUtils.getKitsActiveKey(deviceData.getRegistrationId()),
                    "event", 0);
        }
    }

    @Override
    public void onFailure(Call<DeviceFreeTrialDetailsResponse> call, Throwable t) {
        // Same guard as in onResponse, since a failure can also arrive after the fragment is
        // detached.
        if (!fragment.isAdded()) return;
        fragment.binding.setShowLoading(false);
        if (fragment.getActivity() != null) {
            SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_activation_failure_msg, 0);
        }
        fragment.analyticsHelper.trackFreeTrialActivation(PermissionUtils.getKitsStateKey(deviceData.getRegistrationId()), deviceData.getFirmwareVersion(),
                deviceData.getFreeTrialDaysLeft(), PermissionUtils.getKitsActiveKey(deviceData.getRegistrationId()),
                "event", 0);
    }
}
