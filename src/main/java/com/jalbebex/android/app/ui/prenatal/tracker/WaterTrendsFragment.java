/*
 * Shows a daily water-intake trend as a combined bar and line chart, with a summary line for the
 * day picked on the chart. Once the view exists, loadWaterData fetches water records page by page
 * into the view model's shared list, and after each page buildChart rebuilds every chart series.
 * Each series has one point per day, from the profile's last period date up to today. Selecting a
 * point, or the automatic highlight of today, calls updateSummary. updateSummary pushes count,
 * volume and date text into LiveData that the layout binding displays. The x index of a point is
 * also its position in the parallel lists, which the selection handler and axis formatter rely on.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import app.config.TimeUtils;
import app.databinding.CombinedChartBinding;
import app.di.SyncMarker;
import app.health.log.TrackerType;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.prenatal.TrackerState;
import prenatal.tracker.FragmentClickHandler;
import prenatal.tracker.WaterTrackerViewModel;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.WaterData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;



public class WaterTrendsFragment extends BaseFragment implements SyncMarker, OnChartValueSelectedListener {

    /**
     * Record-list size that buildChart's entry-adding branch must exceed; both branches end by
     * rebuilding the chart.
     */
    public static final int INITIAL_COUNT = 0;
    @Inject public AppPreferences appPreferences;
    @Inject public UserPreferences userPreferences;
    @Inject public MotherProfile motherProfile;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    public WaterTrackerViewModel waterViewModel;
    public CombinedChartBinding binding;
    public CompositeDisposable disposables = new CompositeDisposable();
    public HealthDataList healthDataList = new HealthDataList();
    /**
     * counts, labels, timestamps, barEntries and lineEntries are parallel lists rebuilt together
     * by buildChart. Index i in each is the i-th day after the start date, and i is also the chart
     * x value.
     */
    public List<BarEntry> barEntries = new ArrayList<>();
    public List<Entry> lineEntries = new ArrayList<>();
    public List<String> labels = new ArrayList<>();
    public List<Integer> counts = new ArrayList<>();
    public List<Long> timestamps = new ArrayList<>();
    public CombinedChart chart;
    /**
     * These three LiveData values are handed to the binding in onCreateView, so setting them in
     * updateSummary refreshes the header text.
     */
    public MutableLiveData<String> countText = new MutableLiveData<>();
    public MutableLiveData<String> volumeText = new MutableLiveData<>();
    public MutableLiveData<String> dateText = new MutableLiveData<>();
    /**
     * Locale.ENGLISH keeps month abbreviations the same whatever the device language.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    public SimpleDateFormat axisDateFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
    public boolean isImperial;

    public WaterTrendsFragment() {}

    /**
     * Needs waterViewModel, binding and motherProfile already set, and a start date not after
     * today. The last count is read at the end, so at least one day must be produced.
     */
    public static void buildChart(final WaterTrendsFragment fragment) {
        List<WaterData> waterDataList = fragment.waterViewModel.waterDataList;
        int size = waterDataList.size();
        // Both bounds are normalised to start-of-day seconds, so stepping by 86400 lands exactly
        // on each day and can match record epoch values by equality.
        long startTime =
                PrenatalUtils.startOfDaySeconds(TimeUtils.parseTimeMillis(fragment.motherProfile.lastPeriodDate, "yyyy-MM-dd"));
        long endTime = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        int dayCount = 0;
        fragment.counts.clear();
        fragment.labels.clear();
        fragment.timestamps.clear();
        fragment.barEntries.clear();
        fragment.lineEntries.clear();
        // One chart point per day, from the start date up to today
        while (endTime >= startTime) {
            // A day with no record stays 0. If several records share the day, the last one in the
            // list wins. The quantity is truncated to int, so 2.7 becomes 2.
            double count = 0;
            for (int i = 0; i < size; i++) {
                if (startTime == waterDataList.get(i).getEpochValue()) {
                    count = waterDataList.get(i).getQuantity();
                }
            }
            fragment.counts.add((int) count);
            fragment.labels.add(String.valueOf(dayCount));
            fragment.timestamps.add(startTime);
            fragment.barEntries.add(new BarEntry(dayCount, (int) count));
            fragment.lineEntries.add(new Entry(dayCount, (int) count));
            dayCount++;
            // Example: a start date three days before today yields four points with x = 0..3, and
            // today is x = 3.
            startTime += 86400;
        }
        PrenatalUtils.dismissProgressDialog();
        fragment.chart = fragment.binding.combinedChart;
        fragment.chart.setBackgroundColor(Color.WHITE);
        fragment.chart.getDescription().setEnabled(false);
        // Bars are drawn first so the thick line is painted over them.
        fragment.chart.setDrawOrder(
                new CombinedChart.DrawOrder[] {CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        Legend legend = fragment.chart.getLegend();
        legend.setEnabled(false);
        legend.setWordWrapEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        YAxis rightAxis = fragment.chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(20f);
        YAxis leftAxis = fragment.chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(20f);
        leftAxis.setTextSize(12f);
        XAxis xAxis = fragment.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(fragment.new DateAxisFormatter());
        // The x range is padded by 0.3 on each side, matching the bar width, so the first and last
        // bars are not cut off. With four days the range is -0.3 to 3.3.
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(fragment.timestamps.size() - 1f + 0.3f);
        LineData lineData = new LineData();
        LineDataSet lineDataSet =
                new LineDataSet(fragment.lineEntries, "");
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setColor(fragment.getResources().getColor(R.color.line_graph_color));
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setCircleColor(fragment.getResources().getColor(R.color.line_graph_color));
        lineDataSet.setLineWidth(7f);
        lineDataSet.setHighLightColor(fragment.getResources().getColor(R.color.line_graph_color));
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextColor(fragment.getResources().getColor(R.color.line_graph_color));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.addDataSet(lineDataSet);
        BarDataSet barDataSet = new BarDataSet(fragment.barEntries, "");
        barDataSet.setColor(fragment.getResources().getColor(R.color.colorPrimary));
        barDataSet.setBarBorderWidth(1f);
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightColor(fragment.getResources().getColor(R.color.black_6));
        BarData barData = new BarData();
        barData.addDataSet(barDataSet);
        barData.setBarWidth(0.3f);
        // CombinedData keeps line and bar data in separate slots, so the second setData adds the
        // bars rather than replacing the line.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        combinedData.notifyDataChanged();
        combinedData.setData(barData);
        combinedData.notifyDataChanged();
        fragment.chart.setData(combinedData);
        // Shows at most seven days at once. moveViewToX then scrolls to the end so the most recent
        // week is visible.
        fragment.chart.setVisibleXRangeMaximum(7f);
        fragment.chart.setScaleEnabled(false);
        fragment.chart.setPinchZoom(false);
        fragment.chart.setAutoScaleMinMaxEnabled(true);
        fragment.chart.setTouchEnabled(true);
        fragment.chart.setOnChartValueSelectedListener(fragment);
        fragment.chart.moveViewToX(fragment.timestamps.size());
        fragment.chart.getOverScrollMode();
        fragment.chart.invalidate();
        int todayCount;
        // The last count is today's, because the loop ends at today's start of day.
        todayCount = fragment.counts.get(fragment.counts.size() - 1);
        long epochSeconds = System.currentTimeMillis() / 1000;
        fragment.updateSummary(epochSeconds, todayCount);
        Entry lastEntry = fragment.lineEntries.get(fragment.lineEntries.size() - 1);
        // Highlights today's point without calling listeners (the false flag below), which is why
        // updateSummary was called directly above. Data index 0 selects the line data, which
        // CombinedData lists ahead of bar data.
        Highlight lastHighlight = new Highlight(lastEntry.getX(), lastEntry.getY(), 0);
        lastHighlight.setDataIndex(0);
        fragment.chart.highlightValue(lastHighlight, false);
    }

    /**
     * Requests up to 200 water records per page. When a response carries a next token, the
     * following page is requested before the current page is processed. Every page appends to the
     * same waterViewModel.waterDataList, and the chart is rebuilt after each page, so it fills in
     * as pages arrive.
     */
    public final void loadWaterData(final String profileId, final String nextToken, final TrackerUtil.ResponseType responseType) {
        Timber.d("Get all timeline data", new Object[0]);
        PrenatalUtils.showProgressDialog(requireContext(), getString(R.string.loading));
        final Observable<HealthDataList> healthDataListObservable =
                waterViewModel.repository.getHealthDataForProfileByType(
                        profileId, TrackerType.WATER_TRACKER, 200, nextToken, responseType);
        if (healthDataListObservable == null) {
            return;
        }
        healthDataListObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer() {
                            @Override
                            public void onSubscribe(final Disposable d) {
                                // Collected here so onDestroy can cancel requests still in flight.
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(Object response) {

                                HealthDataList healthDataListResponse = (HealthDataList) response;
                                if (healthDataListResponse != null) {
                                    // Overwritten by each page, so it only holds the latest page
                                    // and its token.
                                    healthDataList = healthDataListResponse;
                                    ArrayList<HealthData> healthDataArrayList;
                                    healthDataArrayList = new ArrayList<>(healthDataList.getHealthDataList());
                                    if (healthDataList.getNextToken() != null) {
                                        loadWaterData(profileId, healthDataList.getNextToken(), responseType);
                                    }
                                    // When the page is empty nothing is appended, but the chart is
                                    // still built so the empty days show as zeros.
                                    if (healthDataArrayList.size() > INITIAL_COUNT) {
                                        for (HealthData healthData : healthDataArrayList) {
                                            if (healthData instanceof WaterData) {
                                                WaterData bpData = (WaterData) healthData;
                                                waterViewModel.waterDataList.add(bpData);
                                            }
                                        }
                                        buildChart(WaterTrendsFragment.this);
                                    } else {
                                        buildChart(WaterTrendsFragment.this);
                                    }
                                }
                            }

                            @Override
                            public void onError(final Throwable e) {
                                // On failure the dialog is closed and the chart is left as it was.
                                PrenatalUtils.dismissProgressDialog();
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {}
                        });
    }

    /**
     * Each unit counts as 250 ml or 8.5 oz. For example, 3 gives "750.0 ML" or "25.5 OZ", since a
     * double is concatenated. The singular string is used only for exactly 1. The epoch is
     * narrowed to int before formatting the date title.
     */
    public final void updateSummary(long epochSeconds, int value) {
        String displayValueMetrics;
        String displayValueImperial;
        if (isImperial) {
            displayValueImperial = value * 8.5d + " OZ";
            volumeText.setValue(displayValueImperial);
        } else {
            displayValueMetrics = value * 250.0 + " ML";
            volumeText.setValue(displayValueMetrics);
        }
        String count = value == 1 ? getString(R.string.water_count_one, value) : getString(R.string.water_count, value);
        countText.setValue(count);
        String title;
        title = PrenatalUtils.formatLocal((int) epochSeconds, dateFormat);
        dateText.setValue(title);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }

    @Nullable @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_water_trends, container, false);
        // Giving the binding the view lifecycle owner lets the bound LiveData text update the
        // layout.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        setHasOptionsMenu(true);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        // The view model and the isImperial flag are set here, before onViewCreated starts the
        // load that uses them.
        waterViewModel = new ViewModelProvider(this, viewModelFactory).get(WaterTrackerViewModel.class);
        TrackerState.load(appPreferences);
        isImperial = motherProfile.notifyEnabled;
        binding.setSubtitleLiveData(countText);
        binding.setValueLiveData(volumeText);
        binding.setTitleLiveData(dateText);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with no page token, so paging begins at the first page, using the network-first
        // response type.
        loadWaterData(motherProfile.doctorName, null, TrackerUtil.ResponseType.NETWORK_FIRST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding subscriptions so responses arriving after destruction do not rebuild
        // the chart.
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void onNothingSelected() {
        Timber.d("Nothing Selected ", new Object[0]);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // The x value is the day index, so it looks up the matching start-of-day timestamp and
        // count from the parallel lists.
        long epochSeconds = timestamps.get((int) entry.getX());
        int value = counts.get((int) entry.getX());
        updateSummary(epochSeconds, value);
        Timber.d("Printing the Selected Entry: : " + value + " : : " + epochSeconds, new Object[0]);
    }

    public class DateAxisFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            // The padded axis range and granularity can ask for labels outside the day indices, so
            // those get an empty string. Inside the range the float is truncated to pick the day's
            // timestamp.
            if (value < 0 || value > timestamps.size() - 1) return "";
            return PrenatalUtils.formatLocal((int) timestamps.get((int) value).longValue(), axisDateFormat);
        }
    }
}
