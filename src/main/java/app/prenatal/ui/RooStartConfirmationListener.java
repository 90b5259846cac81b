/*
 * Saves a checkbox's state in the home fragment's preferences under roo_start_confirmation each
 * time it changes, putting the value on the editor and then committing. Unchecking stores false;
 * it does not remove the key.
 */
package app.prenatal.ui;

import android.widget.CompoundButton;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;

public class RooStartConfirmationListener implements CompoundButton.OnCheckedChangeListener {
    public final PrenatalHomeFragment fragment;

    public RooStartConfirmationListener(PrenatalHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.appPrefs.prefsEditor.editor.putBoolean("roo_start_confirmation", isChecked);
        fragment.appPrefs.prefsEditor.commit();
    }
}
