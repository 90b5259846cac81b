/*
 * Click handler for the sleep dashboard whose action depends on kind. Kind 0 dismisses the sleep
 * tips and notifies the tab bar controller; any other value opens the sleep graph screen for the
 * selected baby.
 */
package app.norlera.sleep;

import android.content.Intent;
import android.view.View;

import com.jalbebex.android.app.ui.norlera.sleep.SleepGraphActivity;

import app.faq.ContentPrefs;

public final class SleepTipsClickListener implements View.OnClickListener {
    public final int kind;
    public final SleepTrackerDashboardFragment target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SleepTrackerDashboardFragment sleepTrackerDashboardFragment =
                        target;
                sleepTrackerDashboardFragment.setSleepTipsVisible(false);
                ContentPrefs appPrefs = sleepTrackerDashboardFragment.appPrefs;
                // Stores 1 under SHOW_SLEEP_TIPS so the choice persists; commit() writes it before
                // returning.
                appPrefs.editor.putInt("SHOW_SLEEP_TIPS", 1);
                appPrefs.editor.commit();
                sleepTrackerDashboardFragment.tabBarController.onToggled(
                        true);
                return;
            default:
                SleepTrackerDashboardFragment sleepTrackerDashboardFragment2 = target;
                Intent intent = new Intent(sleepTrackerDashboardFragment2
                        .appContext, SleepGraphActivity.class);
                // Passes the birth date of the profile at selectedBabyIndex, so that index must
                // point at a valid entry of babyProfiles.
                intent.putExtra("baby_dob", sleepTrackerDashboardFragment2
                        .babyProfiles
                        .get(sleepTrackerDashboardFragment2.selectedBabyIndex)
                        .getDateOfBirth());
                sleepTrackerDashboardFragment2.startActivity(intent);
                return;
        }
    }

    public SleepTipsClickListener(SleepTrackerDashboardFragment sleepTrackerDashboardFragment, int i) {
        this.kind = i;
        this.target = sleepTrackerDashboardFragment;
    }
}
