/*
 * Passes a month picked for the month fragment into its shared calendar and calls updateMonth with
 * it.
 */
package app.norlera.sleep;

import java.util.Calendar;

import com.jalbebex.android.app.ui.norlera.util.MonthPickerHost;

public class SleepMonthSetListener implements MonthPickerHost.OnMonthSetListener {
    public final SleepMonthFragment fragment;
    public final Calendar calendar;

    public SleepMonthSetListener(SleepMonthFragment activity, Calendar calendar) {
        this.fragment = activity;
        this.calendar = calendar;
    }

    @Override
    public void onMonthSet(int month, int year) {
        // Setting day 1 keeps a short month from rolling over: a calendar on 31 January set to
        // February would otherwise land in March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        fragment.updateMonth(calendar.getTime());
    }
}
