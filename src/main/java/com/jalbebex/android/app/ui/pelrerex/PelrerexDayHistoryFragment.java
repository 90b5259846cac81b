/*
 * Shows one day's sleep summary and sleep chart for the profile whose id arrives in the fragment
 * arguments. onCreate reads the arguments, onCreateView inflates the binding and starts the
 * loading indicator, and onActivityCreated obtains the view models and registers
 * PelrerexReportObserver instances tagged 0 to 3. loadDay is the central step: it posts the chosen
 * day to the activity-scoped batteryDate, sets the binding flags, requests the day's pages from
 * SleepRepository and fills the summary and chart from SleepDataCache. The LoadingListener
 * callbacks hideLoading and setLoading drive the indicator, and hideLoading also loads yesterday.
 */
package com.jalbebex.android.app.ui.pelrerex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.EventTracker;
import app.navigation.BaseFragment;
import app.core.AppExecutors;
import app.databinding.FragmentPelrerexDayHistoryBinding;
import app.device.SleepChartRenderer;
import app.device.SleepRepository;
import app.feeding3.FeedingViewModel;
import app.sleep2.SleepDeviceViewModel;
import app.dalnolix.SytalioTimelineViewModel;
import app.pelrerex.PelrerexReportObserver;
import app.norlera.sleep.SleepDataCache;
import app.norlera.sleep.SleepViewModel;
import app.support2.LifecycleBoundValue;
import app.di.SyncMarker;
import app.util.LocaleUtils;

import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.ISODateTimeFormat;

public class PelrerexDayHistoryFragment extends BaseFragment implements SyncMarker, PelrerexReportFragment.LoadingListener {

    /**
     * Initial value for the binding's sleep duration and sleep score before any data arrives.
     */
    public static final int DEFAULT_VALUE = 0;
    public String mideNixId;

    public LifecycleBoundValue<FragmentPelrerexDayHistoryBinding> viewHolder;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public SleepDeviceViewModel sleepViewModel;
    public HubbleProfileViewModel profileViewModel;

    public DateTime deviceRegDateTime;

    public SleepChartRenderer chartRenderer;

    public SytalioTimelineViewModel dayViewModel;
    public FeedingViewModel sleepStatsViewModel;

    @Inject
    public AppExecutors sleepDataSource;

    public SleepRepository sleepRepository;
    public String deviceRegDate;
    /**
     * English-locale day key; loadDay uses it both to compare dates by calendar day and to produce
     * strings that DateTime.parse reads as local midnight.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Passed unchanged to both repository page loads in loadDay.
     */
    public LocaleUtils.CacheOption cachePolicy = LocaleUtils.CacheOption.CACHE_ONLY;
    public boolean hasLoggedView = false;
    public String lastDateText = null;

    public PelrerexDayHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void hideLoading() {
        // Returns early once the fragment is detached or the binding has been released, so loadDay
        // never touches a null binding.
        if (!isAdded() || viewHolder.value == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH);
        calendar.add(Calendar.DATE, -1);
        loadDay(calendar.getTime());
        // Records the yyyy-MM-dd text of the day that was just loaded.
        this.lastDateText = dateFormat.format(calendar.getTime());
    }

    /**
     * Averages only the positive entries and skips zeros and negatives. For example, [0, 30, 45]
     * gives total 75 and count 2, so the result is 75 / 2 = 37 with integer division. An array
     * with no positive entries returns 0, which showSummary shows as the empty-data text.
     */
    public final int averageNonZero(int[] values) {
        int count = 0;
        float total = 0;
        for(int val : values) {
            if (val > 0) {
                total += val;
                count++;
            }
        }

        return (count == 0) ? 0 : (int)total / count;
    }

