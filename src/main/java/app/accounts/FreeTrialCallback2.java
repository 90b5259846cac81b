/*
 * Receives the result of a free-trial activation request for one registration id and updates
 * PlansFragment to match. Both callbacks first publish a SUCCESS status with no data. After that
 * they split. A 2xx reply turns on forced refresh, stores the trial flag, shows the success dialog
 * with the trial length, reports the trial to analytics and the dashboard helper, and marks the
 * plan as changed. A failure or a non-2xx reply refreshes without forcing and shows the dialog in
 * its 0-day, false form.
 */
package app.accounts;

import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;

import analytics.EventTracker;
import app.config.PermissionUtils;
import subscription.FreeTrialSuccessDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Free Trial callback.
 */
public class FreeTrialCallback2 implements Callback<DeviceFreeTrialDetailsResponse> {
    public final String registrationId;
    public final PlansFragment plansFragment;

    public FreeTrialCallback2(PlansFragment plansFragment, String registrationId) {
        this.plansFragment = plansFragment;
        this.registrationId = registrationId;
    }

    @Override
    public void onFailure(Call<DeviceFreeTrialDetailsResponse> call, Throwable t) {
        // LiveData.setValue must run on the main thread, which is where Retrofit delivers Android
        // callbacks by default.
        plansFragment.statusLiveData.setValue(new Resource<>(Status.SUCCESS, null,
                null, null, -1));
        plansFragment.devicePlanViewModel.forceRefresh = false;
        plansFragment.observeDevices();
        if (plansFragment.getActivity() != null) {
            // The failure dialog is skipped when the fragment is no longer attached to an
            // activity.
            plansFragment.adHelper = new FreeTrialSuccessDialog(plansFragment.getActivity(), 0, false);
            plansFragment.adHelper.show();
        }
    }

    @Override
    public void onResponse(Call<DeviceFreeTrialDetailsResponse> call, Response<DeviceFreeTrialDetailsResponse> response) {
        plansFragment.statusLiveData.setValue(new Resource<>(Status.SUCCESS, null,
                null, null, -1));
        // isSuccessful accepts codes 200 to 299, so a 201 reply, for example, also counts as an
        // activated trial.
        if (response != null && response.isSuccessful()) {
            plansFragment.devicePlanViewModel.forceRefresh = true;
            plansFragment.observeDevices();

            // The flag is stored under the free-trial key derived from this registration id.
            PermissionUtils.saveFreeTrialFlag(plansFragment.getContext(), PermissionUtils.getFreeTrialKey(registrationId), true);

            DeviceFreeTrialDetailsResponse deviceFreeTrialDetailsResponse = response.body();
            // 7 is what gets reported when there is no body or no attached activity. With a body
            // giving 14 trial days and an attached activity, 14 is reported instead.
            int amount = 7;
            if (deviceFreeTrialDetailsResponse != null && plansFragment.getActivity() != null) {

                plansFragment.adHelper = new FreeTrialSuccessDialog(plansFragment.getActivity(), deviceFreeTrialDetailsResponse.getDeviceFreeTrialResponse().getTrialPeriodDays(), true);
                plansFragment.adHelper.show();

                amount = deviceFreeTrialDetailsResponse.getDeviceFreeTrialResponse()
                        .getTrialPeriodDays();

            }
            // freeTrialDays holds the current timestamp and is passed as the fourth argument of
            // trackFreeTrial.
            String freeTrialDays = PermissionUtils.getCurrentTimestamp();
            EventTracker.getInstance().trackFreeTrial(PermissionUtils.getDeviceName(registrationId),
                    PermissionUtils.getFreeTrialKey(registrationId), amount, freeTrialDays, registrationId);

            Device device = plansFragment.devicePlanViewModel.findDeviceByRegistrationId(registrationId);
            // The firmware version stays null when the view model has no device with this
            // registration id.
            String fwVersion = null;
            if (device != null) {
                fwVersion = device.getDeviceData().getFirmwareVersion();
            }
            plansFragment.dashboardHelper.logFreeTrialOpt(PermissionUtils.getDeviceName(registrationId),
                    fwVersion, amount, PermissionUtils.getFreeTrialKey(registrationId), "plan", 1);
            plansFragment.planChanged = true;
        } else {
            // A non-2xx reply ends the same way as onFailure.
            plansFragment.devicePlanViewModel.forceRefresh = false;
            plansFragment.observeDevices();

            if (plansFragment.getActivity() != null) {
                plansFragment.adHelper = new FreeTrialSuccessDialog(plansFragment.getActivity(), 0, false);
                plansFragment.adHelper.show();
            }
        }
    }
}
