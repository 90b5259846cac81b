/*
 * Routes clicks from the fragment's dialogs to one of three actions chosen by the variant fixed at
 * construction. Variant 0 only dismisses the location dialog. Variant 1 also sets the warning live
 * data to true and stores the same flag under the preference key. Any other value dismisses the
 * confirmation dialog and then starts the storage permission check.
 */
package app.prenatal.ui;

import android.app.AlertDialog;
import android.view.View;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;

/**
 * Click listener for the dialogs of PrenatalHomeFragment; the variant selects the action.
 */
public final class PrenatalHomeDialogClickListener implements View.OnClickListener {
    public final PrenatalHomeFragment fragment;
    public final int variant;

    public PrenatalHomeDialogClickListener(PrenatalHomeFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                // The null checks let a click still run its remaining steps when the dialog field
                // has not been set.
                if (fragment.locationDialog != null) {
                    fragment.locationDialog.dismiss();
                }
                break;
            case 1:
                if (fragment.locationDialog != null) {
                    fragment.locationDialog.dismiss();
                }
                fragment.warningLiveData.setValue(true);
                fragment.appPrefs.prefsEditor.editor.putBoolean("roo_warning_key", true);
                fragment.appPrefs.prefsEditor.commit();
                break;
            // Every variant other than 0 and 1 ends up here, including negative values.
            default:
                if (fragment.confirmationDialog != null) {
                    fragment.confirmationDialog.dismiss();
                }
                fragment.checkStoragePermission();
                break;
        }
    }
}
