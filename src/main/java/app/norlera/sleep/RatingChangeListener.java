/*
 * Stores rating-bar changes in a field of whichever fragment was given to the constructor.
 */
package app.norlera.sleep;

import android.widget.RatingBar;

public final class RatingChangeListener
    implements RatingBar.OnRatingBarChangeListener {
    public final Object target;
    public final int mode;

    public RatingChangeListener(AddEditSleepFragment target) {
        mode = 0;
        this.target = target;
    }

    public RatingChangeListener(SleepTrackerDashboardFragment target) {
        mode = 1;
        this.target = target;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The constructor fixes mode at 0 for AddEditSleepFragment and 1 for
        // SleepTrackerDashboardFragment. Any value other than 1 takes the default cast, so target
        // must match its mode. The new value is stored whether or not the user made the change.
        switch (mode) {
            default : {
                AddEditSleepFragment fragment = (AddEditSleepFragment) target;
                fragment.sleepQuality = rating;
                break;
            }
            case 1: {
                SleepTrackerDashboardFragment fragment = (SleepTrackerDashboardFragment) target;
                fragment.sleepRating = rating;
                break;
            }
        }
    }
}
