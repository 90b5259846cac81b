/*
 * Takes a zone-list Resource from LiveData and passes its first EvriVo to whichever screen built
 * the observer, the sensor settings fragment or the camera view fragment. Exactly one of the two
 * fragment fields is non-null, set by the constructor used. The observer detaches from its
 * LiveData on the first SUCCESS result, so loading or error emissions before that keep it
 * attached.
 */
package app.camera.observer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.pumping.model.ZoneStatus;
import app.devicesettings.SensorSettingsFragment;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import logging.AppLogger;

import java.util.List;

public class EvriVoObserver implements Observer {
    public final CameraViewFragment fragment;
    public final LiveData liveData;
    /** Set instead of fragment when the sensor settings screen reads the device's zone. */
    public final SensorSettingsFragment settingsFragment;

    public EvriVoObserver(CameraViewFragment cvf, LiveData liveData) {
        fragment = cvf;
        this.liveData = liveData;
        settingsFragment = null;
    }

    public EvriVoObserver(SensorSettingsFragment settingsFragment, LiveData liveData) {
        fragment = null;
        this.liveData = liveData;
        this.settingsFragment = settingsFragment;
    }

    /**
     * Called when the data is changed.
     *
     * @param resource  The new data
     */
    @Override
    public void onChanged(Object resource) {
        // The casts assume each emission is a Resource whose data, when present, is a List of
        // EvriVo; any other shape throws ClassCastException.
        Resource resource1 = (Resource) resource;
        if (resource1.status == Status.SUCCESS) {
            // Removing here does not stop this call; only later emissions are skipped.
            liveData.removeObserver(this);
        }
        if (settingsFragment != null) {
            // The settings screen takes the first zone; without one its draft stays unset.
            if (resource1.data != null && ((List<?>) resource1.data).size() > 0) {
                SensorSettingsFragment.applyZone(settingsFragment, (EvriVo) ((List<?>) resource1.data).get(0));
            }
            return;
        }
        if (resource1.data != null && ((List<?>) resource1.data).size() > 0) {
            CameraViewFragment.updateEvriVo(fragment, (EvriVo) ((List<?>) resource1.data).get(0), false);
        } else {
            // A missing or empty list, including a non-success result without data, marks the
            // camera screen's zone as ZONE_NEW.
            fragment.zoneStatus.setValue(ZoneStatus.ZONE_NEW);
            AppLogger.logger.log("zone status 4 :" + fragment.zoneStatus.getValue());
        }
    }
}
