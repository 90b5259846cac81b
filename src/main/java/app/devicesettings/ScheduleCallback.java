/*
 * Declares a single callback that hands over a chosen MvrSchedule.
 */
package app.devicesettings;

import com.jalbebex.android.app.ui.settings.MvrSchedule;

public interface ScheduleCallback {
    void onScheduleSelected(MvrSchedule schedule);
}
