/*
 * Forwards changes from the circular timer view into the add/edit sleep fragment. It writes the
 * end status and end epoch seconds into the fragment, and it reformats the start date, full date
 * and optional end date labels whenever the times change.
 */
package app.norlera.sleep;

import android.util.Log;
import android.view.View;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.CircularProgressTimerView;

public class TimerChangeListener implements CircularProgressTimerView.TimeChangedListener {

    public final AddEditSleepFragment sleepFragment;

    public TimerChangeListener(AddEditSleepFragment sleepFragment) {
        this.sleepFragment = sleepFragment;
    }

    @Override
    public void updateStatus(String status, int endDate) {

        sleepFragment.endText.setText(status);
        sleepFragment.endEpochSecond = endDate;
        // Closes the notes keyboard on each status update, so the keyboard does not cover the
        // timer while it is being dragged.
        sleepFragment.dismissNotesKeyboard();
    }

    @Override
    public void onTimeChanged(int stDate, int endDate) {
        Log.d("testtimechange", " datechangetrue in sleep mStartDate"
                + sleepFragment.startDate + " menddate " + endDate);

        // The times arrive in seconds and are multiplied by 1000L to get milliseconds. The long
        // factor avoids int overflow: 1,700,000,000 × 1000 would not fit in an int.
        sleepFragment.startDate.setText(NorleRaUtils.formatTimestamp(stDate * 1000L, sleepFragment.dayMonthFormat));
        sleepFragment.dateText.setText(NorleRaUtils.formatTimestamp(stDate * 1000L, sleepFragment.dayMonthYearFormat));

        // When the start and end values are equal, the separate end-date label is hidden;
        // otherwise it is shown with the end's day and month.
        if (stDate == endDate) {
            sleepFragment.endDate.setVisibility(View.GONE);
        } else {
            sleepFragment.endDate.setVisibility(View.VISIBLE);
            sleepFragment.endDate.setText(NorleRaUtils.formatTimestamp(endDate * 1000L, sleepFragment.dayMonthFormat));
        }
    }
}
