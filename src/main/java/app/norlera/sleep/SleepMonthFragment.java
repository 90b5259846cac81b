/*
 * Shows a month of one profile's sleep as a bar per day, plus a detail panel for one day with its
 * total sleep, a percentage score and a minute-by-minute 24-hour timeline. Startup runs in order:
 * onCreate reads the birth date and age, onCreateView binds the views, and onActivityCreated loads
 * the profile and calls updateMonth for the current month. updateMonth sets the arrow buttons,
 * fills dailySleepMinutes from the cached sleep list, draws the month chart and then calls showDay
 * for the last day with sleep. Arrow and picker clicks change selectedMonth and re-run
 * updateMonth, while bar taps are passed to SleepBarSelectListener.
 */
package app.norlera.sleep;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.jalbebex.android.app.ui.norlera.sleep.SleepScoreInfoActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.norlera.util.MonthPickerHost;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;

import analytics.EventTracker;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.format.DateTimeFormat;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class SleepMonthFragment extends BaseFragment implements View.OnClickListener, SyncMarker {
    /**
     * Index into the color list that MonthBarDataSet reads for every bar.
     */
    public static final int DEFAULT_INDEX = 0;
    public boolean analyticsSent = false;
    public TextView monthText;
    public BarChart avgSleepGraph;
    public ImageView calendarButton;
    /**
     * Keyed by 0-based day of the month (day 1 is key 0). Despite the name, values are hours as
     * floats, e.g. 450 minutes is stored as 7.5.
     */
    public HashMap<Integer, Float> dailySleepMinutes = new HashMap<>();
    /**
     * Display format in the device locale. The yyyy-MM formats in updateMonth use Locale.ENGLISH
     * instead, so that Joda can parse their output.
     */
    public SimpleDateFormat monthFormat =
            new SimpleDateFormat("MMM yyyy", Locale.getDefault());
    /**
     * Filled in onCreate from the birth date and used by showDay to pick the recommended-sleep
     * bucket. It stays 0 when the age cannot be computed.
     */
    public int ageInMonths;
    public String birthDateString;
    public DateTime birthDate;
    public String profileId;
    public Date selectedMonth;
    public TextView dayGraphDate;
    public BarChart sleepGraph24;
    public TextView totalSleepValue;
    public TextView sleepScoreValue;
    public TextView avgTimeSleepText;
    public TextView sleepScoreLabel;
    public ImageView prevDateButton;
    public ImageView nextDateButton;
    @Inject
    public AppPreferences preferences;

    /**
     * Needs the views from onCreateView and birthDate from onActivityCreated, so it must not run
     * before both.
     */
    public final void updateMonth(Date newMonth) {


        String date = monthFormat.format(newMonth);
        monthText.setText(date);
        // This local shadows the monthFormat field. Both months are cut down to year and month so
        // that the day of the month cannot change the month count.
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        selectedMonth = newMonth;
        String newMonthYYYYMM = monthFormat.format(selectedMonth);
        String todayYYYYMM = monthFormat.format(DateTime.now().toDate());
        // True when the current month is at least one month after the selected month. Only then
        // does the next arrow get a listener and the black icon, so the user cannot page past the
        // current month.
        boolean isFutureMonth = Months.monthsBetween(DateTime.parse(newMonthYYYYMM), DateTime.parse(todayYYYYMM)).getMonths() > 0;

        if (isFutureMonth) {
            nextDateButton.setOnClickListener(this);
            nextDateButton.setImageResource(R.drawable.ic_path_black_reverse);
        } else {
            nextDateButton.setOnClickListener(null);
            nextDateButton.setImageResource(R.drawable.ic_path_grey);
        }


        SimpleDateFormat monthFormatYYYMM = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        String selectedMonthYYYYMM = monthFormatYYYMM.format(selectedMonth);
        String babyBirthMonthYYYMM = monthFormatYYYMM.format(birthDate.toDate());


        // The previous arrow works only while the selected month is after the birth month, which
        // keeps paging from going earlier than birth.
        boolean isPreviousActiveMonth = Months.monthsBetween(DateTime.parse(babyBirthMonthYYYMM), DateTime.parse(selectedMonthYYYYMM)).getMonths() > 0;
        if (isPreviousActiveMonth) {
            prevDateButton.setOnClickListener(this);
            prevDateButton.setImageResource(R.drawable.ic_path_black);
        } else {
            prevDateButton.setOnClickListener(null);
            prevDateButton.setImageResource(R.drawable.ic_path_grey_reverse);
        }

        // sleep data for each day of the selected month
        List<byte[]> dataMonths = SleepUtil.getByteArrayForMonth(SleepDataCache.getInstance().getSleepList(profileId), newMonth, 1);
        // With no data the chart is reset and the average shows "--". The method returns before
        // dailySleepMinutes is cleared and before showDay runs, so the day panel keeps its old
        // content.
        if (dataMonths == null || dataMonths.size() == 0) {
            avgSleepGraph.fitScreen();
            avgSleepGraph.invalidate();
            avgTimeSleepText.setText("--");
            return;
        }

        dailySleepMinutes.clear();

        // start every day of the selected month at zero
        Calendar selectedMonthCalendar = Calendar.getInstance(TimeZone.getDefault());
        selectedMonthCalendar.setTime(selectedMonth);
        // Every day of the month starts with a zero entry. This keeps the chart at the full month
        // length, e.g. 31 bars for a 31-day month, even when some days have no data.
        int maxDay = selectedMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < maxDay; i++) {
            dailySleepMinutes.put(i, 0.0f);
        }

        // sleep time per day, in hours
        int index = 0;
        int total = 0;
        int days = 0;
        for (byte[] data : dataMonths) {
            int sleepTime = 0;
            for (byte byteArray : data) {
                // Each element equal to 3 counts as one minute of sleep. The rest of the code
                // treats the count as minutes.
                if (byteArray == 3) {
                    sleepTime++;
                }
            }
            int hour = 0;
            int minute = sleepTime;

            // Splits the minutes into hours and minutes, then joins them again as fractional
            // hours. For example, 450 gives hour 7, minute 30 and then 7.5f.
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
            float sleepTimeFloat = hour + ((1.0f * minute) / 60);

            // Arrays are keyed by their position in the list, so the n-th array fills day index n.
            dailySleepMinutes.put(index, sleepTimeFloat);
            index++;
            total += sleepTime;
            // Days with zero sleep are left out of the divisor, so the average covers only days
            // that have sleep.
            if (sleepTime != 0) {
                days++;
            }

        }


        if (days != 0) {
            // Uses integer division. For example, totals of 1350 minutes over 3 days give 450,
            // which is 7 h and 30 min.
            int avgTime = total / days;
            int hour = avgTime / (60);
            int minute = avgTime % 60;
            avgTimeSleepText.setText(Html.fromHtml(hour + "" + minute + ""));
        } else {
            avgTimeSleepText.setText(Html.fromHtml(""));
        }


        //add bar entry
        ArrayList<BarEntry> entries = new ArrayList<>();

        // X-axis ordinal labels
        final ArrayList<String> xLabel = new ArrayList<>();

        // The x values are 0-based indices, and each label is that index plus one, so bar 0 is
        // labelled "1".
        for (int i = 0; i < dailySleepMinutes.size(); i++) {
            entries.add(new BarEntry(i, dailySleepMinutes.get(i)));
            xLabel.add(Integer.toString(i + 1));
        }


        MonthBarDataSet dataSet = new MonthBarDataSet(entries, "");
        dataSet.setColors(new int[]{R.color.colorBlueAccent}, getActivity());
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.4F);
        data.setDrawValues(false);
        avgSleepGraph.setData(data);
        avgSleepGraph.getLegend().setEnabled(false);
        avgSleepGraph.setScaleYEnabled(false);
        avgSleepGraph.setScaleXEnabled(false);


        avgSleepGraph.getAxisLeft().setAxisMaximum(24);
        avgSleepGraph.getAxisLeft().setAxisMinimum(0);
        avgSleepGraph.getAxisLeft().setDrawZeroLine(true);
        avgSleepGraph.getAxisLeft().setDrawAxisLine(true);


        avgSleepGraph.getAxisRight().setAxisMaximum(24);
        avgSleepGraph.getAxisRight().setAxisMinimum(0);
        avgSleepGraph.getAxisRight().setDrawAxisLine(true);
        avgSleepGraph.getAxisRight().setEnabled(true);
        avgSleepGraph.getAxisRight().setDrawLabels(false);


        avgSleepGraph.getXAxis().setDrawGridLines(false);
        avgSleepGraph.getXAxis().setLabelCount(dailySleepMinutes.size());
        // Maps each x index back to its day-number label.
        avgSleepGraph.getXAxis().setValueFormatter(new IndexAxisFormatter(xLabel));
        avgSleepGraph.getXAxis().setGranularity(1);

        // Makes 15 days visible at first. The code below then changes the maximum depending on the
        // last day with sleep.
        avgSleepGraph.setVisibleXRangeMinimum(15f);
        avgSleepGraph.setVisibleXRangeMaximum(15f);
        avgSleepGraph.setDescription(null);


        // scroll back
        float lastEntry = 0;
        // The pre-decrement starts at the last key and stops before key 0, so index 0 is never
        // checked. If no later day has sleep, lastEntry stays 0.
        for (int i = dailySleepMinutes.size(); --i > 0; ) {
            if (dailySleepMinutes.get(i) > 0) {
                lastEntry = i;
                break;
            }
        }
        // Turns the 0-based index into a 1-based day of the month. For example, a last nonzero
        // index of 19 gives day 20, which showDay then opens.
        float xEntry = (lastEntry + 1);
        if (xEntry > 15) {
            avgSleepGraph.setVisibleXRangeMaximum(30f);
        } else {
            avgSleepGraph.setVisibleXRangeMaximum(0f);
        }
        avgSleepGraph.invalidate();
        showDay((int) xEntry);
        // The listener gets the same entries so that a tapped bar can be matched to its day.
        avgSleepGraph.setOnChartValueSelectedListener(new SleepBarSelectListener(this, entries));

    }

    /**
     * day is a 1-based day of the month within selectedMonth. The method redraws the total, the
     * score and the 24-hour chart for that day.
     */
    public final void showDay(int day) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedMonth.getTime());
        cal.set(Calendar.DAY_OF_MONTH, day);
        Date selected = cal.getTime();
        dayGraphDate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(selected));


        List<byte[]> data = SleepUtil.getByteArrayForDay(SleepDataCache.getInstance().getSleepList(profileId), selected, 1);
        // Reads only the first array, so the call must return at least one array for the day.
        byte[] byteArray = data.get(0);


        int hour = 0;
        int minute = 0;
        int sleepTime = 0;

        for (byte b : byteArray) {
            if (b == 3) {
                sleepTime++;
            }
        }

        hour = 0;
        minute = sleepTime;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        String displayFeedAmount = "";

        // Picks among three label forms: minutes only, whole hours only, or hours and minutes.
        if (hour == 0) {
            displayFeedAmount = minute + "" + getString(R.string.min);
        } else if (minute == 0) {

            displayFeedAmount = hour + "" + getString(R.string.hour);
        } else {

            displayFeedAmount = hour + "" + getString(R.string.hours) + " " + minute + " " + getString(R.string.min);

        }

        totalSleepValue.setText(displayFeedAmount);

        float sleepTimeFloat = hour + ((1.0f * minute) / 60);

        float maxRecommendSleep;

        // Maps age in months to a recommended maximum of sleep hours. Ages above 12 months, and
        // any value not listed, use 13.5.
        switch (ageInMonths) {
            case 0:
            case 1:
                maxRecommendSleep = 17f;
                break;
            case 2:
            case 3:
                maxRecommendSleep = 16f;
                break;
            case 4:
            case 5:
            case 6:
                maxRecommendSleep = 15f;
                break;
            case 7:
            case 8:
            case 9:
                maxRecommendSleep = 14.5f;
                break;
            case 10:
            case 11:
            case 12:
                maxRecommendSleep = 14f;
                break;
            default:
                maxRecommendSleep = 13.5f;
                break;
        }
        // Divides by the age bucket. For example, 7.5 h at 5 months gives 7.5 / 15 * 100 = 50%,
        // and sleep above the bucket gives more than 100%.
        float sleepScorePercent = (sleepTimeFloat / maxRecommendSleep) * 100;
        sleepScoreValue.setText(Math.round(sleepScorePercent) + "%");

        //add bar entry
        ArrayList<BarEntry> entries3 = new ArrayList<>();

        // X-axis ordinal labels
        Calendar startCal = Calendar.getInstance();
        // Starts from midnight today minus 25 hours, which is 23:00. The loop moves forward one
        // hour before each label, so the 25 labels run 0, 1 … 23, 0, covering both ends of a day.
        // Only the hour text is used, not the date.
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.add(Calendar.HOUR_OF_DAY, -25);

        int startTime = startCal.get(Calendar.MINUTE);
        final ArrayList<String> xLabel3 = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            startCal.add(Calendar.HOUR_OF_DAY, 1);
            int hours = startCal.get(Calendar.HOUR_OF_DAY);
            xLabel3.add(String.format(Locale.getDefault(), "", hours) + ":" + String.format(Locale.getDefault(), "", startTime));
        }

        // Every element becomes a bar of height 70, which fills the left axis range set to 0–70.
        // SleepBarDataSet gets the same byte array along with the two colors.
        for (int i = 0; i < byteArray.length; i++) {
            entries3.add(new BarEntry(i, 70));
        }


        SleepDayHistoryFragment.SleepBarDataSet dataSet3 = new SleepDayHistoryFragment.SleepBarDataSet(entries3, "", byteArray);
        dataSet3.setColors(new int[]{R.color.out_of_bed, R.color.colorBlueAccent}, getActivity());
        BarData data3 = new BarData(dataSet3);
        // A bar width of 1 lets the bars for neighbouring minutes touch, so they form a continuous
        // band.
        data3.setBarWidth(1f);
        data3.setDrawValues(false);


        sleepGraph24.setData(data3);
        sleepGraph24.getLegend().setEnabled(false);


        sleepGraph24.getAxisLeft().setAxisMaximum(70);
        sleepGraph24.getAxisLeft().setAxisMinimum(0);
        sleepGraph24.getAxisLeft().setEnabled(false);


        sleepGraph24.setScaleYEnabled(false);
        sleepGraph24.setScaleXEnabled(false);
        sleepGraph24.getAxisRight().setEnabled(false);
        sleepGraph24.setDescription(null);
        sleepGraph24.setExtraOffsets(0, 10, 0, 0);


        sleepGraph24.setDrawBorders(true);
        sleepGraph24.setBorderColor(this.getResources().getColor(R.color.grey));
        // The custom renderer draws the time labels with a 7sp text size, converted to pixels for
        // this display.
        sleepGraph24.setXAxisRenderer(new TimelineAxisRenderer(sleepGraph24.getViewPortHandler(), sleepGraph24.getXAxis(), sleepGraph24.getTransformer(YAxis.AxisDependency.LEFT), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7, this.getResources().getDisplayMetrics())));
        sleepGraph24.getXAxis().setGranularity(60F);
        sleepGraph24.getXAxis().setDrawAxisLine(true);
        sleepGraph24.getAxisLeft().setDrawAxisLine(true);


        AxisBase xAxis3 = sleepGraph24.getXAxis();
        // Forcing 9 evenly spaced labels across 0–1440 puts one label every 180 units.
        // HourAxisFormatter turns these into indices 0, 3 … 24, which is why 25 hour labels are
        // built.
        xAxis3.setLabelCount(9, true);


        sleepGraph24.getXAxis().setValueFormatter(new HourAxisFormatter(xLabel3));


        // Minimum and maximum are both fixed at 1440, one day in minutes, so the whole day is
        // shown without scrolling.
        sleepGraph24.setVisibleXRangeMinimum(1 * 24 * 60);
        sleepGraph24.setVisibleXRangeMaximum(1 * 24 * 60);

        sleepGraph24.getXAxis().setAxisMinimum(0);
        sleepGraph24.getXAxis().setAxisMaximum(1 * 24 * 60);

        sleepGraph24.invalidate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If no profile has been saved, the key name itself is used as the profile id.
        profileId = preferences.sharedPreferences.getString("selected_profile", "selected_profile");
        // Throws if birthDateString is null or not in yyyy-MM-dd form. It comes from the
        // "baby_dob" argument read in onCreate.
        birthDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(birthDateString);
        updateMonth(Calendar.getInstance(Locale.getDefault()).getTime());
    }

    @Override
    public void onClick(View v) {
        // The arrows reach here only while updateMonth has given them this listener.
        switch (v.getId()) {
            case R.id.calendar_button:
                Calendar startCal = Calendar.getInstance(TimeZone.getDefault());
                startCal.setTime(selectedMonth);
                int minMonth = startCal.get(Calendar.MONTH);
                int minYear = startCal.get(Calendar.YEAR);
                // The picker opens on the selected month.
                MonthPickerHost.Builder builder = new MonthPickerHost.Builder(getActivity(), new SleepMonthSetListener(this, startCal), minYear, minMonth);
                // the same calendar is reused for the picker's range
                startCal.setTimeInMillis(System.currentTimeMillis());
                int toMonth = startCal.get(Calendar.MONTH);
                int toYear = startCal.get(Calendar.YEAR);
                startCal.setTimeInMillis(birthDate.getMillis());
                // Limits the picker to the range from the birth month to the current month.
                builder.setMonthRange(startCal.get(Calendar.MONTH), toMonth, startCal.get(Calendar.YEAR), toYear);
                builder.build().show();
                break;
            case R.id.next_date:
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                cal.setTime(selectedMonth);
                // Moves forward by one calendar month from selectedMonth and redraws. updateMonth
                // stores the same value again.
                cal.add(Calendar.MONTH, 1);
                selectedMonth = cal.getTime();
                updateMonth(cal.getTime());
                break;
            case R.id.prev_date:
                Calendar cal1 = Calendar.getInstance(TimeZone.getDefault());
                cal1.setTime(selectedMonth);
                cal1.add(Calendar.MONTH, -1);
                selectedMonth = cal1.getTime();
                updateMonth(cal1.getTime());
                break;
            case R.id.sleep_score_lable:
                startActivity(new Intent(getActivity(), SleepScoreInfoActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            birthDateString = bundle.getString("baby_dob");
        }
        ChildAge childAge = NorleRaUtils.calculateAgeFromBirthDate(birthDateString);
        if (childAge != null) {
            // Converts the age into whole months, e.g. 1 year and 4 months becomes 16, which falls
            // into the 13.5-hour bucket in showDay.
            ageInMonths = childAge.years * 12 + childAge.months;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.sleep_month_history_fragment, container, false);


        calendarButton = (ImageView) view.findViewById(R.id.calendar_button);
        // The calendar button and the score label are wired here. The arrow buttons are wired only
        // in updateMonth, based on the month limits.
        calendarButton.setOnClickListener(this);

        monthText = (TextView) view.findViewById(R.id.date_tv);

        dayGraphDate = (TextView) view.findViewById(R.id.day_graph_date);


        avgSleepGraph = (BarChart) view.findViewById(R.id.avg_sleep_graph);
        sleepGraph24 = (BarChart) view.findViewById(R.id.sleep_graph_24);

        avgTimeSleepText = (TextView) view.findViewById(R.id.avg_time_sleep);
        sleepScoreValue = (TextView) view.findViewById(R.id.sleep_score_value);
        sleepScoreLabel = (TextView) view.findViewById(R.id.sleep_score_lable);
        totalSleepValue = (TextView) view.findViewById(R.id.total_sleep_value);
        sleepScoreLabel.setOnClickListener(this);

        prevDateButton = (ImageView) view.findViewById(R.id.prev_date);
        nextDateButton = (ImageView) view.findViewById(R.id.next_date);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        hubbleAnalyticsManager.setScreen(getActivity(), "Sleep Graph");
        // Sends the month event at most once per fragment instance, and only while the fragment is
        // visible.
        if (!analyticsSent && isVisible()) {
            EventTracker.getInstance().trackFeature(201, null, "month");
            analyticsSent = true;
        }
    }

    /**
     * Turns a chart x value into a 0-based index into the label list, e.g. 4.0 becomes "5" in the
     * month chart.
     */
    public class IndexAxisFormatter extends ValueFormatter {

        public ArrayList<String> mValues;

        public IndexAxisFormatter(ArrayList<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value) {
            return mValues.get((int) value);
        }

    }

    public class HourAxisFormatter extends ValueFormatter {

        public ArrayList<String> mValues;

        public HourAxisFormatter(ArrayList<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value) {
            // Chart x values are minutes, and dividing by 60 picks the hour label. For example, x
            // 180 gives index 3.
            int index = (int) value / 60;
            return mValues.get(index);
        }

    }

    /**
     * Used by the month chart so that every day's bar takes the first color given to setColors.
     */
    public class MonthBarDataSet extends BarDataSet {

        public MonthBarDataSet(List<BarEntry> yVals, String label) {
            super(yVals, label);
        }

        // every bar uses the first color of the set
        @Override
        public int getColor(int position) {
            return (Integer) getColors().get(DEFAULT_INDEX);
        }
    }


}
