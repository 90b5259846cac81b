/*
 * Saves a feeding sent from the widget and then sets up a follow-up reminder. run reads the
 * feeding name and the serialized FeedingItem from the intent, stores the item through the
 * service's event repository, records analytics events and shows a success toast. Three seconds
 * later, on the service's handler, it may schedule a reminder job and then asks both widget
 * providers to refresh their time text.
 */
package app.norlera.widget;

import android.content.Intent;
import android.widget.Toast;

import analytics.EventTracker;
import app.feeding.FeedingItem;
import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.norlera.notification.FeedingTrackerJobService;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.care.R;

import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;
import app.util.LocaleUtils;

public class FeedingSaveTask implements Runnable {
    public final TrackerWidgetJobIntentService service;
    public final Intent intent;

    public FeedingSaveTask(TrackerWidgetJobIntentService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        final String feedingName = intent.getStringExtra("widget_feeding_name");
        final FeedingItem feedingItem = (FeedingItem) intent.getSerializableExtra("feeding_data");
        // The intent must carry a FeedingItem under "feeding_data". A missing extra yields null,
        // and the delayed step later reads feedingItem.profileId from it.
        service.eventRepository.addFeeding(feedingItem);
        EventTracker.getInstance().trackFeature(206, null, null);
        Toast.makeText(AppContextHolder.context, AppContextHolder.context.getString(R.string.feeding_success_msg), Toast.LENGTH_LONG).show();
        service.dataRepository.logBasicEvent("tracker_feeding");
        // The follow-up runs 3000 ms later on the service's handler.
        // FeedingWidgetHelper.requestTimeUpdate runs whether or not a reminder is scheduled.
        service.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reminders are on unless this profile's flag is stored as false. The delay
                // defaults to 10800000 ms (3 hours) when no duration is stored for the profile.
                // Both preference keys end with the profile id, so each profile keeps its own
                // settings.
                if (service.sessionManager.getBoolean("feeding_reminder_enable_flag_" + feedingItem.profileId, true)) {
                    ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
                    ReminderAlarm reminderAlarm = ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);
                    long future = service.sessionManager.getLong("feeding_reminder_duration_" + feedingItem.profileId, 10800000L);
                    reminderAlarm.schedule(FeedingTrackerJobService.class, feedingItem.profileId, feedingName, 6030, future, 1);
                }
                FeedingWidgetHelper.requestTimeUpdate(AppContextHolder.context);
            }
        }, 3000);
    }
}
