/*
 * Handles the result of a profile update made from the water reminder settings. A non-null
 * response is applied to the fragment's reminderConfig, and the water notification is rescheduled
 * from that updated config. When logAnalytics is set, an event also records whether the reminder
 * is on or off. A null response shows a failure snackbar instead.
 */
package prenatal.tracker;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import logging.AnalyticsEventLogger;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.Objects;

public class ReminderObserver implements Observer {
    public final WaterReminderSettingsFragment fragment;
    public final boolean logAnalytics;

    public ReminderObserver(WaterReminderSettingsFragment fragment, boolean logAnalytics) {
        this.fragment = fragment;
        this.logAnalytics = logAnalytics;
    }

    @Override
    public void onChanged(Object obj) {
        ProfileRegistrationResponse registrationResponse = (ProfileRegistrationResponse) obj;
        // The progress dialog is dismissed before the result is checked.
        PrenatalUtils.dismissProgressDialog();
        if (registrationResponse != null) {
            // Applied before scheduling so the notification and the ON or OFF check both read the
            // updated config.
            PrenatalUtils.applyRegistrationResponse(this.fragment.reminderConfig, registrationResponse);
            this.fragment.userSession.scheduleWaterNotification(this.fragment.getString(R.string.water_reminder_title), this.fragment.getString(R.string.water_tracker_reminder), R.drawable.ic_stat_notification, this.fragment.reminderConfig);
            if (this.logAnalytics) {
                // An age of -1 is logged as OFF; any other value, including 0, is logged as ON.
                String reminderState = this.fragment.reminderConfig.age == -1 ? "OFF" : "ON";
                AnalyticsEventLogger hubbleAnalyticsManager = this.fragment.hubbleAnalyticsManager;
                // Throws NullPointerException here if the fragment holds no analytics logger,
                // before any event is built.
                Objects.requireNonNull(hubbleAnalyticsManager);
                Bundle bundle = new Bundle();
                bundle.putString("content_type", reminderState);
                hubbleAnalyticsManager.logEvent("prenatal_water_reminder", bundle);
                return;
            }
            return;
        }
        SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.profile_update_fail, 0);
    }
}
