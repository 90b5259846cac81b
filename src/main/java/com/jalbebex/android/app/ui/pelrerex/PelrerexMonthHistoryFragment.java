/*
 * Builds a monthly sleep report screen. showMonth reads the chosen month's day-by-day lists from
 * SleepDataCache and reduces each day to two averages and a duration score. It fills two averages
 * and two scrolling line charts, then asks SleepRepository for that month's data window. The
 * fields must be set up in order: onCreate reads the profile id and registration date,
 * onCreateView creates the binding, and onActivityCreated builds the view models and observers
 * that showMonth later reads. The displayed month lives in the activity-scoped
 * SleepDeviceViewModel.realTimeDate, so fragments of the same activity share it.
 */
package com.jalbebex.android.app.ui.pelrerex;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.EventTracker;
import app.navigation.BaseFragment;
import app.norlera.sleep.SleepDataCache;
import app.core.AppExecutors;
import app.databinding.FragmentPelrerexMonthHistoryBinding;
import app.growth3.GrowthViewModel;
import app.di.SyncMarker;
import app.dalnolix.SytalioTimelineViewModel;
import app.dalnolix.DailySytalioCount;
import app.pelrerex.SleepReportObserver;
import app.device.BreathRateSelectionListener;
import app.device.HeartRateChartListener;
import app.device.SleepChartRenderer;
import app.device.SleepRepository;
import app.support2.LifecycleBoundValue;
import app.util.LocaleUtils;
import app.sleep2.SleepDeviceViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;



import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.format.ISODateTimeFormat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Monthly sleep report: two per-day line charts, two monthly averages, and the fetch of that
 * month's data window. The loading spinner shows from view creation until setLoading(false).
 */
public class PelrerexMonthHistoryFragment extends BaseFragment implements SyncMarker, PelrerexReportFragment.LoadingListener {

    /**
     * Placeholder stored for every day of the month before real values are filled in, so days
     * without data read as zero and the charts skip them.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Holds the view binding. It is created in onCreateView, and every UI method reads its value,
     * so it must exist before onActivityCreated or showMonth run.
     */
    public LifecycleBoundValue<FragmentPelrerexMonthHistoryBinding> bindingHolder;

    /**
     * These three maps are keyed by zero-based day of month, so 0 is the 1st. showMonth clears and
     * zero-fills them for each month before writing the days that have data.
     */
    public HashMap<Integer, Integer> secondaryValuesByDay = new HashMap<>();
    /**
     * Filled from the arrays fetched with third argument 3 and drawn on lineChart, while
     * secondaryValuesByDay takes the argument-2 arrays and feeds lightChart.
     */
    public HashMap<Integer, Integer> primaryValuesByDay = new HashMap<>();
    /**
     * Each value is whole hours plus leftover count as hundredths, e.g. 135 matching entries
     * become 2.15.
     */
    public HashMap<Integer, Float> scoresByDay = new HashMap<>();

    /**
     * ISO string from the "device_reg_date" argument. onActivityCreated parses it once into
     * deviceRegDateTime, which showMonth uses as a fallback start month.
     */
    public String deviceRegDate;
    /**
     * Profile id from the "baby_profile_id" argument. It keys the cache lookups, the profile
     * request and both repository loads.
     */
    public String mideNixId;
    public DateTime deviceRegDateTime;
    public HubbleProfileViewModel profileViewModel;
    /**
     * Created in onCreate. It supplies the inner-class x-axis formatter and is handed to both
     * chart selection listeners.
     */
    public SleepChartRenderer axisFormatter;

    public SleepRepository sleepRepository;
    public GrowthViewModel sleepDataViewModel;
    public SytalioTimelineViewModel sleepReportViewModel;

    /**
     * Taken from the activity's ViewModelProvider, so its realTimeDate and sleepEndDate are shared
     * with other fragments of that activity.
     */
    public SleepDeviceViewModel monthViewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppExecutors apiClient;

