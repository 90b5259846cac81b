/*
 * Reacts to the Boolean result of deleting a zone. It always dismisses the loading dialog, then
 * either shows a failure snackbar or resets the fragment to a no-zone state: it clears the delete
 * and hidden-control flags, drops the current EvriVo and sets the zone status to ZONE_NEW.
 */
package app.camera.observer;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.config.LoadingDialog;
import app.pumping.model.ZoneStatus;
import app.support2.TlsSettings;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.care.R;
import logging.AppLogger;

public class DeleteEvriVoObserver implements Observer {
    public final CameraViewFragment fragment;

    public DeleteEvriVoObserver(CameraViewFragment cvf) {
        fragment = cvf;
    }

    /**
     * Called when the data is changed.
     *
     * @param o      The new data
     */
    @Override
    public void onChanged(Object o) {
        Boolean result = (Boolean) o;
        LoadingDialog.dismiss();
        // The value is unboxed here, so the delete call must deliver a non-null Boolean.
        if (!result) {
            SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.update_evrivo_failed), -1);
            Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0013 : delete evrivo failed");
        } else {
            fragment.zoneDeleteState.setValue(false);
            fragment.controlHidden.setValue(false);
            // evriVo is set to null after the two LiveData updates above but before the status
            // change, so zoneStatus observers already see no zone.
            fragment.evriVo = null;
            fragment.zoneStatus.setValue(ZoneStatus.ZONE_NEW);
            AppLogger.logger.log("zone status 5 :" + fragment.zoneStatus.getValue());
            AppLogger.logger.log("isControlHidden6:" + fragment.controlHidden.getValue());
            Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0013 : delete evrivo success");
        }
    }
}
