package app.navigation2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.common.DialogHelper;

/**
 * Snackbar action after a permission was denied for good: opens this app's settings screen, where
 * the permission can still be granted.
 */
public class OpenSettingsClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public OpenSettingsClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.openAppSettings(fragment.getActivity());
    }
}