    /**
     * Year-month key used to compare months as strings and to build strings that DateTime.parse
     * accepts.
     */
    public DateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);

    public LongSparseArray<DailySytalioCount> sleepReportCache = new LongSparseArray<>();

    public LongSparseArray<Integer> sleepCountCache = new LongSparseArray<>();
    /**
     * Makes onResume log the report-view events once per fragment instance instead of on every
     * resume.
     */
    public boolean analyticsSent = false;
    public String currentMonthLabel = null;
    /**
     * Cache policy passed to both repository loads at the end of showMonth; it starts as
     * CACHE_ONLY.
     */
    public LocaleUtils.CacheOption fetchPolicy = LocaleUtils.CacheOption.CACHE_ONLY;

    @Override
    public void hideLoading() {
        // Loading can end after the view is gone, so nothing runs unless the fragment is attached
        // and the binding still holds a value.
        if (isAdded() && bindingHolder.value != null) {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH);
            showMonth(calendar.getTime());
            // Recorded after showMonth, as the current month's yyyy-MM key.
            currentMonthLabel = monthFormat.format(calendar.getTime());
        }
    }

    /**
     * Averages only the positive entries, so zero gaps don't pull the mean down, and returns 0 for
     * an empty array or one with no positive entry. The float sum is truncated to int before the
     * integer division, e.g. {60, 0, 62, 65} sums to 187 over 3 counted values and gives 62.
     */
    public final int averageNonZero(int[] nums) {
        float result = 0.0F;
        int count = 0;
        for (int val : nums) {
            if (val > 0) {
                result += (float) val;
                count++;
            }
        }
        if (count == 0) {
            return 0;
        } else {
            return (int) result / count;
        }
    }

    /**
     * Rebuilds the report for the month containing monthDate. It updates the selected month, sets
     * two visibility flags, recomputes per-day values and both charts, then loads the month's
     * first-to-last-second window. It needs onActivityCreated to have run, since it reads
     * monthViewModel, deviceRegDateTime and both data view models.
     */
    public final void showMonth(Date monthDate) {

        // When both dates are set, the month is replaced only if the binding's selected month and
        // the view model's month differ. If they already agree, neither is changed here.
        if (monthViewModel.realTimeDate.getValue() != null && bindingHolder.value.selectedDate != null) {
            if (!monthFormat.format(bindingHolder.value.selectedDate).equalsIgnoreCase(monthFormat.format(monthViewModel.realTimeDate.getValue()))) {
                monthViewModel.realTimeDate.postValue(monthDate);
                bindingHolder.value.setSelectedDate(monthDate);
            }
        } else {
            // With either date missing, monthDate is posted and selected directly.
            monthViewModel.realTimeDate.postValue(monthDate);
            bindingHolder.value.setSelectedDate(monthDate);
        }

        // True when the report month lies strictly before the current month. Both sides are cut to
        // year-month first, so the day within the month plays no part.
        bindingHolder.value.setIsChartVisible(Months.monthsBetween(DateTime.parse(monthFormat.format(monthViewModel.realTimeDate.getValue())), DateTime.parse(monthFormat.format(DateTime.now().toDate()))).getMonths() > 0);

        String reportMonth = monthFormat.format(monthViewModel.realTimeDate.getValue());
        String deviceRegMonth = monthFormat.format(deviceRegDateTime.toDate());
        String sleepReportStartDateMonth;
        // The start month for the loading flag is sleepEndDate's month when one is stored, else
        // the registration month. The flag is true when the report month comes after it.
        if (monthViewModel.sleepEndDate.get() != null) {
            sleepReportStartDateMonth = monthFormat.format(monthViewModel.sleepEndDate.get());
        } else {
            sleepReportStartDateMonth = deviceRegMonth;
        }
        bindingHolder.value.setIsLoadingChart(Months.monthsBetween(DateTime.parse(sleepReportStartDateMonth), DateTime.parse(reportMonth)).getMonths() > 0);

        // The three lists are read by the same day position below, so they are expected to have
        // equal length. Third argument 1 yields byte arrays and 2 and 3 yield int arrays.
        List<byte[]> stateLists = SleepUtil.getByteArrayForMonth(SleepDataCache.getInstance().getSleepList(mideNixId), monthDate, 1);
        List<int[]> primaryHrArrays = SleepUtil.getIntArrayForMonth(SleepDataCache.getInstance().getSleepList(mideNixId), monthDate, 2);
        List<int[]> secondaryHrArrays = SleepUtil.getIntArrayForMonth(SleepDataCache.getInstance().getSleepList(mideNixId), monthDate, 3);

        // A null list leaves the charts and averages as they were. An empty list resets both
        // charts' zoom and shows "--" for both averages.
        if (stateLists != null) {
            if (stateLists.size() != 0) {
                primaryValuesByDay.clear();
                secondaryValuesByDay.clear();
                scoresByDay.clear();
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                calendar.setTime(monthViewModel.realTimeDate.getValue());
                // Zero-filling every day of the month lets the chart loops visit each day, and
                // days past the data's end still read as ZERO_VALUE.
                int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                for (int i = 0; i < daysInMonth; i++) {
                    primaryValuesByDay.put(i, ZERO_VALUE);
                    secondaryValuesByDay.put(i, ZERO_VALUE);
                    scoresByDay.put(i, 0F);
                }
                int secondayHeartCount = 0;
                int primaryHeartCount = 0;
                float dayTotal = 0;
                float nightTotal = 0;
                // A day with no positive reading adds 0 to its total and is not counted, so the
                // averages below cover only days that had data.
                for (int day = 0; day < stateLists.size(); day++) {
                    int nightHrValue = averageNonZero(secondaryHrArrays.get(day));
                    int dayHrValue = averageNonZero(primaryHrArrays.get(day));
                    if (nightHrValue > 0) {
                        secondayHeartCount++;
                    }
                    if (dayHrValue > 0) {
                        primaryHeartCount++;
                    }
                    // The argument-3 average goes into primaryValuesByDay and the argument-2
                    // average into secondaryValuesByDay.
                    primaryValuesByDay.put(day, nightHrValue);
                    secondaryValuesByDay.put(day, dayHrValue);
                    byte[] stateList = stateLists.get(day);
                    int durations = 0;
                    // Counts the entries equal to 3 in that day's byte array.
                    for (int j = 0; j < stateList.length; j++) {
                        if (stateList[j] == 3) {
                            durations++;
                        }
                    }

                    int hour = 0;
                    // Splits the count into whole hours and a remainder, with 60 entries per hour.
                    if (durations >= 60) {
                        hour = (int) durations / 60;
                        durations %= 60;
                    }

                    // hours before the point, minutes as hundredths
                    float score = (float) hour + (float) durations * 1F / 100F;
                    // For example, 135 entries give hour 2, remainder 15 and score 2.15, while 45
                    // entries give 0.45.
                    scoresByDay.put(day, score);

                    dayTotal = dayTotal + dayHrValue;
                    nightTotal = nightTotal + nightHrValue;
                }
                // With no counted days this is a float 0/0, which is NaN. NaN > 0 is false, so the
                // matching view shows "--".
                dayTotal = (float) dayTotal / primaryHeartCount;
                nightTotal = (float) nightTotal / secondayHeartCount;

                // The argument-3 mean goes to endTimeView and the argument-2 mean to
                // deepSleepView. Each companion view shows only when its mean is positive.
                if (nightTotal > 0) {
                    bindingHolder.value.endTimeView.setText("" + Math.round(nightTotal));
                    bindingHolder.value.startTimeView.setVisibility(View.VISIBLE);
                } else {
                    bindingHolder.value.endTimeView.setText("--");
                    bindingHolder.value.startTimeView.setVisibility(View.GONE);
                }
                if (dayTotal > 0) {
                    bindingHolder.value.deepSleepView.setText("" + Math.round(dayTotal));
                    bindingHolder.value.totalSleepView.setVisibility(View.VISIBLE);
                } else {
                    bindingHolder.value.deepSleepView.setText("--");
                    bindingHolder.value.totalSleepView.setVisibility(View.GONE);
                }

                // first chart
                LineChart lineChart = bindingHolder.value.lineChart;
                // Values the user selects on this chart are written through
                // BreathRateSelectionListener into remTimeView.
                TextView lineValueView = bindingHolder.value.remTimeView;
                Context lineContext = getContext();
                ArrayList<Entry> lineEntries = new ArrayList<>();
                ArrayList<String> lineLabels = new ArrayList<>();
                Calendar lineToday = Calendar.getInstance();
                // These MM/yyyy keys only test whether monthDate falls in the current month.
                String lineCurrentMonth = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH).format(lineToday.getTime());
                String lineSelectedMonth = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH).format(monthDate);
                // Zero-based count of days already past, e.g. 9 on the 10th. With lineDayNumber
                // counting from 1, that admits days 1 to 9 and leaves today out.
                int lineDaysElapsed = Integer.parseInt(new SimpleDateFormat("dd", Locale.ENGLISH).format(lineToday.getTime())) - 1;
                int lineEntryIndex = 0;
                int lineDayNumber = 0;
                float lineMax = 0F;
                float lineMin = 0F;
                for (int day = 0; day < primaryValuesByDay.size(); day++) {
                    // The y-range is seeded at value ± 1 from the first positive day. The seed
                    // check runs before the current-month cutoff, so a day that is later excluded
                    // can still seed it.
                    if ((lineMin == 0F || lineMax == 0F) && primaryValuesByDay.get(day) > 0) {
                        lineMin = primaryValuesByDay.get(day) - 1;
                        lineMax = primaryValuesByDay.get(day) + 1;
                    }
                    boolean added = false;
                    if (lineCurrentMonth.equals(lineSelectedMonth)) {
                        // in the current month only days before today are shown
                        lineDayNumber++;
                        if (lineDaysElapsed >= lineDayNumber) {
                            float value = primaryValuesByDay.get(day);
                            if (primaryValuesByDay.get(day) != null && value > 0F) {
                                // X positions are consecutive entry indexes, not day numbers, so
                                // empty days leave no gap. lineLabels keeps the real day for each
                                // index, e.g. data on days 3 and 7 gives x 0 and 1 labelled "3"
                                // and "7".
                                lineEntries.add(new Entry(lineEntryIndex, value));
                                // Widening by 1 keeps every plotted point at least 1 inside the
                                // axis bounds.
                                if (lineMin > value) {
                                    lineMin = value - 1F;
                                }
                                if (lineMax < value) {
                                    lineMax = value + 1F;
                                }
                                added = true;
                            }
                        }
                    } else {
                        float value = primaryValuesByDay.get(day);
                        if (primaryValuesByDay.get(day) != null && value > 0F) {
                            lineEntries.add(new Entry(lineEntryIndex, value));
                            if (lineMin > value) {
                                lineMin = value - 1F;
                            }
                            if (lineMax < value) {
                                lineMax = value + 1F;
                            }
                            added = true;
                        }
                    }
                    if (added) {
                        lineEntryIndex++;
                        lineLabels.add(String.valueOf(day + 1));
                    }
                }
                LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
                // With no positive value the axis falls back to 0 to 80.
                if (lineMax == 0F) {
                    lineMax = 80F;
                }
                float lineRange = lineMax - lineMin;
                int lineGranularity;
                // A range over 8 gets 10 of padding on each side and a step of one eighth of the
                // padded span. For example, min 59 and max 71 (range 12) become 49 to 81 with step
                // 4, and the empty 0 to 80 becomes -10 to 90 with step 12.
                if (lineRange > 8F) {
                    lineMin -= 10F;
                    lineMax += 10F;
                    lineGranularity = (int) ((lineMax - lineMin) / 8F);
                } else {
                    lineGranularity = 1;
                }
                // The label count is taken from the range before padding: half of it, truncated,
                // goes to SleepChartRenderer.gcd together with 8.
                int lineLabelCount = SleepChartRenderer.gcd((int) (lineRange / 2F), 8);
                lineDataSet.setDrawCircles(true);
                lineDataSet.setLineWidth(4F);
                lineDataSet.setCircleColor(Color.parseColor("#4e94ad"));
                lineDataSet.setCircleRadius(3F);
                lineDataSet.setDrawValues(false);
                lineDataSet.setValueTextColor(Color.parseColor("#ffffff"));
                lineDataSet.setColor(Color.parseColor("#6fc6e6"));
                lineChart.setData(new LineData(lineDataSet));
                lineChart.getLegend().setEnabled(false);
                lineChart.setScaleYEnabled(false);
                lineChart.setScaleXEnabled(false);
                // Both y-axes share bounds and step so the right axis lines up with the left, and
                // only the left one draws labels.
                lineChart.getAxisLeft().setAxisMaximum(lineMax);
                lineChart.getAxisLeft().setAxisMinimum(lineMin);
                lineChart.getAxisLeft().setDrawZeroLine(true);
                lineChart.getAxisLeft().setDrawAxisLine(true);
                lineChart.getAxisLeft().setGranularity(lineGranularity);
                lineChart.getAxisRight().setAxisMaximum(lineMax);
                lineChart.getAxisRight().setAxisMinimum(lineMin);
                lineChart.getAxisRight().setDrawAxisLine(true);
                lineChart.getAxisRight().setDrawLabels(false);
                lineChart.getAxisRight().setGranularity(lineGranularity);
                AxisBase lineAxisRight = lineChart.getAxisRight();
                lineAxisRight.setLabelCount(lineLabelCount, true);
                AxisBase lineAxisLeft = lineChart.getAxisLeft();
                lineAxisLeft.setLabelCount(lineLabelCount, true);
                lineChart.getXAxis().setDrawGridLines(false);
                // One x label per plotted point. The formatter is handed lineLabels, which holds
                // the day number for each index.
                lineChart.getXAxis().setLabelCount(lineLabels.size());
                lineChart.getXAxis().setValueFormatter(axisFormatter.new TimeAxisFormatter(lineLabels, 1));
                lineChart.getXAxis().setGranularity(1F);
                // Half a unit of space on each side keeps the first and last points off the chart
                // edges.
                lineChart.getXAxis().setSpaceMin(0.5F);
                lineChart.getXAxis().setSpaceMax(0.5F);
                lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                // Fixing the visible x range at exactly 15 shows 15 points at a time, and since x
                // scaling is off, a longer month scrolls sideways.
                lineChart.setVisibleXRangeMinimum(15F);
                lineChart.setVisibleXRangeMaximum(15F);
                lineChart.setOnChartValueSelectedListener(new BreathRateSelectionListener(axisFormatter, lineValueView, lineContext));
                lineChart.setDescription(null);
                lineChart.invalidate();

                // second chart
                LineChart lightChart = bindingHolder.value.lightChart;
                // This chart repeats the steps above on secondaryValuesByDay with a fallback
                // maximum of 150, a range threshold and step divisor of 5, and
                // HeartRateChartListener writing into remValueView.
                TextView lightValueView = bindingHolder.value.remValueView;
                Context lightContext = getContext();
                ArrayList<Entry> lightEntries = new ArrayList<>();
                ArrayList<String> lightLabels = new ArrayList<>();
                Calendar lightToday = Calendar.getInstance();
                String lightCurrentMonth = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH).format(lightToday.getTime());
                String lightSelectedMonth = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH).format(monthDate);
                int lightDaysElapsed = Integer.parseInt(new SimpleDateFormat("dd", Locale.ENGLISH).format(lightToday.getTime())) - 1;
                int lightEntryIndex = 0;
                float lightMax = 0F;
                float lightMin = 0F;
                int lightDayNumber = 0;
                for (int day = 0; day < secondaryValuesByDay.size(); day++) {
                    if ((lightMax == 0F || lightMin == 0F) && secondaryValuesByDay.get(day) > 0) {
                        lightMin = secondaryValuesByDay.get(day) - 1;
                        lightMax = secondaryValuesByDay.get(day) + 1;
                    }
                    boolean added = false;
                    if (lightCurrentMonth.equals(lightSelectedMonth)) {
                        lightDayNumber++;
                        if (lightDaysElapsed >= lightDayNumber) {
                            float value = secondaryValuesByDay.get(day);
                            if (secondaryValuesByDay.get(day) != null && value > 0F) {
                                lightEntries.add(new Entry(lightEntryIndex, value));
                                if (lightMin > value) {
                                    lightMin = value - 1F;
                                }
                                if (lightMax < value) {
                                    lightMax = value + 1F;
                                }
                                added = true;
                            }
                        }
                    } else {
                        float value = secondaryValuesByDay.get(day);
                        if (secondaryValuesByDay.get(day) != null && value > 0F) {
                            lightEntries.add(new Entry(lightEntryIndex, value));
                            if (lightMin > value) {
                                lightMin = value - 1F;
                            }
                            if (lightMax < value) {
                                lightMax = value + 1F;
                            }
                            added = true;
                        }
                    }
                    if (added) {
                        lightEntryIndex++;
                        lightLabels.add(String.valueOf(day + 1));
                    }
                }
                if (lightMax == 0F) {
                    // With no data this gives 0 to 150, which pads to -10 to 160 with step 34.
                    lightMax = 150F;
                }
                float lightRange = lightMax - lightMin;
                int lightGranularity;
                // For example, min 79 and max 91 (range 12) pad to 69 to 101, and 32 / 5 truncates
                // to a step of 6.
                if (lightRange > 5F) {
                    lightMin -= 10F;
                    lightMax += 10F;
                    lightGranularity = (int) ((lightMax - lightMin) / 5F);
                } else {
                    lightGranularity = 1;
                }
                int lightLabelCount = SleepChartRenderer.gcd((int) (lightRange / 2F), 5);
                LineDataSet lightDataSet = new LineDataSet(lightEntries, "");
                lightDataSet.setDrawCircles(true);
                lightDataSet.setLineWidth(4F);
                lightDataSet.setCircleColor(Color.parseColor("#b55550"));
                lightDataSet.setCircleRadius(3F);
                lightDataSet.setDrawValues(false);
                lightDataSet.setValueTextColor(Color.parseColor("#ffffff"));
                lightDataSet.setColor(Color.parseColor("#ff7d76"));
                lightChart.setData(new LineData(lightDataSet));
                lightChart.getLegend().setEnabled(false);
                lightChart.setScaleYEnabled(false);
                lightChart.setScaleXEnabled(false);
                lightChart.getAxisLeft().setAxisMaximum(lightMax);
                lightChart.getAxisLeft().setAxisMinimum(lightMin);
                lightChart.getAxisLeft().setDrawZeroLine(true);
                lightChart.getAxisLeft().setDrawAxisLine(true);
                lightChart.getAxisLeft().setGranularity(lightGranularity);
                lightChart.getAxisRight().setAxisMaximum(lightMax);
                lightChart.getAxisRight().setAxisMinimum(lightMin);
                lightChart.getAxisRight().setDrawAxisLine(true);
                lightChart.getAxisRight().setDrawLabels(false);
                lightChart.getAxisRight().setGranularity(lightGranularity);
                AxisBase lightAxisRight = lightChart.getAxisRight();
                lightAxisRight.setLabelCount(lightLabelCount, true);
                AxisBase lightAxisLeft = lightChart.getAxisLeft();
                lightAxisLeft.setLabelCount(lightLabelCount, true);
                lightChart.getXAxis().setDrawGridLines(false);
                lightChart.getXAxis().setLabelCount(lightLabels.size());
                lightChart.getXAxis().setValueFormatter(axisFormatter.new TimeAxisFormatter(lightLabels, 1));
                lightChart.getXAxis().setGranularity(1F);
                lightChart.getXAxis().setSpaceMin(0.5F);
                lightChart.getXAxis().setSpaceMax(0.5F);
                lightChart.setVisibleXRangeMinimum(15F);
                lightChart.setVisibleXRangeMaximum(15F);
                lightChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                lightChart.setOnChartValueSelectedListener(new HeartRateChartListener(axisFormatter, lightValueView, lightContext));
                lightChart.setDescription(null);
                lightChart.invalidate();
            } else {
                // fitScreen resets any zoom or scroll and invalidate redraws, but the charts keep
                // whatever data they last held.
                bindingHolder.value.lineChart.fitScreen();
                bindingHolder.value.lineChart.invalidate();
                bindingHolder.value.lightChart.fitScreen();
                bindingHolder.value.lightChart.invalidate();
                bindingHolder.value.endTimeView.setText("--");
                bindingHolder.value.deepSleepView.setText("--");
            }
        }
        // The fetch window is built whether or not cached data was found. It ends at 23:59:59 on
        // the month's last day in the default time zone.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(monthDate);
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        Date endOFMONTH = endCalendar.getTime();
        // Converted to whole seconds since the epoch and narrowed to int for the repository calls.
        long timeVal = endOFMONTH.getTime() / 1000;
        int endTime = (int) (timeVal);

        Calendar calendarMonthStart = Calendar.getInstance();
        calendarMonthStart.setTime(endOFMONTH);
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
        // Stepping back by day-of-month minus 1, e.g. 30 days from the 31st, lands on the 1st,
        // which is then set to 00:00:00.
        int currentDay = Integer.parseInt(monthDayFormat.format(calendarMonthStart.getTime())) - 1;
        int daysToSubtract = 0 - currentDay;
        calendarMonthStart.add(Calendar.DAY_OF_MONTH, daysToSubtract);
        calendarMonthStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarMonthStart.set(Calendar.MINUTE, 0);
        calendarMonthStart.set(Calendar.SECOND, 0);
        Date startOFMONTH = calendarMonthStart.getTime();
        long timeValStart = startOFMONTH.getTime() / 1000;
        int startTime = (int) timeValStart;

        // Both loads use the same window and fetchPolicy and are bound to the view lifecycle, so
        // they stop delivering once the view is destroyed. Each gets its own SleepReportObserver
        // index, 0 and 1.
        sleepRepository.loadSleepItemPage(sleepDataViewModel, null, mideNixId, startTime, endTime, fetchPolicy).observe(getViewLifecycleOwner(), new SleepReportObserver(this, 0));
        sleepRepository.loadItemPage(sleepReportViewModel, null, mideNixId, startTime, endTime, fetchPolicy).observe(getViewLifecycleOwner(), new SleepReportObserver(this, 1));
    }

    /**
     * Starts the rotating icon and shows the score view. setLoading(false) hides them again.
     */
    public final void showLoadingAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.image_rotate);
        // The rotation starts before the icon is made visible, so it appears already spinning.
        bindingHolder.value.iconEight.startAnimation(rotation);
        bindingHolder.value.iconEight.setVisibility(View.VISIBLE);
        bindingHolder.value.sleepScoreView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(Boolean loading) {
        // Callbacks can arrive after the view is torn down, so nothing runs without an attached
        // fragment and a live binding.
        if (isAdded() && bindingHolder.value != null) {
            if (loading) {
                showLoadingAnimation();
            } else {
                if (bindingHolder.value.iconEight != null) {
                    // The animation is cleared before hiding, so a GONE icon isn't left running
                    // its rotation.
                    bindingHolder.value.iconEight.clearAnimation();
                    bindingHolder.value.iconEight.setVisibility(View.GONE);
                    bindingHolder.value.sleepScoreView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These fields are only built here, so showMonth must not run before onActivityCreated.
        sleepRepository = new SleepRepository(apiClient);
        monthViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SleepDeviceViewModel.class);
        bindingHolder.value.setChartViewModel(monthViewModel);
        // Joda's ISO parser accepts date-only as well as full date-time strings.
        deviceRegDateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(deviceRegDate);
        monthViewModel.sleepStartDate.set(new Date());
        // The data and profile view models are scoped to this fragment, unlike the activity-scoped
        // monthViewModel.
        sleepDataViewModel = new ViewModelProvider(this, viewModelFactory).get(GrowthViewModel.class);
        sleepReportViewModel = new ViewModelProvider(this, viewModelFactory).get(SytalioTimelineViewModel.class);
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);

        // Observers are attached last, after every field showMonth reads has been set. Index 2
        // watches the shared month and index 3 the profile for mideNixId.
        monthViewModel.realTimeDate.observe(getViewLifecycleOwner(), new SleepReportObserver(this, 2));
        profileViewModel.getProfileDetails(mideNixId).observe(getViewLifecycleOwner(), new SleepReportObserver(this, 3));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without an arguments bundle, both values stay null.
        if (arguments != null) {
            deviceRegDate = arguments.getString("device_reg_date");
            mideNixId = arguments.getString("baby_profile_id");
        }
        axisFormatter = new SleepChartRenderer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentPelrerexMonthHistoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pelrerex_month_history, container, false);
        // Setting the lifecycle owner lets the layout's LiveData expressions update while this
        // fragment is active.
        binding.setLifecycleOwner(this);
        // The binding starts on today, so showMonth's first month comparison has a selected date
        // to read.
        binding.setSelectedDate(new Date());
        binding.setSleepData(this);
        bindingHolder = new LifecycleBoundValue<>(this, binding);

        // Started here, at view creation, before any data has been requested.
        showLoadingAnimation();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both events are sent together and only on the first resume of this instance.
        if (!analyticsSent) {
            EventTracker.getInstance().trackSleepReport("month");
            hubbleAnalyticsManager.logBasicEvent("view_report_monthly");
            analyticsSent = true;
        }
    }
}
