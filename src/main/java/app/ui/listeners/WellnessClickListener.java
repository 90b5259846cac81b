/*
 * Handles the two buttons of the fragment's location dialog, with the id given at construction
 * choosing the branch. Both branches close the current dialog first. Id 0 sends the user to the
 * system location settings, and any other id asks for fine location permission.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;

import java.util.Objects;

public final class WellnessClickListener implements View.OnClickListener {
    public final int id;
    public final WellnessMainFragment fragment;

    public WellnessClickListener(WellnessMainFragment wellnessMainFragment, int id) {
        this.id = id;
        this.fragment = wellnessMainFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                WellnessMainFragment wellnessMainFragment = this.fragment;
                // The flag is set before startActivity, so it is already true when the fragment
                // comes back from the settings screen.
                wellnessMainFragment.resumedFromBackground = true;
                DialogHelper.dismissCurrentDialog();
                wellnessMainFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                Fragment fragment = this.fragment;
                int i = WellnessMainFragment.DEFAULT_POSITION;
                Objects.requireNonNull(fragment);
                DialogHelper.dismissCurrentDialog();
                // Runtime permission requests only exist from API 23 on, so on older versions this
                // branch only closes the dialog; the result arrives in the fragment's permission
                // callback under the request code given here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4134);
                    return;
                }
                return;
        }
    }
}
