/*
 * Provides shared click listeners for tracker tabs, one static instance per kind. Kinds 0 to 4
 * return without any visible effect; each only reads a static constant from the matching tracker
 * activity. Any other kind, used by dismissClick with 5, dismisses DialogHelper.currentDialog.
 */
package app.feeding3;

import android.view.View;

import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sytalio.SytalioTrackerActivity;
import com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity;
import com.jalbebex.android.app.ui.common.DialogHelper;

public final class TrackerTabClickListener implements View.OnClickListener {
    /**
     * Each instance holds only its final kind, so one instance can be set on any number of views.
     */
    public static final TrackerTabClickListener sleepClick = new TrackerTabClickListener(4);
    public static final TrackerTabClickListener pumpingClick = new TrackerTabClickListener(3);
    public static final TrackerTabClickListener sytalioClick = new TrackerTabClickListener(2);
    public static final TrackerTabClickListener feedingClick = new TrackerTabClickListener(0);
    public static final TrackerTabClickListener growthClick = new TrackerTabClickListener(1);
    public static final TrackerTabClickListener dismissClick = new TrackerTabClickListener(5);
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                int i2 = GrowthTrackerActivity.INITIAL_VALUE;
                return;
            case 2:
                int i3 = SytalioTrackerActivity.INITIAL_VALUE;
                return;
            case 3:
                int i4 = PumpingTrackerActivity.NO_FLAG;
                return;
            case 4:
                int i5 = SleepTrackerActivity.NO_ACTION;
                return;
            default:
                // This uses the static dialog field directly, so a dialog must be stored there
                // before this listener is tapped.
                DialogHelper.currentDialog.dismiss();
                return;
        }
    }

    public TrackerTabClickListener(int i) {
        this.kind = i;
    }
}
