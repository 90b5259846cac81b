/*
 * Applies an interval chosen in the reminder popup: closes the popup, shows the label, stores the
 * interval in milliseconds for the profile and reschedules the alarm.
 */
package app.feeding3;

import android.view.View;
import android.widget.AdapterView;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;

public class ReminderItemClickListener implements AdapterView.OnItemClickListener {
    public final FeedingReminderFragment fragment;

    public ReminderItemClickListener(FeedingReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.durationPopup.dismiss();
        fragment.reminderTimeView.setText(fragment.reminderTimeOptions[position]);
        // Position indexes both option arrays; position 2 gives 120 * 60 * 1000 = 7200000 ms.
        long durationMs = ( fragment.durationMinutesOptions[position]) * 60 * 1000L;
        fragment.prefs.putLong("feeding_reminder_duration_" + fragment.profileId, durationMs);
        NorleRaUtils.scheduleFeedingAlarm(durationMs, fragment.latestEntryTime, fragment.profileId, fragment.babyName);
    }
}
