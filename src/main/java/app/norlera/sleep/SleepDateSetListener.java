/*
 * Carries a date chosen in the day-history picker into the fragment. It writes the year, month and
 * day into the shared calendar, leaving its time of day as it was, then calls showDate.
 */
package app.norlera.sleep;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class SleepDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SleepDayHistoryFragment fragment;
    public final Calendar calendar;

    public SleepDateSetListener(SleepDayHistoryFragment activity, Calendar calendar) {
        this.fragment = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        fragment.showDate(calendar.getTime());
    }
}
