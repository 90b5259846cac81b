/*
 * Writes a picked hour and minute into a held Calendar and posts the resulting Date to a LiveData.
 */
package app.util;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final String timeZoneId;
    public final Calendar calendar;
    public final MutableLiveData<Date> dateData;


    public TimeSetListener(String timeZoneId, Calendar calendar, MutableLiveData<Date> dateData) {
        this.timeZoneId = timeZoneId;
        this.calendar = calendar;
        this.dateData = dateData;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // A zone, if given, is applied before the fields are set, so the hour and minute are read
        // in that zone.
        if (timeZoneId != null) {
            calendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        // Date, seconds and milliseconds are kept from the calendar. It is changed in place, so
        // repeated picks build on the previous result.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        dateData.postValue(calendar.getTime());
    }
}
