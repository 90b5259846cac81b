/*
 * One click listener for two controls on the trends fragment, picked by the mode given at
 * construction: mode 0 either leaves the screen or hides the keyboard, and any other mode closes
 * the edit dialog.
 */
package app.prenatal.ui;

import android.app.AlertDialog;
import android.view.View;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;

public final class PrenatalTrendsClickListener implements View.OnClickListener {

    public final int mode;
    public final PrenatalTrendsFragment fragment;

    public PrenatalTrendsClickListener(PrenatalTrendsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PrenatalTrendsFragment frag = this.fragment;
                // An unsynced fragment goes back through the activity; a synced one stays and only
                // drops the soft keyboard.
                if (!frag.isSynced) {
                    frag.requireActivity().onBackPressed();
                    return;
                } else {
                    PrenatalUtils.hideKeyboard(frag.binding.getRoot(), frag.requireContext());
                    return;
                }
            }
            default: {
                AlertDialog dialog = this.fragment.editDialog;
                // A click before the dialog exists does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
