package norlera.dashboard;

import android.content.DialogInterface;

/**
 * "Yes, sure" of the due date update dialog: the mother profile takes the changed due date, and
 * the greeting card follows when the dialog was opened for it.
 */
public final class DueDateConfirmListener implements DialogInterface.OnClickListener {
    public final NorleRaDashboardFragment fragment;
    public final boolean showGreeting;

    public DueDateConfirmListener(NorleRaDashboardFragment fragment, boolean showGreeting) {
        this.fragment = fragment;
        this.showGreeting = showGreeting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.motherProfile.setDueDate(fragment.changedDueDate);
        fragment.updateMotherProfile();
        if (showGreeting) {
            fragment.showBabyGreetingCardDialog(fragment.requireContext());
        }
    }
}
