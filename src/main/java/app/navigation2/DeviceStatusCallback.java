/*
 * Handles device-status responses that DeviceRegisterTimer requests during Wi-Fi setup. Statuses
 * 0, 1, 2, 4 and 5 only log progress. Status 3 sets the register view model's flag, creates the
 * fragment's retryHandler if absent, which makes the timer skip further polls, and calls
 * scheduleDeviceListRetry. Status 6 with error code 002041 navigates to the device support screen.
 * Network failures and unlisted statuses change nothing.
 */
package app.navigation2;

import android.os.Handler;
import android.util.Log;

import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceStatusResponse;

import app.databinding.NavActions;
import app.support2.TlsSettings;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class DeviceStatusCallback implements Callback<DeviceStatusResponse> {

    /**
     * Fragment whose view models, handler and navigation this callback drives.
     */
    public final DeviceRegisterFragment registerFragment;

    public DeviceStatusCallback(DeviceRegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onResponse(Call<DeviceStatusResponse> call, Response<DeviceStatusResponse> response) {

        // When response.body() is null nothing happens, and the timer's next ten-second poll asks
        // again.
        if (response.body() != null) {

            switch (response.body().getDeviceStatus().getStatus()) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 5:
                    Timber.d("Device status : %s", "OnGoing");
                    // Every ongoing status logs the same ": 5" text whatever its actual value.
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0014 : 5");
                    break;

                case 3:
                    Timber.d("Device status : %s", "Done");
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0014 : 3");

                    // Lets DeviceRegisterTimer.onFinish recheck the registration result instead of
                    // failing outright.
                    registerFragment.registerViewModel.setFlag(true);

                    if (registerFragment.retryHandler == null) {
                        // Once this handler exists, the timer's onTick stops issuing status polls.
                        registerFragment.retryHandler = new Handler();
                    }
                    registerFragment.scheduleDeviceListRetry();

                    break;

                case 6:
                    Timber.d(
                            "Device status error:" + response.body().getDeviceStatus().getStatus());

                    // Status 6 with any other error code is only logged.
                    String errorCode = response.body().getDeviceStatus().getErrorCode();
                    Timber.d("error code:" + errorCode);
                    // Error code 002041 sends the user to the device support screen
                    if ("002041".equals(errorCode)) {
                        handleUpdationInProgress();
                    }
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * Looks up the nav controller through the host activity's R.id.container view, so the fragment
     * must still be attached.
     */
    private void handleUpdationInProgress() {
        NavActions.navigateTo(R.id.showHbDeviceSupportFragment,
                Navigation.findNavController(registerFragment.requireActivity(), R.id.container));

    }

    /**
     * A failed request is dropped; the next ten-second tick polls again while retryHandler is
     * still null.
     */
    @Override
    public void onFailure(Call<DeviceStatusResponse> call, Throwable t) {

    }
}
