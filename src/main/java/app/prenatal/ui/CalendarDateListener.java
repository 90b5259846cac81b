/*
 * Forwards horizontal-calendar date picks to the trends fragment, recording the chosen day in
 * seconds and asking the fragment to show that day's data.
 */
package app.prenatal.ui;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.Calendar;

import logging.AppLogger;

public class CalendarDateListener extends HorizontalCalendarListener {

    public final PrenatalTrendsFragment fragment;


    public CalendarDateListener(PrenatalTrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Calendar calendar, int position) {
        // Acts only when saveEnabled holds false; a null or true value leaves the pick ignored.
        if (fragment.viewModel.saveEnabled.getValue() != null && !fragment.viewModel.saveEnabled.getValue()) {
            // Milliseconds become whole seconds cast to int, e.g. 1,700,000,000,500 ms gives
            // 1,700,000,000.
            fragment.selectedDay = (int) (calendar.getTimeInMillis() / 1000L);
            AppLogger.logger.d("Date selected %s ", new Object[]{calendar.getTime().toString()});
            fragment.showDailyData(fragment.selectedDay);
        }
    }
}
