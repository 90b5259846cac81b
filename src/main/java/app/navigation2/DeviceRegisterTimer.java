/*
 * Runs a CountDownTimer for a DeviceRegisterFragment, reading and writing that fragment's view
 * models and fields directly. A tick may enqueue a device status request whose answer goes to a
 * DeviceStatusCallback. On finish it clears the fragment's timeoutTimer, then picks success,
 * failure handling or another registration check from the setup mode and the MAC address.
 */
package app.navigation2;

import android.os.CountDownTimer;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;
import com.jalbebex.sdk.model.device.Device;
import timber.log.Timber;

// Registration timeout; during Wi-Fi setup it also polls the device status every ten seconds
public class DeviceRegisterTimer extends CountDownTimer {
    public final DeviceRegisterFragment registerFragment;

    public DeviceRegisterTimer(DeviceRegisterFragment registerFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.registerFragment = registerFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Timber.d("Timer elapsed : %d", (millisUntilFinished / 1000));
        // Integer division truncates: 30,400 ms gives 30, which passes the % 10 test, while 29,900
        // ms gives 29, which does not.
        if (registerFragment.setupViewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.WI_FI && (millisUntilFinished / 1000) % 10 == 0) {
            Timber.d("Checking device register status");
            // A request is sent only while the fragment has no retryHandler.
            if (registerFragment.retryHandler == null) {
                // Falls back to the setup view model's MAC address and keeps it for later ticks.
                if (registerFragment.registerViewModel.macAddress == null) {
                    registerFragment.registerViewModel.macAddress = registerFragment.setupViewModel.macAddress;
                }
                registerFragment.registerViewModel.repository
                        .getDeviceStatus(registerFragment.registerViewModel.accountId, registerFragment.registerViewModel.macAddress)
                        .enqueue(new DeviceStatusCallback(registerFragment));
            }
        }
    }

    @Override
    public void onFinish() {
        Timber.d("Timer finished");
        registerFragment.timeoutTimer = null;

        // Success needs both a known MAC address and QR-code mode. QR-code mode with a null MAC
        // becomes SETUP_HYBRID, and any other mode becomes SETUP_FAILED whatever the MAC.
        if (registerFragment.setupViewModel.macAddress == null || (registerFragment.setupViewModel.selectedDevice.getSetupMode() != Device.SETUP_MODE.QR_CODE)) {
            if (registerFragment.setupViewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.QR_CODE) {
                registerFragment.setupType = DeviceRegisterFragment.SetupState.SETUP_HYBRID;
            } else {
                registerFragment.setupType = DeviceRegisterFragment.SetupState.SETUP_FAILED;
            }
            //If setup failed and the flag is set, check the registration result again
            if (registerFragment.setupType == DeviceRegisterFragment.SetupState.SETUP_FAILED && registerFragment.registerViewModel.getFlag().getValue() != null
                    && registerFragment.registerViewModel.getFlag().getValue()) {

                registerFragment.checkRegistrationResult();
            } else {
                // Reached for SETUP_HYBRID, or for SETUP_FAILED when the flag is null or false.
                registerFragment.handleSetupFailure();
            }
        } else {
            registerFragment.navigateToSuccess();
        }
    }
}
