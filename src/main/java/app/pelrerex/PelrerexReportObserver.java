/*
 * Routes LiveData updates for the daily sleep report screen into its fragment. An id fixed at
 * construction chooses both the handler and the type each value is cast to. A date change reloads
 * that day and logs an analytics event, two list streams set counts on the view holder, and the
 * profile stream sets the sleep view model's end date from the birth date.
 */
package app.pelrerex;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.pelrerex.PelrerexDayHistoryFragment;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Months;

public final class PelrerexReportObserver implements Observer {
    public final int id;
    public final PelrerexDayHistoryFragment fragment;

    public PelrerexReportObserver(PelrerexDayHistoryFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Shared by ids 1 and 2, so a null list shows 0, the same as an empty one.
        Integer zero = 0;
        switch (this.id) {
            case 0: {
                PelrerexDayHistoryFragment pelrerexDayHistoryFragment = this.fragment;
                Date date = (Date) obj;
                // A day reloads only when its formatted text differs, ignoring case, from the last
                // one. While lastDateText is null nothing happens, and two dates that format to
                // the same text count as the same day.
                if (pelrerexDayHistoryFragment.lastDateText != null && !pelrerexDayHistoryFragment.dateFormat.format(date).equalsIgnoreCase(pelrerexDayHistoryFragment.lastDateText)) {
                    pelrerexDayHistoryFragment.lastDateText = pelrerexDayHistoryFragment.dateFormat.format(date);
                    pelrerexDayHistoryFragment.hubbleAnalyticsManager.logBasicEvent("view_report_daily");
                    pelrerexDayHistoryFragment.loadDay(date);
                    return;
                }
                return;
            }
            case 1: {
                PelrerexDayHistoryFragment pelrerexDayHistoryFragment = this.fragment;
                List list = (List) obj;
                // The count shown is the list's size, not anything inside it.
                if (list != null) {
                    pelrerexDayHistoryFragment.viewHolder.value.setSleepDuration(list.size());
                } else {
                    pelrerexDayHistoryFragment.viewHolder.value.setSleepDuration(zero);
                }
                return;
            }
            case 2: {
                PelrerexDayHistoryFragment pelrerexDayHistoryFragment = this.fragment;
                List list = (List) obj;
                // Same rule as id 1, applied to the sleep score.
                if (list != null) {
                    pelrerexDayHistoryFragment.viewHolder.value.setSleepScore(list.size());
                } else {
                    pelrerexDayHistoryFragment.viewHolder.value.setSleepScore(zero);
                }
                return;
            }
            // Any id other than 0, 1 or 2 lands here and treats the value as a profile.
            default: {
                PelrerexDayHistoryFragment pelrerexDayHistoryFragment = this.fragment;
                ProfileRegistrationResponse profileRegistrationResponse = (ProfileRegistrationResponse) obj;
                int defaultValue = PelrerexDayHistoryFragment.DEFAULT_VALUE;
                Objects.requireNonNull(pelrerexDayHistoryFragment);
                if (profileRegistrationResponse != null) {
                    String dob = profileRegistrationResponse.getDOB();
                    SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    Date birthDate = null;
                    try {
                        // A dob that is not in yyyy-MM-dd form throws ParseException and takes the
                        // fallback below. SimpleDateFormat is lenient by default, so "2020-13-01"
                        // parses as January of the following year rather than failing.
                        birthDate = parseFormat.parse(dob);
                        pelrerexDayHistoryFragment.sleepViewModel.sleepEndDate.set(birthDate);
                    } catch (ParseException e) {
                        // Fall back to the device registration date when the birth date cannot be parsed
                        birthDate = pelrerexDayHistoryFragment.deviceRegDateTime.toDate();
                        // The fallback date is also stored, so sleepEndDate is set whichever path
                        // runs.
                        pelrerexDayHistoryFragment.sleepViewModel.sleepEndDate.set(birthDate);
                        e.printStackTrace();
                    }
                    Months.monthsBetween(DateTime.parse(outputFormat.format(birthDate)), DateTime.now()).getMonths();
                    return;
                }
                return;
            }
        }
    }
}
