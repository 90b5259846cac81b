package lullaby;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.config.PermissionUtils;

/**
 * The "modify" action of the permission snackbars: opens this app's page in the system settings,
 * where a permission denied for good can be granted.
 */
public class OpenSettingsClickListener implements View.OnClickListener {

    public final Fragment fragment;

    public OpenSettingsClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PermissionUtils.openSettings(fragment.getActivity());
    }
}