    public final void loadDay(Date dayOfData) {

        // Posts the day only when batteryDate or the binding date is missing, or when either the
        // binding date or dayOfData falls on a different calendar day from batteryDate. This
        // avoids re-posting a value that batteryDate already holds.
        if (this.sleepViewModel.batteryDate.getValue() != null
                && viewHolder.value.sleepDate != null) {
            String formattedDate = dateFormat.format(viewHolder.value.sleepDate);
            if (!formattedDate.equalsIgnoreCase(dateFormat.format(this.sleepViewModel.batteryDate.getValue())) ||
                    !dateFormat.format(dayOfData).equalsIgnoreCase(dateFormat.format(this.sleepViewModel.batteryDate.getValue()))) {
                // postValue is applied later on the main thread, so the flags below are computed
                // from dayOfData rather than read back from batteryDate.
                this.sleepViewModel.batteryDate.postValue(dayOfData);
                viewHolder.value.setSleepDate(dayOfData);
            }
        } else {
            this.sleepViewModel.batteryDate.postValue(dayOfData);
            viewHolder.value.setSleepDate(dayOfData);
        }


        Calendar yesterday = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH);
        yesterday.add(Calendar.DATE, -1);
        // True when dayOfData is at least one full day before yesterday's current time. For
        // example, yesterday's date parses to yesterday 00:00, which is less than a day before
        // yesterday now, so the flag is false. The date two days back gives 1 day, so the flag is
        // true.
        viewHolder.value.setDeepFlag(Days.daysBetween(DateTime.parse(dateFormat.format(dayOfData)),
                new DateTime(yesterday)).getDays() >= 1);

        long deltaTime = 0l;
        // With no sleepEndDate the delta stays 0 and the light flag is false. If the selected
        // day's midnight is earlier than sleepEndDate, the delta is negative and the flag is also
        // false.
        if (this.sleepViewModel.sleepEndDate.get() != null) {
            deltaTime = (DateTime.parse(dateFormat.format(dayOfData)).getMillis()
                    - this.sleepViewModel.sleepEndDate.get().getTime());
        }
        viewHolder.value.setLightFlag(TimeUnit.MILLISECONDS.toDays(deltaTime) >= 1L);

        // Day range in epoch seconds
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(dayOfData);
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        endTime.set(Calendar.SECOND, 59);
        // Both bounds are in the default time zone, so the range covers the local day from
        // 00:00:00 to 23:59:59 as int epoch seconds.
        int endts = (int)(endTime.getTime().getTime() / 1000l);

        Calendar startTime = Calendar.getInstance();
        startTime.setTime(dayOfData);
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        int startts = (int)(startTime.getTime().getTime() / 1000l);

        sleepRepository.loadMetaPage(sleepStatsViewModel,
                        null,
                        mideNixId,
                        startts,
                        endts,
                        cachePolicy).observe(getViewLifecycleOwner(),
                                new PelrerexReportObserver(this, 1));
        sleepRepository.loadItemPage(dayViewModel,
                        null,
                        mideNixId,
                        startts,
                        endts,
                        cachePolicy).observe(getViewLifecycleOwner(),
                                new PelrerexReportObserver(this, 2));

