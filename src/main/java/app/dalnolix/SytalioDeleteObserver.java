/*
 * Handles the Boolean result of deleting an entry. On success it saves the held entity through the
 * fragment, so the save only starts once the delete has succeeded. On failure it closes the
 * progress dialog and shows the change error snackbar.
 */
package app.dalnolix;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;

import logging.AppLogger;
import app.tracker.sytalio.SytalioEntity;

public class SytalioDeleteObserver implements Observer {
    public final SytalioFragment fragment;
    public final SytalioEntity sytalio;

    public SytalioDeleteObserver(SytalioFragment fragment, SytalioEntity sytalio) {
        this.fragment = fragment;
        this.sytalio = sytalio;
    }

    @Override
    public void onChanged(@Nullable Object object) {
        Boolean aBoolean = (Boolean) object;
        AppLogger.logger.log("sytalio data deleted: %s", aBoolean);
        // Passing false keeps saveSytalio from opening a second progress dialog; the dialog still
        // open is dismissed by saveSytalio's own observer.
        if (aBoolean)
            this.fragment.saveSytalio(this.sytalio, false);
        else {
            NorleRaUtils.dismissProgressDialog();
            NorleRaUtils.showStatusSnackbar(this.fragment.getActivity(), true, this.fragment.activityListener.getCoordinatorLayout(), this.fragment.getString(R.string.sytalio_change_error), null, null);
        }
    }
}
