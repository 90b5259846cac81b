package app.prenatal.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;

import java.util.Objects;

public final class PrenatalDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final PrenatalFragment fragment;

    public PrenatalDialogClickListener(PrenatalFragment prenatalFragment, int type) {
        this.type = type;
        this.fragment = prenatalFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                PrenatalFragment prenatalFragment = this.fragment;
                Objects.requireNonNull(prenatalFragment);
                dialogInterface.dismiss();
                // The pending date takes effect only once it is copied into motherProfile, and
                // that must happen before updateProfile runs.
                prenatalFragment.motherProfile.dueDate = prenatalFragment.pendingDueDate;
                prenatalFragment.updateProfile(false);
                return;
            }
            case 1: {
                PrenatalFragment prenatalFragment = this.fragment;
                prenatalFragment.motherProfile.dueDate = prenatalFragment.pendingDueDate;
                prenatalFragment.updateProfile(false);
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                Fragment prenatalFragment = this.fragment;
                Objects.requireNonNull(prenatalFragment);
                dialogInterface.dismiss();
                // requireContext throws if the fragment is detached, so this branch assumes the
                // fragment is still attached.
                Intent intent = new Intent(prenatalFragment.requireContext(), NorleRaLaunchActivity.class);
                intent.putExtra("show_add_baby_prof_frag", true);
                intent.putExtra("show_congratulations_dialog", true);
                prenatalFragment.requireContext().startActivity(intent);
                return;
            }
            default: {
                PrenatalFragment prenatalFragment = this.fragment;
                Objects.requireNonNull(prenatalFragment);
                dialogInterface.dismiss();
                // getActivity returns null once the fragment is detached; in that case the dialog
                // just closes and no rating prompt appears.
                if (prenatalFragment.getActivity() != null) {
                    PrenatalUtils.showRatingDialog(prenatalFragment.feedbackPrefs, prenatalFragment.hubbleAnalyticsManager, prenatalFragment.mHubbleRemoteConfigUtil, prenatalFragment.remoteConfig, prenatalFragment.getActivity());
                    return;
                }
                return;
            }
        }
    }
}
