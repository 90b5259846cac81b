package norlera.dashboard;

import android.content.DialogInterface;

/**
 * Buttons of the dashboard's due date dialogs: kind 0 confirms that the mother profile takes the
 * baby's birth date as its due date, kind 1 ("not now") keeps it and goes on to the greeting card.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final NorleRaDashboardFragment fragment;
    public final int kind;

    public DialogClickListener(NorleRaDashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            fragment.motherProfile.setDueDate(fragment.changedDueDate);
            fragment.updateMotherProfile();
        } else {
            fragment.showBabyGreetingCardDialog(fragment.requireContext());
        }
    }
}
