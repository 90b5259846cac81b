/*
 * A one-shot observer of the locally stored events. It looks at the first event in the list and
 * decides whether to request events for the given date through the activity's event view model.
 * When a request is made, it observes the returned LiveData with a follow-up observer.
 */
package app.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.config.MediaHelper;
import logging.AppLogger;

public class TodayEventsCheckObserver implements Observer<List<DeviceEventList.Events>> {
    public final MainActivity activity;
    public final Calendar calendar;
    public final String date;
    public final SimpleDateFormat dateFormat;
    public final LiveData<List<DeviceEventList.Events>> liveData;

    public TodayEventsCheckObserver(MainActivity mainActivity, LiveData<List<DeviceEventList.Events>> liveData, String date, Calendar calendar, SimpleDateFormat dateFormat) {
        this.activity = mainActivity;
        this.liveData = liveData;
        this.date = date;
        this.calendar = calendar;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onChanged(List<DeviceEventList.Events> events) {
        // The observer detaches itself before doing anything else, so later emissions never run
        // this check a second time.
        this.liveData.removeObserver(this);
        // A null or empty list triggers no request and no log.
        if (events != null && events.size() > 0) {
            // Only the first element is checked, and the request is made only when
            // MediaHelper.isAfter returns false.
            if (!MediaHelper.isAfter(this.date, events.get(0).getEventTime())) {
                // This mutates the caller's calendar, so the range runs from date to the
                // following day, on page 0.
                this.calendar.add(Calendar.DAY_OF_YEAR, 1);
                this.activity.eventViewModel.setQuery(this.date, this.dateFormat.format(this.calendar.getTime()), 0);
                LiveData<DeviceEventList> eventsData = this.activity.eventViewModel.fetchEventsForDevices(this.activity, this.activity.deviceList);
                // The follow-up observer is bound to the activity's lifecycle and is given both
                // this observer and the LiveData it watches.
                eventsData.observe(this.activity, new TodayEventsObserver(this, eventsData));
                return;
            }
            // When the check passes, the stored events are kept and no request is made.
            AppLogger.INSTANCE.i("Today's events present in DB", new Object[0]);
        }
    }
}
