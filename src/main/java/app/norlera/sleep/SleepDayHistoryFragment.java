/*
 * Shows one day of sleep for the selected profile. The day's state bytes are read from the shared
 * SleepDataCache, counted into a total and a score against an age-based goal, and drawn as a chart
 * with one bar per byte. Every date change goes through showDate: the arrows, the date picker, the
 * calendar view and the first load in onActivityCreated. showDate also enables or greys the arrows
 * so the day stays between the day before the birth date and today, and it needs the views bound
 * by onCreateView.
 */
package app.norlera.sleep;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jalbebex.android.app.ui.norlera.sleep.SleepScoreInfoActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;

import analytics.EventTracker;
import app.constants.ResourceObserver;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.util.LocaleUtils;
import io.reactivex.disposables.CompositeDisposable;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public class SleepDayHistoryFragment extends BaseFragment
        implements CalendarView.OnDateChangeListener, View.OnClickListener, SyncMarker {
    @Inject public AppPreferences sleepRepository;
    /**
     * Read from preferences in onActivityCreated; it keys both the profile lookup and the cache
     * read in showDate.
     */
    public String selectedProfileId;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    public HubbleProfileViewModel profileViewModel;
    public BarChart sleepChart;
    public ArrayList<String> labels = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One day before the birth date; the lower bound for both the back arrow and the date picker.
     */
    public DateTime minDate;
    public ImageView prevDateButton;
    /**
     * The day on screen, set by showDate and used as the starting point for the arrows and the
     * picker.
     */
    public Date selectedDate;
    public SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    public SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    public String dateStr;
    public ImageView nextDateButton;
    public static final int DEFAULT_VALUE = 0;
    public TextView totalSleepText;
    public TextView sleepScoreText;
    /**
     * Age in whole months, so 1 year 3 months gives 15. It picks the goal in showDate and stays 0
     * when no age can be computed.
     */
    public int monthIndex;
    public boolean isSent = false;

    public SleepDayHistoryFragment() {
        new SimpleDateFormat("", Locale.getDefault());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Birth date string; onActivityCreated parses it as yyyy-MM-dd, so it has to be
            // supplied in that form.
            dateStr = args.getString("baby_dob");
        }
        ChildAge age = NorleRaUtils.calculateAgeFromBirthDate(dateStr);
        if (age != null) {
            monthIndex = age.years * 12 + age.months;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When no profile has been stored, the key name itself comes back as the id.
        selectedProfileId =
                sleepRepository.sharedPreferences.getString(
                        "selected_profile", "selected_profile");
        profileViewModel =
                new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        profileViewModel
                .getProfileDetails(selectedProfileId)
                .observe(getViewLifecycleOwner(), new ResourceObserver(this));
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        minDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(dateStr);
        // Stepping back one day lets the birth date itself pass the back-arrow check in showDate,
        // which needs the shown day to be on or after this bound.
        minDate = minDate.minusDays(1);
        // Opens on today; this relies on onCreateView having already bound the arrows, texts and
        // chart.
        showDate(calendar.getTime());
    }

    @Override
    public void onClick(View v) {
        Calendar calendar;
        Date date;
        switch (v.getId()) {
            case R.id.calendar_button:
                // The picker starts on the shown day and is limited to the range from minDate to
                // now. SleepDateSetListener writes the choice into this same calendar.
                calendar = Calendar.getInstance(TimeZone.getDefault());
                calendar.setTime(selectedDate);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(
                                getContext(),
                                R.style.datepicker,
                                new SleepDateSetListener(SleepDayHistoryFragment.this, calendar),
                                year,
                                month,
                                dayOfMonth);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setMinDate(minDate.getMillis());
                datePickerDialog.show();
                break;
            case R.id.prev_date:
                // The arrows move one calendar day from the shown day, and Calendar.add rolls the
                // month and year, so back from 1 March gives the last day of February.
                calendar = Calendar.getInstance(TimeZone.getDefault());
                calendar.setTime(selectedDate);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                selectedDate = calendar.getTime();
                date = calendar.getTime();
                showDate(date);
                break;
            case R.id.next_date:
                calendar = Calendar.getInstance(TimeZone.getDefault());
                calendar.setTime(selectedDate);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                selectedDate = calendar.getTime();
                date = calendar.getTime();
                showDate(date);
                break;
            // Opens the screen that explains the sleep score.
            case R.id.sleep_score_lable:
                startActivity(new Intent(getActivity(), SleepScoreInfoActivity.class));
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sleep_day_history_fragment, container, false);
        ImageView calendarButton = view.findViewById(R.id.calendar_button);
        sleepScoreText = view.findViewById(R.id.sleep_score_value);
        TextView sleepScoreLabel = view.findViewById(R.id.sleep_score_lable);
        // Only the score label and the calendar button get listeners here; showDate sets or clears
        // the arrow listeners on every date change.
        sleepScoreLabel.setOnClickListener(this);
        calendarButton.setOnClickListener(this);
        prevDateButton = view.findViewById(R.id.prev_date);
        nextDateButton = view.findViewById(R.id.next_date);
        dateText = view.findViewById(R.id.date_tv);
        totalSleepText = view.findViewById(R.id.total_sleep_value);
        sleepChart = view.findViewById(R.id.sleep_graph_24);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        hubbleAnalyticsManager.setScreen(getActivity(), "Sleep Graph");
        // Sent only while the fragment is visible, so a page resumed off screen is not counted;
        // isSent stops repeats on later resumes of this instance.
        if (!isSent && isVisible()) {
            EventTracker.getInstance().trackFeature(201, null, "day");
            isSent = true;
        }
    }

    @Override
    public void onSelectedDayChange(
            @NonNull CalendarView view, int year, int month, int dayOfMonth) {
        // Starts from now and overwrites only the date fields, so the current time of day is kept.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        showDate(calendar.getTime());
    }

    public final void showDate(Date date) {
        // US users get month-first text such as May 09, 2024; everyone else gets day-first text
        // such as 09 May 2024.
        String text =
                (LocaleUtils.getCountryCode().equals(Locale.US.getCountry()))
                        ? dateFormat2.format(date)
                        : dayFormat.format(date);
        selectedDate = date;
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so Days.daysBetween
        // counts whole calendar days. Yesterday at any hour gives 1 and enables the forward arrow;
        // today gives 0 and disables it.
        DateTime value =
                DateTime.parse(
                        new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                .format(selectedDate));
        boolean hasFutureDays = Days.daysBetween(value, DateTime.now()).getDays() > DEFAULT_VALUE;
        if (hasFutureDays) {
            nextDateButton.setOnClickListener(this);
            nextDateButton.setImageResource(R.drawable.ic_path_black_reverse);
        } else {
            nextDateButton.setOnClickListener(null);
            nextDateButton.setImageResource(R.drawable.ic_path_grey);
        }
        DateTime dateTime =
                DateTime.parse(
                        new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                .format(selectedDate));
        // The back arrow stays live while the shown day is on or after minDate. With a birth date
        // of 10 May, minDate is 9 May: from 9 May one more step reaches 8 May, where the arrow
        // greys out.
        boolean allowBack =
                Days.daysBetween(minDate.withTimeAtStartOfDay(), dateTime).getDays()
                        >= DEFAULT_VALUE;
        if (allowBack) {
            prevDateButton.setOnClickListener(this);
            prevDateButton.setImageResource(R.drawable.ic_path_black);
        } else {
            prevDateButton.setOnClickListener(null);
            prevDateButton.setImageResource(R.drawable.ic_path_grey_reverse);
        }
        dateText.setText(text);
        // Only the first byte array returned for the day is used.
        List<byte[]> bArrayList =
                SleepUtil.getByteArrayForDay(
                        SleepDataCache.getInstance().getSleepList(selectedProfileId), date, 1);
        if (bArrayList != null && bArrayList.size() > 0) {
            byte[] bytes = bArrayList.get(DEFAULT_VALUE);
            int total = DEFAULT_VALUE;
            // Each byte equal to 3 counts as one minute toward the total shown.
            for (int i = DEFAULT_VALUE; i < bytes.length; i++) {
                if (bytes[i] == 3) {
                    total++;
                }
            }
            int hours = DEFAULT_VALUE;
            // Splits minutes into hours and minutes, so 450 becomes 7 hours 30 minutes. Below 60,
            // hours stays 0 and only minutes are shown.
            if (total >= 60) {
                hours = total / 60;
                total = total % 60;
            }
            String totalSleepString = "";
            // The text shows minutes only when hours is 0, hours only when the remaining minutes
            // are 0, and both otherwise.
            if (hours == DEFAULT_VALUE) {
                totalSleepString = total + "" + getString(R.string.min);
            } else if (total == DEFAULT_VALUE) {
                totalSleepString = hours + "" + getString(R.string.hour);
            } else {
                totalSleepString =
                        hours
                                + ""
                                + getString(R.string.hours)
                                + " "
                                + total
                                + " "
                                + getString(R.string.min);
            }
            totalSleepText.setText(totalSleepString);
            // The score is hours slept over the goal: 7.5 hours against a goal of 15 gives 50%,
            // and nothing caps it at 100%.
            float hr = total / 60f + hours;
            float goal = 0;
            // The goal is picked by age in months; any age above 12 months falls to the default.
            switch (monthIndex) {
                case 0:
                case 1:
                    goal = 17;
                    break;
                case 2:
                case 3:
                    goal = 16;
                    break;
                case 4:
                case 5:
                case 6:
                    goal = 15;
                    break;
                case 7:
                case 8:
                case 9:
                    goal = 14.5f;
                    break;
                case 10:
                case 11:
                case 12:
                    goal = 14;
                    break;
                default:
                    goal = 13.5f;
                    break;
            }
            int sleepScore = Math.round(hr / goal * 100f);
            sleepScoreText.setText(sleepScore + "%");
            drawChart(bytes);
        } else {
            // Without data the chart is only refitted and redrawn; no new bars are set.
            drawChart(null);
        }
    }

    public TextView dateText;

    /**
     * Draws one bar per byte at x equal to its index, with SleepBarDataSet picking each bar's
     * colour from the byte value. A null array only refits and redraws what the chart already
     * holds.
     */
    public final void drawChart(byte[] bytes) {
        if (bytes == null) {
            sleepChart.fitScreen();
            sleepChart.invalidate();
            return;
        }
        ArrayList<BarEntry> values = new ArrayList<>();
        // Starting 25 hours before today's midnight and stepping one hour 25 times gives labels
        // for hours 0 to 23 and then 0 again. That is one label per 60 units of the 0 to 1440
        // axis, so HourLabelFormatter can index them by value / 60.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.add(Calendar.HOUR_OF_DAY, -25);
        int mins = calendar.get(Calendar.MINUTE);
        for (int i = 1; i <= 25; i++) {
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            int hr = calendar.get(Calendar.HOUR_OF_DAY);
            labels.add(String.format(Locale.getDefault(), "", hr) + ":" + String.format(Locale.getDefault(), "", mins));
        }
        for (int i = 0; i < bytes.length; i++) {
            // Height 70 matches the left-axis maximum set below, so every bar fills the chart
            // height and only the colour differs.
            values.add(new BarEntry(i, 70));
        }
        // SleepBarDataSet.getColor uses the colour at index 0 for other states and the one at
        // index 1 for bytes equal to 3.
        int[] colors = {R.color.out_of_bed, R.color.colorBlueAccent};
        SleepBarDataSet set1 = new SleepBarDataSet(values, "", bytes);
        set1.setColors(colors, getActivity());
        BarData data = new BarData(set1);
        data.setBarWidth(1f);
        data.setDrawValues(false);
        float lastSleepPoint = 0;
        // Scans from the end for the last byte equal to 3; it stays 0 when there is none.
        for (int i = bytes.length - 1; i >= 0; i--) {
            if (bytes[i] == 3) {
                lastSleepPoint = i;
                break;
            }
        }
        sleepChart.setData(data);
        sleepChart.getLegend().setEnabled(false);
        sleepChart.getAxisLeft().setAxisMaximum(70);
        sleepChart.getAxisLeft().setAxisMinimum(DEFAULT_VALUE);
        sleepChart.getAxisLeft().setEnabled(false);
        sleepChart.setScaleYEnabled(false);
        sleepChart.setScaleXEnabled(false);
        sleepChart.getAxisRight().setEnabled(false);
        sleepChart.setDescription(null);
        sleepChart.setExtraOffsets(DEFAULT_VALUE, 10f, DEFAULT_VALUE, DEFAULT_VALUE);
        sleepChart.setDrawBorders(true);
        sleepChart.setBorderColor(getResources().getColor(R.color.grey));
        sleepChart.setXAxisRenderer(
                new TimelineAxisRenderer(
                        sleepChart.getViewPortHandler(),
                        sleepChart.getXAxis(),
                        sleepChart.getTransformer(YAxis.AxisDependency.LEFT),
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                7,
                                getResources().getDisplayMetrics())));
        sleepChart.getXAxis().setGranularity(60f);
        sleepChart.getXAxis().setDrawAxisLine(true);
        sleepChart.getAxisLeft().setDrawAxisLine(true);
        AxisBase xAxis = sleepChart.getXAxis();
        // Nine forced labels over 0 to 1440 land every 180 units, which are label indices 0, 3, 6
        // up to 24, all inside the 25 labels.
        xAxis.setLabelCount(9, true);
        sleepChart.getXAxis().setValueFormatter(new HourLabelFormatter());
        sleepChart.setVisibleXRangeMinimum(1440f);
        sleepChart.setVisibleXRangeMaximum(1440f);
        sleepChart.getXAxis().setAxisMinimum(0f);
        sleepChart.getXAxis().setAxisMaximum(1440f);
        // The last index holding a 3 decides the final visible range maximum: past 720 it stays
        // 1440, otherwise it is set to 0.
        if (lastSleepPoint > 720) {
            sleepChart.setVisibleXRangeMaximum(1440f);
        } else {
            sleepChart.setVisibleXRangeMaximum(0f);
        }
        sleepChart.invalidate();
    }

    /**
     * Maps an axis value to the label for its hour, so value 540 reads index 9.
     */
    public class HourLabelFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            int index = (int) (value / 60);
            return labels.get(index);
        }
    }

    public static class SleepBarDataSet extends BarDataSet {
        public byte[] sleepStates;
        public List<BarEntry> entries;

        public SleepBarDataSet(List<BarEntry> yVals, String label, byte[] sleepStates) {
            super(yVals, label);
            this.entries = yVals;
            this.sleepStates = sleepStates;
        }

        /**
         * Colours each bar from the byte at the same index, so sleepStates must be at least as
         * long as the entry list; drawChart builds both from the same array.
         */
        @Override
        public int getColor(int index) {
            if (sleepStates[index] == 3) {
                return getColors().get(1);
            } else {
                return getColors().get(0);
            }
        }
    }
}
