package app.prenatal.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;

import java.util.Objects;

public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final PrenatalHomeFragment fragment;

    public LocationPermissionClickListener(PrenatalHomeFragment prenatalHomeFragment, int type) {
        this.type = type;
        this.fragment = prenatalHomeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                Fragment prenatalHomeFragment = this.fragment;
                Objects.requireNonNull(prenatalHomeFragment);
                dialogInterface.dismiss();
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // The settings screen is started from the host activity, not the fragment, so the
                // result with code 11 goes to the activity's onActivityResult; requireActivity
                // throws if the fragment is detached.
                prenatalHomeFragment.requireActivity().startActivityForResult(intent, 11);
                return;
            }
            default: {
                Fragment prenatalHomeFragment = this.fragment;
                // The permission result arrives in this fragment's onRequestPermissionsResult
                // under code 4135.
                prenatalHomeFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4135);
                return;
            }
        }
    }
}
