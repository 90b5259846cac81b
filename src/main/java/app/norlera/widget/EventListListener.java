/*
 * Turns an RxJava stream of sleep data lists into a one-line "last sleep" text for one profile's
 * sleep widget, and broadcasts that text with the raw start and end epoch values to
 * SleepAppWidgetProviderX4. onNext reduces the list with SleepDataManager, sorts the result and
 * formats the first entry's times and dates, putting the localized "today" word in place of
 * today's date. onError instead pushes the start-tracker prompt through the service's
 * widgetDataHolder.
 */
package app.norlera.widget;

import android.content.Context;
import android.content.Intent;

import app.norlera.sleep.SleepDataManager;
import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;



public class EventListListener implements Observer {
    /**
     * Profile the text is built for; it is sent as the "widget_profile_id_sleep" extra, or passed
     * to broadcastTimeText on error.
     */
    public final String profileId;
    /**
     * Supplies string resources and, on error, the widgetDataHolder that broadcasts the fallback
     * text.
     */
    public final TrackerWidgetJobIntentService service;

    public EventListListener(TrackerWidgetJobIntentService service, String profileId) {
        this.service = service;
        this.profileId = profileId;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }


    /**
     * On failure the widget gets the start-tracker prompt for this profile rather than stale
     * times.
     */
    @Override
    public void onError(Throwable e) {
        String message = service.getString(R.string.start_tracker_text);
        service.widgetDataHolder.broadcastTimeText(AppContextHolder.context, message, profileId);
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }

    /**
     * The message starts as the start-tracker prompt and both progress values start at 0, so a
     * null or empty list, or an empty reduced list, still broadcasts the prompt with zero
     * progress.
     */
    @Override
    public void onNext(Object o) {
        Context context = AppContextHolder.context;
        SleepDataList list = (SleepDataList) o;
        String message = service.getString(R.string.start_tracker_text);
        int startProgress = 0;
        int endProgress = 0;

        if (list != null && list.getSleepTrackerDataList().size() > 0) {
            List<SleepMetaData> sleepEvents = SleepDataManager.getFirstMetaDataList(list.getSleepTrackerDataList());

            if (sleepEvents != null && sleepEvents.size() > 0) {
                // Sorts in place with SleepMetaDataComparator; whatever the comparator puts first
                // is the entry shown.
                Collections.sort(sleepEvents, new SleepDataManager.SleepMetaDataComparator());

                SleepMetaData millis = sleepEvents.get(0);
                startProgress = millis.getStartEpochValue();
                endProgress = millis.getEndEpochValue();

                // "dd MMM" has no year, so parsing a formatted date gives that day and month in
                // 1970, and today's date goes through the same round trip; the equality checks
                // below therefore compare only day and month.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
                SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                String startTime = NorleRaUtils.formatEpochSeconds(startProgress, timeFormatter);
                String endTime = NorleRaUtils.formatEpochSeconds(endProgress, timeFormatter);
                String startDate = NorleRaUtils.formatEpochSeconds(startProgress, dateFormatter);
                String endDate = NorleRaUtils.formatEpochSeconds(endProgress, dateFormatter);

                Date parsedDate1 = null;
                Date parsedDate2 = null;
                Date todayDate = null;
                try {
                    parsedDate1 = dateFormatter.parse(startDate);
                    parsedDate2 = dateFormatter.parse(endDate);
                    todayDate = dateFormatter.parse(dateFormatter.format(new Date()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (parsedDate1 != null && parsedDate1.equals(todayDate)) {
                    startDate = context.getString(R.string.today);
                }

                if (parsedDate2 != null && parsedDate2.equals(todayDate)) {
                    endDate = context.getString(R.string.today);
                }

                // Same day: the end shows only its time, e.g. "Today 13:05" to "14:40"; across
                // days both ends carry a date, e.g. "14 Mar 23:10" to "Today 06:40".
                if (parsedDate1.equals(parsedDate2)) {
                    message = context.getResources().getString(R.string.sleep_last_time, startDate + " " + startTime, endTime);
                } else {
                    message = context.getResources().getString(R.string.sleep_last_time, startDate + " " + startTime, endDate + " " + endTime);
                }
            }
        }

        //update tracker event time in widget
        String selectedMideNixId = profileId;

        // Explicit broadcast to the widget provider carrying the text, the profile id and the raw
        // start and end values, which stay 0 when no entry was found.
        Intent updateViewsIntent = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        updateViewsIntent.setAction("action_view_update_time");
        updateViewsIntent.putExtra("widget_time_text", message);
        updateViewsIntent.putExtra("widget_profile_id_sleep", selectedMideNixId);
        updateViewsIntent.putExtra("widget_start_progress", startProgress);
        updateViewsIntent.putExtra("widget_end_progress", endProgress);

        context.sendBroadcast(updateViewsIntent);
    }
}
