/*
 * Reacts to the Boolean result of a save by closing the progress dialog and logging the result.
 * Once per fragment visit it then either shows a success snackbar and leaves the screen, or shows
 * the change error snackbar. It reads and writes the fragment's saved flag, so repeat emissions
 * after a success change nothing beyond the dialog and the log.
 */
package app.dalnolix;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;

import logging.AppLogger;
import app.support2.AppContextHolder;

public class SytalioAddObserver implements Observer {
    public final SytalioFragment fragment;

    public SytalioAddObserver(SytalioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object object) {
        Boolean aBoolean = (Boolean) object;
        NorleRaUtils.dismissProgressDialog();
        AppLogger.logger.log("sytalio add success: %s", aBoolean);
        // Once saved is true, later emissions only dismiss the dialog and log; the fragment resets
        // the flag in onResume.
        if (!this.fragment.saved) {
            if (aBoolean) {
                this.fragment.saved = true;
                NorleRaUtils.showStatusSnackbar(
                        this.fragment.getContext(),
                        false,
                        this.fragment.activityListener.getCoordinatorLayout(),
                        AppContextHolder.context.getString(R.string.sytalio_save_success),
                        null,
                        null);
                // The return keeps the error snackbar below from also showing after a success.
                this.fragment.getActivity().onBackPressed();
                return;
            }
            NorleRaUtils.showStatusSnackbar(
                    this.fragment.getActivity(),
                    true,
                    this.fragment.activityListener.getCoordinatorLayout(),
                    this.fragment.getString(R.string.sytalio_change_error),
                    null,
                    null);
        }
    }
}