        // Each list is built from the same cached sleep list for mideNixId and the same day. Only
        // element 0 of each list is used.
        List sleepDuration = SleepUtil.getIntArrayForDay(SleepDataCache.getInstance().getSleepList(mideNixId),
                dayOfData, 2);
        List lightDuration =  SleepUtil.getIntArrayForDay(SleepDataCache.getInstance().getSleepList(mideNixId),
                dayOfData, 3);
        List data = SleepUtil.getByteArrayForDay(SleepDataCache.getInstance().getSleepList(mideNixId),
                dayOfData, 1);
        // With no day data, showSummary clears both values and the chart.
        if ((data == null)  || (data.size() == 0)) {
            showSummary(null, null, null);
        } else {
            showSummary((byte[]) data.get(0), (int[]) sleepDuration.get(0), (int[]) lightDuration.get(0));

        }

    }

    /**
     * Uses the activity as the animation context and makes both the spinning image and its text
     * visible.
     */
    public final void showLoading() {
        Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.image_rotate);
        viewHolder.value.sleepCycleDesk.setVisibility(View.VISIBLE);
        viewHolder.value.sleepCycleDesk.startAnimation(rotate);
        viewHolder.value.sleepCycleText.setVisibility(View.VISIBLE);
    }

    public final void renderChart(byte[] data) {
        // A null array clears the chart and redraws it empty.
        if (data == null) {
            viewHolder.value.sleepChart.clear();
            viewHolder.value.sleepChart.invalidate();
            return;
        }
        Context context = getContext();
        // Returns without drawing when the fragment has no context.
        if (context == null) { return; }
        // Starts from the current date with hour and minute set to zero and passes it to the
        // renderer as the chart's start time.
        Calendar calStart = Calendar.getInstance();
        calStart.set(Calendar.HOUR_OF_DAY, 0);
        calStart.set(Calendar.MINUTE, 0);
        calStart.add(Calendar.HOUR_OF_DAY, 0);

        chartRenderer.drawSleepChart(viewHolder.value.sleepChart, data, context, calStart, true);
    }

    @Override
    public void setLoading(Boolean isLoading) {
        if (!isAdded() || viewHolder.value == null) { return; }
        // True restarts the spinner. False stops the animation and hides both the image and its
        // text.
        if (isLoading) {
            showLoading();
        } else {
            ImageView image = viewHolder.value.sleepCycleDesk;
            if(image != null) {
                viewHolder.value.sleepCycleDesk.clearAnimation();
                viewHolder.value.sleepCycleDesk.setVisibility(View.GONE);
                viewHolder.value.sleepCycleText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * sleepEnd shows the average of sleepDuration and sleepStart shows the average of
     * lightDuration. An average of zero shows the empty-data string instead of "0".
     */
    public final void showSummary(byte[] data, int[] sleepDuration, int[] lightDuration) {
        if (data == null) {
            viewHolder.value.setSleepEnd(getString(R.string.empty_data));
            viewHolder.value.setSleepStart(getString(R.string.empty_data));
            this.renderChart(null);
            return;
        }

        int avgDurationMinutes = averageNonZero(sleepDuration);
        if (avgDurationMinutes == 0) {
            viewHolder.value.setSleepEnd(getString(R.string.empty_data));
        } else {
            viewHolder.value.setSleepEnd(String.valueOf(avgDurationMinutes));
        }
        int avgLightMinutes = averageNonZero(lightDuration);
        if (avgLightMinutes == 0) {
            viewHolder.value.setSleepStart(getString(R.string.empty_data));
        } else {
            viewHolder.value.setSleepStart(String.valueOf(avgLightMinutes));
        }
        this.renderChart(data);

    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The repository wraps the injected executors. It must exist before loadDay runs, which
        // happens only after the observers registered below start firing.
        sleepRepository = new SleepRepository(sleepDataSource);

        // Scoped to the activity, so batteryDate and sleepEndDate are shared with other fragments
        // of the same activity. The remaining view models are scoped to this fragment.
        sleepViewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory).get(SleepDeviceViewModel.class);

        // The view manages it's own view model.
        profileViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(HubbleProfileViewModel.class);

        SleepViewModel dataViewModel = new ViewModelProvider(this,
                viewModelFactory).get(SleepViewModel.class);
        // Relies on onCreateView having already created viewHolder, which the fragment lifecycle
        // ensures before this method runs.
        viewHolder.value.setSleepSummary(sleepViewModel);


        this.dayViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(SytalioTimelineViewModel.class);
        this.sleepStatsViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(FeedingViewModel.class);


        this.profileViewModel.getProfileDetails(mideNixId).observe(getViewLifecycleOwner(),
                new PelrerexReportObserver(this, 3));

        // Throws if device_reg_date is missing or not ISO-formatted, because no null check or
        // exception handling precedes the parse.
        this.deviceRegDateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(deviceRegDate);

        // The awake flag is true only when the app's country code equals the US country code.
        viewHolder.value.setAwakeFlag(LocaleUtils.getCountryCode().equals(Locale.US.getCountry()));
        // Registered last. LiveData delivers batteryDate's current value to a new observer once
        // the view lifecycle is active.
        this.sleepViewModel.batteryDate.observe(getViewLifecycleOwner(), new PelrerexReportObserver(this, 0));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.chartRenderer = new SleepChartRenderer();
        if (arguments != null) {
            // Both values stay null when the fragment is created without arguments.
            this.mideNixId = arguments.getString("baby_profile_id");
            this.deviceRegDate = arguments.getString("device_reg_date");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentPelrerexDayHistoryBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_pelrerex_day_history,
                container,
                false);

        binding.setLifecycleOwner(this);
        binding.setSleepDate(new Date());
        binding.setSleepData(this);
        binding.setSleepDuration(DEFAULT_VALUE);
        binding.setSleepScore(DEFAULT_VALUE);
        // The binding is held through a lifecycle-bound wrapper. Other methods check
        // viewHolder.value for null before touching views.
        viewHolder = new LifecycleBoundValue<>(this, binding);
        // The indicator stays until setLoading reports false.
        showLoading();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume(); // Always call the superclass

        // Logs the daily-report view once per fragment instance. The flag keeps later resumes,
        // such as returning from another screen, from logging the view again.
        if (!hasLoggedView) {
            EventTracker.getInstance().trackSleepReport("day");

            hubbleAnalyticsManager.logBasicEvent(
                    "view_report_daily");
            hasLoggedView = true;
        }
    }
}
