/*
 * Handles the result of a temporary token request during QR code setup. On success with data, it
 * stores the temp auth token as the view model's userId and deletes the stored temp token. It then
 * requests the bootstrap server details and watches them with a QrCodeObserver tied to the
 * fragment's view lifecycle. An error shows the registration-failed state, and loading or any
 * other status does nothing.
 */
package app.navigation2;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.device.TempToken;

import logging.AppLogger;
import app.support2.TlsSettings.ConnectionMode;

public class TempTokenObserver implements Observer {
    public final QrCodeGenerationFragment fragment;

    public TempTokenObserver(QrCodeGenerationFragment qrCodeGenerationFragment) {
        this.fragment = qrCodeGenerationFragment;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        Status status = resource.status;
        if (status == Status.SUCCESS) {
            AppLogger.INSTANCE.debug("Fetching temp token success", new Object[0]);
            Log.i(ConnectionMode.SETUP.toString(), "001-0003: Success");
            // A success without data only logs, and no bootstrap request is made.
            if (resource.data != null) {
                Log.i(ConnectionMode.SETUP.toString(), "001-0003: Data is not null");
                this.fragment.viewModel.userId = ((TempToken) resource.data).getTempAuthToken();
                this.fragment.viewModel.deviceRepository.deleteTempToken();
                QrCodeGenerationFragment qrCodeGenerationFragment = this.fragment;
                LiveData<Resource<BootStrapURLResponse>> bootStrapServerDetails = qrCodeGenerationFragment.bootStrapRepository.getBootStrapServerDetails(true);
                // The observer is given the same LiveData it watches, and the observation ends
                // when the fragment's view lifecycle is destroyed.
                bootStrapServerDetails.observe(qrCodeGenerationFragment.getViewLifecycleOwner(), new QrCodeObserver(qrCodeGenerationFragment, bootStrapServerDetails));
            }
        } else if (status == Status.ERROR) {
            Log.i(ConnectionMode.SETUP.toString(), "001-0003: Error");
            QrCodeGenerationFragment.showRegistrationFailed(this.fragment);
        }
    }
}
