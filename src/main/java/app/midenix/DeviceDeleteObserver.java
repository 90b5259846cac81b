/*
 * The AtomicBoolean is passed in from outside, so the first non-loading result of any status is
 * the only one acted on, and later emissions are dropped. Each success hands the next linked
 * device to unlinkDevice, so the chain walks linkedDevices one device at a time before the profile
 * itself is deleted.
 */
package app.midenix;

import androidx.lifecycle.Observer;

import com.jalbebex.care.R;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Result of unlinking a device before a profile delete. The first success removes the device
 * locally, then unlinks the next linked device or, with none left, deletes the profile. An error
 * ends the delete with a snackbar.
 */
public final class DeviceDeleteObserver implements Observer<Resource<StatusResponse>> {
    public final AddMideNixFragment fragment;
    public final AtomicBoolean isResponseReceived;
    public final DeviceList.DeviceData device;

    public DeviceDeleteObserver(AddMideNixFragment fragment, AtomicBoolean isResponseReceived, DeviceList.DeviceData device) {
        this.fragment = fragment;
        this.isResponseReceived = isResponseReceived;
        this.device = device;
    }

    @Override
    public void onChanged(Resource<StatusResponse> resource) {
        // LOADING returns before getAndSet, so the flag stays false and the final success or error
        // still gets through.
        if (resource == null || resource.status == Status.LOADING || isResponseReceived.getAndSet(true)) {
            return;
        }
        // The progress dialog is dismissed on both success and error, before either branch runs.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        if (resource.status == Status.SUCCESS) {
            fragment.deviceViewModel.deleteDeviceData();
            // This is an identity comparison: thermometerDevice is cleared only when it is this
            // exact object.
            if (device == fragment.thermometerDevice) {
                fragment.thermometerDevice = null;
            }
            if (fragment.linkedDevices != null && fragment.linkedDevices.size() > 0) {
                // Removing the head before unlinking it shrinks the list at each step, so
                // deleteProfile is reached only once linkedDevices is null or empty.
                DeviceList.DeviceData next = fragment.linkedDevices.remove(0);
                fragment.unlinkDevice(next);
            } else {
                fragment.deleteProfile();
            }
        } else {
            NorleRaUtils.showStatusSnackbar(fragment.context, true, fragment.activityCallbacks.getCoordinatorLayout(),
                    fragment.getString(R.string.profile_delete_error_message), null, null);
        }
    }
}
