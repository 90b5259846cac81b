// Stand-in for the HorizontalCalendar date strip (no version served): told when a date is selected.
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

public abstract class HorizontalCalendarListener {
    public abstract void onDateSelected(Calendar date, int position);
}
