/*
 * Feeds a monthly history screen from several observed values. A list of growth entries sets the
 * chart title, and a list of sytalio records becomes a per-day bar chart. A month date that
 * changes triggers showMonth, and a profile sets the view model's sleepEndDate. Each branch casts
 * o without checking, so an instance must only observe a stream whose value type matches its
 * caseIndex, or the cast throws ClassCastException. Branch 1 rebuilds the fragment's
 * sleepCountCache and sleepReportCache on every delivery and reads monthViewModel.realTimeDate to
 * size the month.
 */
package app.pelrerex;

import android.graphics.Color;
import android.util.LongSparseArray;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.data.BarEntry;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.pelrerex.PelrerexMonthHistoryFragment;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import app.growth.GrowthEntry;
import app.dalnolix.DailySytalioCount;
import app.tracker.sytalio.SytalioEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTime;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

/**
 * One observer class serves several PelrerexMonthHistoryFragment LiveData streams. caseIndex
 * selects the value type and handling.
 */
public final class SleepReportObserver implements Observer {

    public final int caseIndex;
    public final PelrerexMonthHistoryFragment fragment;

    public SleepReportObserver(PelrerexMonthHistoryFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.caseIndex) {
            case 0: {
                PelrerexMonthHistoryFragment sleepacemonthhistoryfragment = fragment;
                List<GrowthEntry> growthData = (List) o;

                Objects.requireNonNull(sleepacemonthhistoryfragment);
                // Null or empty input sets the title to null and skips formatting.
                if (growthData == null || growthData.size() <= 0) {
                    sleepacemonthhistoryfragment.bindingHolder.value.setChartTitle(null);
                    return;
                }
                SimpleDateFormat dateThreeCharFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                // Only the first element's epoch is used, formatted through
                // NorleRaUtils.formatEpochSeconds with a day/month/year pattern.
                String mostRecentEntryDate = NorleRaUtils.formatEpochSeconds(growthData.get(0).epoch, dateThreeCharFormat);
                sleepacemonthhistoryfragment.bindingHolder.value.setChartTitle(mostRecentEntryDate);
            }
            break;
            case 1: {
                PelrerexMonthHistoryFragment sleepacemonthhistoryfragment2 = fragment;
                List<SytalioEntity> rawNappies = (List) o;

                if (rawNappies != null) {
                    // The chart range is set to the total number of records, not the number of
                    // days that have records.
                    int totalSleepCount = rawNappies.size();
                    sleepacemonthhistoryfragment2.bindingHolder.value.setChartRange(totalSleepCount);
                    // Both caches are cleared first so counts from a previously shown month do not
                    // carry over.
                    sleepacemonthhistoryfragment2.sleepCountCache.clear();
                    sleepacemonthhistoryfragment2.sleepReportCache.clear();
                    for (int i = 0; i < rawNappies.size(); i++) {
                        DateTime localDate = NorleRaUtils.toDateTime(rawNappies.get(i).timestamp);
                        // sleepReportCache is keyed by the millis at the local start of day, so
                        // all records on one day share one DailySytalioCount; three records on the
                        // same day leave mixedCount at 3.
                        DailySytalioCount dailySytalioCount = sleepacemonthhistoryfragment2.sleepReportCache.get(localDate.withTimeAtStartOfDay().getMillis());
                        if (dailySytalioCount == null) {
                            dailySytalioCount = new DailySytalioCount();
                        }
                        dailySytalioCount.mixedCount++;
                        long dateLong = localDate.withTimeAtStartOfDay().getMillis();
                        Date date = new Date(dateLong);
                        // The day of month is formatted back out of the start-of-day millis and
                        // shifted to a zero-based key, so a record on the 12th updates key 11 in
                        // sleepCountCache with that day's running count.
                        String day = new SimpleDateFormat("dd", Locale.ENGLISH).format(date);
                        int dayInt = Integer.parseInt(day);
                        sleepacemonthhistoryfragment2.sleepCountCache.put((long) (dayInt - 1), Integer.valueOf(dailySytalioCount.mixedCount));
                        sleepacemonthhistoryfragment2.sleepReportCache.put(localDate.withTimeAtStartOfDay().getMillis(), dailySytalioCount);
                    }
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    calendar.setTime(sleepacemonthhistoryfragment2.monthViewModel.realTimeDate.getValue());
                    // Field 5 is Calendar.DAY_OF_MONTH, so maxDay is the length of the month held
                    // in realTimeDate, such as 28 for a non-leap February.
                    int maxDay = calendar.getActualMaximum(5);
                    // Filling each missing day with 0 makes keys 0 to maxDay-1 present, giving one
                    // bar per day even on days with no records.
                    for (int i3 = 0; i3 < maxDay; i3++) {
                        if (sleepacemonthhistoryfragment2.sleepCountCache.get((long) i3) == null) {
                            sleepacemonthhistoryfragment2.sleepCountCache.put((long) i3, 0);
                        }
                    }
                    Objects.requireNonNull(sleepacemonthhistoryfragment2.axisFormatter);
                    ArrayList<BarEntry> yVals = new ArrayList<>();
                    ArrayList<String> xVals = new ArrayList<>();
                    LongSparseArray<Integer> localArray = sleepacemonthhistoryfragment2.sleepCountCache;
                    // Index l is used directly as the key, so keys 0 to size-1 are read; each bar
                    // goes at x = l with label l + 1, the calendar day.
                    for (int l = 0; l < localArray.size(); l++) {
                        if (localArray.get((long) l) != null) {
                            yVals.add(new BarEntry((float) l, localArray.get((long) l).intValue()));
                            xVals.add(Integer.toString(l + 1));
                        }
                    }
                    BarDataSet set1 = new BarDataSet(yVals, "");
                    set1.setBarBorderColor(Color.parseColor("#c090ee"));
                    set1.setColor(Color.parseColor("#c090ee"));
                    BarData data = new BarData(set1);
                    data.setBarWidth(0.4f);
                    data.setDrawValues(false);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.setData(data);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getLegend().setEnabled(false);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.setScaleYEnabled(false);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.setScaleXEnabled(false);
                    // Both y axes are fixed to 0 through 10, and the right axis is drawn without
                    // labels, so all months share one fixed bar scale.
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getAxisLeft().setAxisMaximum(10.0f);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getAxisLeft().setAxisMinimum(0.0f);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getAxisLeft().setDrawZeroLine(true);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getAxisLeft().setDrawAxisLine(true);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getAxisRight().setAxisMaximum(10.0f);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getAxisRight().setAxisMinimum(0.0f);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getAxisRight().setDrawAxisLine(true);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getAxisRight().setEnabled(true);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getAxisRight().setDrawLabels(false);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getXAxis().setDrawGridLines(false);
                    // One x label per cache entry, with text taken from xVals through the
                    // fragment's axisFormatter.
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getXAxis().setLabelCount(localArray.size());
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getXAxis().setValueFormatter(sleepacemonthhistoryfragment2.axisFormatter.new TimeAxisFormatter(xVals, 1));
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getXAxis().setGranularity(1.0f);
                    // Equal minimum and maximum visible x ranges show a window of 15 days at a
                    // time, so the rest of a longer month lies outside the initial view.
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.setVisibleXRangeMinimum(15.0f);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.setVisibleXRangeMaximum(15.0f);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.setDescription(null);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    sleepacemonthhistoryfragment2.bindingHolder.value.barChart.invalidate();
                    return;
                }
                // A null list only resets the chart range to 0 and leaves the existing chart data
                // in place.
                sleepacemonthhistoryfragment2.bindingHolder.value.setChartRange(0);
            }
            break;
            case 2: {
                PelrerexMonthHistoryFragment sleepacemonthhistoryfragment3 = fragment;
                Date date2 = (Date) o;

                Objects.requireNonNull(sleepacemonthhistoryfragment3);
                // A date triggers work only when its formatted month differs, ignoring case, from
                // currentMonthLabel; a null currentMonthLabel also skips the branch, so the label
                // must be set before this branch can act.
                if (date2 != null && sleepacemonthhistoryfragment3.currentMonthLabel != null && !sleepacemonthhistoryfragment3.monthFormat.format(date2).equalsIgnoreCase(sleepacemonthhistoryfragment3.currentMonthLabel)) {
                    sleepacemonthhistoryfragment3.hubbleAnalyticsManager.logBasicEvent("view_report_monthly");
                    // Updating the label before showMonth means a repeated delivery of a date in
                    // the same month is ignored.
                    sleepacemonthhistoryfragment3.currentMonthLabel = sleepacemonthhistoryfragment3.monthFormat.format(date2);
                    sleepacemonthhistoryfragment3.showMonth(date2);
                }
            }
            break;
            default: {
                PelrerexMonthHistoryFragment sleepacemonthhistoryfragment4 = fragment;
                ProfileRegistrationResponse profile = (ProfileRegistrationResponse) o;

                Objects.requireNonNull(sleepacemonthhistoryfragment4);
                if (profile != null) {
                    SimpleDateFormat dateDashFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    try {
                        String pregDobString = profile.getDOB();
                        // The DOB is expected as yyyy-MM-dd; text that fails to parse falls back
                        // to the device registration date in the catch block.
                        Date dob = dateDashFormatter.parse(pregDobString);
                        sleepacemonthhistoryfragment4.monthViewModel.sleepEndDate.set(dob);
                    } catch (ParseException e) {
                        sleepacemonthhistoryfragment4.monthViewModel.sleepEndDate.set(sleepacemonthhistoryfragment4.deviceRegDateTime.toDate());
                        e.printStackTrace();
                    }
                }
            }
            break;
        }
    }
}
