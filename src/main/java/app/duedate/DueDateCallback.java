package app.duedate;

import android.content.DialogInterface;

import norlera.dashboard.NorleRaDashboardFragment;

/**
 * A due date dialog closed by back or an outside tap counts as "not now": the greeting card
 * follows.
 */
public final class DueDateCallback implements DialogInterface.OnCancelListener {
    public final NorleRaDashboardFragment fragment;

    public DueDateCallback(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.showBabyGreetingCardDialog(fragment.requireContext());
    }
}
