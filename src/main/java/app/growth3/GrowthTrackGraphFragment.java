/*
 * Draws a child's weight, height or head-size measurements for the first 24 months as scatter
 * points over five percentile curves, on a combined chart with a striped bar background.
 * onActivityCreated reads the unit preference, configures the chart, axes and three tabs, and
 * starts a profile lookup. fetchMeasurements pages through growth data 100 entries at a time,
 * following each next token, and after the last page it reverses the list and draws the tab chosen
 * by graphType. Each show method restyles the tabs, sets the left axis range for the units and
 * then calls setChartData, which rebuilds every data set from the percentile tables and the shared
 * measurements list. imperialUnits, isMale, birthDate, profile and measurements are read on every
 * redraw, so they must be set before a show method runs.
 */
package app.growth3;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.jalbebex.android.app.bta.HubbleCombinedChart;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import analytics.EventTracker;
import app.config.PermissionUtils;
import app.di.SyncMarker;
import app.growth.GrowthData;
import app.growth.GrowthEntry;
import app.navigation.BaseFragment;
import app.constants.ResourceObserver;
import app.util.LocaleUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Displays growth graph for a child profile.
 */
public class GrowthTrackGraphFragment extends BaseFragment implements OnChartValueSelectedListener, OnChartGestureListener, Selectable, SyncMarker {
    /**
     * Two colours at alpha 204 of 255 (about 80% opaque) that the background bars cycle through,
     * one per bar, so neighbouring months alternate between light grey and white.
     */
    public static final int[] BACKGROUND_COLORS = new int[]{Color.argb(204, 247, 247, 247), Color.argb(204, 255, 255, 255)};
    public HubbleProfileViewModel profileViewModel;
    public GrowthViewModel graphViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public ProfileRegistrationResponse profile;
    public ConstraintLayout rootView;
    /**
     * Profile id parsed from the "baby_profile_id" argument in onCreateView and passed as text to
     * the profile lookup in onActivityCreated.
     */
    public UUID mideNixId;
    public Date birthDate;
    public CompositeDisposable disposables = new CompositeDisposable();

    public HubbleCombinedChart chart;
    public TextView yAxisTitle;
    public View weightTab, heightTab, headSizeTab;
    /**
     * Starts as true and is set to false only when the "unit_pref" preference equals "metric",
     * ignoring case; it picks the axis ranges, the axis titles, the background bar height and the
     * convertUnit branch.
     */
    public boolean imperialUnits = true;
    public boolean isMale = true;
    /**
     * Collects growth entries from every fetched page; fetchMeasurements appends to it and
     * reverses it, and setChartData reads it on each redraw.
     */
    public List<GrowthEntry> measurements = new ArrayList<>();
    /**
     * Starts at -1 so that the first completed fetch always passes the 3000 ms check, because any
     * current time minus -1 is larger than 3000.
     */
    public long lastRefreshTime = -1;

    // 0 = weight, 1 = height, 2 = head size
    public int graphType = 0;
    /**
     * Set when the info item opens the web page and reset in onResume, so repeated taps open the
     * page only once until the fragment resumes again.
     */
    public boolean infoClicked = false;

    public GrowthTrackGraphFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; all view setup waits for onActivityCreated,
        // which reaches this view through requireView.
        View views = inflater.inflate(R.layout.fragment_growth_track_graph, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument must be a UUID string; UUID.fromString throws on null or malformed
            // text. Without arguments, mideNixId stays null, and String.valueOf passes the
            // text "null" to the profile lookup.
            mideNixId = UUID.fromString(bundle.getString("baby_profile_id"));
        }
        return views;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        // Together with the invalidateOptionsMenu call above, this makes the activity rebuild its
        // menu so that onCreateOptionsMenu can add the info item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // A missing preference defaults to "standard", which keeps imperialUnits true; only
            // the metric value switches to metric units.
            if (SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard")
                    .equalsIgnoreCase("metric")) {
                imperialUnits = false;
            }
            // Both view models come from the activity's provider, so they are shared with anything
            // else in the same activity that asks for these classes. They are assigned only when
            // the activity is present, and the profile lookup at the end of this method uses
            // profileViewModel without a check. viewModelFactory must already be injected by this
            // point.
            profileViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(HubbleProfileViewModel.class);
            graphViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(GrowthViewModel.class);
            getActivity().invalidateOptionsMenu();
        }
        // requireView throws if onCreateView returned no view, so this setup depends on the layout
        // inflated there.
        View view = requireView();
        rootView = view.findViewById(R.id.root_view);

        TextView xAxisTitle = view.findViewById(R.id.growth_x_axis_title_tv);
        xAxisTitle.setText(getResources().getString(R.string.age_months));

        if (getActivity() != null) {
            TextView actionbarTitle = getActivity().findViewById(R.id.growth_toolbar_title);
            if (actionbarTitle != null) {
                actionbarTitle.setText(getResources().getString(R.string.view_pattern_growth));
            }
        }
        yAxisTitle = view.findViewById(R.id.growth_y_axis_title_tv);
        weightTab = view.findViewById(R.id.growth_weight_tv);
        // Each tab gets its own listener object built with this fragment; the show methods later
        // swap the selected and unselected backgrounds on all three tabs.
        weightTab.setOnClickListener(new FilterZeroClickListener(this));

        heightTab = view.findViewById(R.id.growth_height_tv);
        heightTab.setOnClickListener(new FilterOneClickListener(this));

        headSizeTab = view.findViewById(R.id.growth_headsize_tv);
        headSizeTab.setOnClickListener(new FilterTwoClickListener(this));

        // The fragment receives both gesture and value-selection callbacks from the chart, but
        // every one of those handlers further down is empty.
        chart = view.findViewById(R.id.growth_track_combined_chart);
        chart.setOnChartGestureListener(this);
        chart.setOnChartValueSelectedListener(this);

        chart.setDrawGridBackground(true);
        chart.setTouchEnabled(true);

        Description description = new Description();
        // The description is set to the empty string resource, so no description label is drawn on
        // the chart.
        description.setText(getResources().getString(R.string.empty));
        chart.setDescription(description);

        chart.setDrawBarShadow(false);
        // Horizontal pinch zoom is turned off, so the user cannot change the X scale by gesture
        // and reaches the rest of the range by dragging.
        chart.setScaleXEnabled(false);
        chart.setNoDataTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        chart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        chart.setNoDataTextSize(15);
        chart.setNoDataText(getResources().getString(R.string.no_data_present));

        // Bars are drawn first so they sit behind everything else, then the percentile lines, and
        // the measurement scatter is drawn last so the points stay on top.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        // The legend runs horizontally below the chart and wraps onto more lines, because it lists
        // five percentile entries plus the child's name.
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setTextSize(10f);
        l.setWordWrapEnabled(true);

        // The X axis covers ages 0 to 24 months with labels forced to 12 evenly spaced positions
        // and a step of at least 2, matching the 25 background bars placed at x = 0 to 24.
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(2f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(24);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(12, true);

        // The horizontal zoom is kept at no less than 2x, so only part of the 24-month range fits
        // on screen at once; vertically the chart may show the full range.
        chart.getViewPortHandler().setMinimumScaleX(2);
        chart.getViewPortHandler().setMinimumScaleY(1);

        // Only the left axis is shown; each show method sets its range and labels for the current
        // measurement.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.invalidate();

        // The observer is tied to the view lifecycle, so it stops receiving profile updates once
        // this view is destroyed.
        profileViewModel.getProfileDetails(String.valueOf(mideNixId))
                .observe(getViewLifecycleOwner(), new ResourceObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the composite ends every page subscription still running; once disposed, any
        // disposable added to it later is disposed at once, so pages that arrive afterwards do not
        // reach the observer.
        disposables.dispose();
    }

    /**
     * Fetches one page starting at cursor and, from onNext, calls itself with the next token, so
     * every page becomes its own subscription whose disposable joins the shared composite. Drawing
     * happens only once, after the page without a next token arrives, or from onError.
     */
    public final void fetchMeasurements(final String profileId, String cursor) {
        // Requests up to 100 entries per page, cache first; the false flag and the cursor are
        // passed through to the view model unchanged.
        Observable<GrowthData> observable = graphViewModel.getGrowth(profileId, false, 100, cursor, LocaleUtils.CacheOption.CACHE_FIRST);
        // A null observable ends the fetch without drawing anything.
        if (observable == null) {
            return;
        }
        // The network work runs on the IO scheduler, and results come back on the main thread
        // because the callbacks touch the measurements list and the chart.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GrowthData>() {

            @Override
            public void onNext(GrowthData growthData) {
                if (growthData != null) {
                    // Entries from each page are appended in the order they arrive; nothing here
                    // clears the list, so it keeps whatever an earlier fetch left in it.
                    measurements.addAll(growthData.entries);
                    // A non-null token means more pages remain; this page's entries are kept, and
                    // the draw waits for the final page.
                    if (growthData.nextToken != null) {
                        fetchMeasurements(profileId, growthData.nextToken);
                    } else {
                        // The reverse flips the whole accumulated list once, after the last page,
                        // not page by page.
                        if (measurements != null && measurements.size() > 0) {
                            Collections.reverse(measurements);
                        }
                        // redraw at most once every 3 seconds
                        long currentTimeStamp = System.currentTimeMillis();
                        // Worked example: with lastRefreshTime at -1 the first completion draws
                        // and records its time; a second completion 2000 ms later fails the check,
                        // so its entries are collected but not drawn until another draw happens.
                        if (currentTimeStamp - lastRefreshTime > 3000) {
                            lastRefreshTime = System.currentTimeMillis();
                            switch (graphType) {
                                case 0:
                                    showWeight();
                                    break;
                                case 1:
                                    showHeight();
                                    break;
                                case 2:
                                    showHeadSize();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged, and the pages that already arrived are drawn.
                e.printStackTrace();
                // The reverse and the draw here run without the 3000 ms check, so an error always
                // redraws using whatever pages were already collected.
                if (measurements != null && measurements.size() > 0) {
                    Collections.reverse(measurements);
                }
                // Recording the time here also delays any later throttled draw by 3000 ms.
                lastRefreshTime = System.currentTimeMillis();
                switch (graphType) {
                    case 0:
                        showWeight();
                        break;
                    case 1:
                        showHeight();
                        break;
                    case 2:
                        showHeadSize();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Every page's subscription is tracked so that onDestroy can stop it.
                disposables.add(d);
            }

            // Nothing happens on completion because the draw is triggered from onNext, when a page
            // with no next token arrives.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Rebuilds all chart data for measurementType (0 weight, 1 height, 2 head size): five
     * percentile lines, 25 background bars and one scatter set of the child's own measurements,
     * then hands the combined data to the chart. Any other type leaves the percentile lists null.
     * It reads isMale, imperialUnits, birthDate, profile and measurements; the caller sets the
     * axis and invalidates the chart afterwards.
     */
    public final void setChartData(int measurementType) {
        ArrayList<Entry> yValuesFive = null;
        ArrayList<Entry> yValuesTwentyFive = null;
        ArrayList<Entry> yValuesFifty = null;
        ArrayList<Entry> yValuesSeventyFive = null;
        ArrayList<Entry> yValuesNinetyFive = null;
        switch (measurementType) {
            case 0: // weight
                yValuesFive = new ArrayList<>();
                // The sex flag selects the male or female percentile table; each value is
                // converted with convertUnit type 0, which multiplies by about 2.2 when imperial,
                // so a value of 3.5 becomes about 7.7.
                double[] themInFive = (isMale ? PermissionUtils.maleWeightP5 : PermissionUtils.femaleWeightP5);
                for (int i = 0; i < 24 || i < themInFive.length; i++) {
                    yValuesFive.add(new Entry(i, (float) convertUnit(0, imperialUnits, (float) themInFive[i])));
                }

                yValuesTwentyFive = new ArrayList<>();
                double[] themInTwentyFive = (isMale ? PermissionUtils.maleWeightP25 : PermissionUtils.femaleWeightP25);
                // This loop stops at month 23 or at the end of the table, whichever comes first,
                // so the curve holds at most 24 points, with x being the month index.
                for (int i = 0; i < 24 && i < themInTwentyFive.length; i++) {
                    yValuesTwentyFive.add(new Entry(i, (float) convertUnit(0, imperialUnits, (float) themInTwentyFive[i])));
                }

                yValuesFifty = new ArrayList<>();
                double[] themInFifty = (isMale ? PermissionUtils.maleWeightP50 : PermissionUtils.femaleWeightP50);
                for (int i = 0; i < 24 && i < themInFifty.length; i++) {
                    yValuesFifty.add(new Entry(i, (float) convertUnit(0, imperialUnits, (float) themInFifty[i])));
                }

                yValuesSeventyFive = new ArrayList<>();
                double[] themInSeventyFive = (isMale ? PermissionUtils.maleWeightP75 : PermissionUtils.femaleWeightP75);
                for (int i = 0; i < 24 && i < themInSeventyFive.length; i++) {
                    yValuesSeventyFive.add(new Entry(i, (float) convertUnit(0, imperialUnits, (float) themInSeventyFive[i])));
                }

                yValuesNinetyFive = new ArrayList<>();
                double[] themInNinetyFive = (isMale ? PermissionUtils.maleWeightP95 : PermissionUtils.femaleWeightP95);
                for (int i = 0; i < 24 || i < themInNinetyFive.length; i++) {
                    yValuesNinetyFive.add(new Entry(i, (float) convertUnit(0, imperialUnits, (float) themInNinetyFive[i])));
                }
                break;
            case 1: // height
                yValuesFive = new ArrayList<>();
                // Height tables go through convertUnit type 1, so in imperial units a value of 50
                // is plotted as 50 × 0.3937 = 19.685.
                double[] themInFiveH = (isMale ? PermissionUtils.maleHeightP5 : PermissionUtils.femaleHeightP5);
                for (int i = 0; i < 24 || i < themInFiveH.length; i++) {
                    yValuesFive.add(new Entry(i, (float) convertUnit(1, imperialUnits, (float) themInFiveH[i])));
                }

                yValuesTwentyFive = new ArrayList<>();
                double[] themInTwentyFiveH = (isMale ? PermissionUtils.maleHeightP25 : PermissionUtils.femaleHeightP25);
                for (int i = 0; i < 24 && i < themInTwentyFiveH.length; i++) {
                    yValuesTwentyFive.add(new Entry(i, (float) convertUnit(1, imperialUnits, (float) themInTwentyFiveH[i])));
                }

                yValuesFifty = new ArrayList<>();
                double[] themInFiftyH = (isMale ? PermissionUtils.maleHeightP50 : PermissionUtils.femaleHeightP50);
                for (int i = 0; i < 24 && i < themInFiftyH.length; i++) {
                    yValuesFifty.add(new Entry(i, (float) convertUnit(1, imperialUnits, (float) themInFiftyH[i])));
                }

                yValuesSeventyFive = new ArrayList<>();
                double[] themInSeventyFiveH = (isMale ? PermissionUtils.maleHeightP75 : PermissionUtils.femaleHeightP75);
                for (int i = 0; i < 24 && i < themInSeventyFiveH.length; i++) {
                    yValuesSeventyFive.add(new Entry(i, (float) convertUnit(1, imperialUnits, (float) themInSeventyFiveH[i])));
                }

                yValuesNinetyFive = new ArrayList<>();
                double[] themInNinetyFiveH = (isMale ? PermissionUtils.maleHeightP95 : PermissionUtils.femaleHeightP95);
                for (int i = 0; i < 24 || i < themInNinetyFiveH.length; i++) {
                    yValuesNinetyFive.add(new Entry(i, (float) convertUnit(1, imperialUnits, (float) themInNinetyFiveH[i])));
                }
                break;
            case 2: // head size
                yValuesFive = new ArrayList<>();
                // Head-size tables use convertUnit type 2, which applies the same 0.3937 factor as
                // height when imperial.
                double[] themInFiveHS = (isMale ? PermissionUtils.maleHeadP5 : PermissionUtils.femaleHeadP5);
                for (int i = 0; i < 24 || i < themInFiveHS.length; i++) {
                    yValuesFive.add(new Entry(i, (float) convertUnit(2, imperialUnits, (float) themInFiveHS[i])));
                }

                yValuesTwentyFive = new ArrayList<>();
                double[] themInTwentyFiveHS = (isMale ? PermissionUtils.maleHeadP25 : PermissionUtils.femaleHeadP25);
                for (int i = 0; i < 24 && i < themInTwentyFiveHS.length; i++) {
                    yValuesTwentyFive.add(new Entry(i, (float) convertUnit(2, imperialUnits, (float) themInTwentyFiveHS[i])));
                }

                yValuesFifty = new ArrayList<>();
                double[] themInFiftyHS = (isMale ? PermissionUtils.maleHeadP50 : PermissionUtils.femaleHeadP50);
                for (int i = 0; i < 24 && i < themInFiftyHS.length; i++) {
                    yValuesFifty.add(new Entry(i, (float) convertUnit(2, imperialUnits, (float) themInFiftyHS[i])));
                }

                yValuesSeventyFive = new ArrayList<>();
                double[] themInSeventyFiveHS = (isMale ? PermissionUtils.maleHeadP75 : PermissionUtils.femaleHeadP75);
                for (int i = 0; i < 24 && i < themInSeventyFiveHS.length; i++) {
                    yValuesSeventyFive.add(new Entry(i, (float) convertUnit(2, imperialUnits, (float) themInSeventyFiveHS[i])));
                }

                yValuesNinetyFive = new ArrayList<>();
                double[] themInNinetyFiveHS = (isMale ? PermissionUtils.maleHeadP95 : PermissionUtils.femaleHeadP95);
                for (int i = 0; i < 24 || i < themInNinetyFiveHS.length; i++) {
                    yValuesNinetyFive.add(new Entry(i, (float) convertUnit(2, imperialUnits, (float) themInNinetyFiveHS[i])));
                }
                break;
            default:
                break;
        }


        String fivePercentile = getResources().getString(R.string.five_percentage);
        // All five percentile sets share one style: thin dashed lines with no circles and no
        // highlight crosshairs, so only their colour and legend label tell them apart.
        LineDataSet set1 = new LineDataSet(yValuesFive, fivePercentile);
        set1.setColor(getResources().getColor(R.color.five_per));
        set1.setCircleColor(getResources().getColor(R.color.five_per));
        set1.setLineWidth(1f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(false);
        set1.setDrawCircles(false);
        set1.setCircleRadius(1f);
        // The dash pattern is 5 units drawn, then 3 units of gap, with no phase offset.
        set1.enableDashedLine(5f, 3f, 0f);
        set1.setDrawVerticalHighlightIndicator(false);
        set1.setDrawHorizontalHighlightIndicator(false);

        String twentyFivePercentile = getResources().getString(R.string.twenty_five_percentage);
        LineDataSet set2 = new LineDataSet(yValuesTwentyFive, twentyFivePercentile);
        set2.setColor(getResources().getColor(R.color.twenty_five_per));
        set2.setCircleColor(getResources().getColor(R.color.twenty_five_per));
        set2.setLineWidth(1f);
        set2.setDrawCircleHole(false);
        set2.setValueTextSize(9f);
        set2.setDrawFilled(false);
        set2.setDrawCircles(false);
        set2.setCircleRadius(1f);
        set2.enableDashedLine(5f, 3f, 0f);
        set2.setDrawVerticalHighlightIndicator(false);
        set2.setDrawHorizontalHighlightIndicator(false);

        String fiftyPercentile = getResources().getString(R.string.fifty_percentage);
        LineDataSet set3 = new LineDataSet(yValuesFifty, fiftyPercentile);
        set3.setColor(getResources().getColor(R.color.fifty_per));
        set3.setCircleColor(getResources().getColor(R.color.fifty_per));
        set3.setLineWidth(1f);
        set3.setDrawCircleHole(false);
        set3.setValueTextSize(9f);
        set3.setDrawFilled(false);
        set3.setDrawCircles(false);
        set3.setCircleRadius(1f);
        set3.enableDashedLine(5f, 3f, 0f);
        set3.setDrawVerticalHighlightIndicator(false);
        set3.setDrawHorizontalHighlightIndicator(false);

        String seventyFivePercentile = getResources().getString(R.string.seventy_five_percentage);
        LineDataSet set4 = new LineDataSet(yValuesSeventyFive, seventyFivePercentile);
        set4.setColor(getResources().getColor(R.color.seventy_five_per));
        set4.setCircleColor(getResources().getColor(R.color.seventy_five_per));
        set4.setLineWidth(1f);
        set4.setDrawCircleHole(false);
        set4.setValueTextSize(9f);
        set4.setDrawFilled(false);
        set4.setDrawCircles(false);
        set4.setCircleRadius(1f);
        set4.enableDashedLine(5f, 3f, 0f);
        set4.setDrawVerticalHighlightIndicator(false);
        set4.setDrawHorizontalHighlightIndicator(false);

        String ninetyFivePercentile = getResources().getString(R.string.ninety_five_percentage);
        LineDataSet set5 = new LineDataSet(yValuesNinetyFive, ninetyFivePercentile);
        set5.setColor(getResources().getColor(R.color.ninety_five_per));
        set5.setCircleColor(getResources().getColor(R.color.ninety_five_per));
        set5.setLineWidth(1f);
        set5.setDrawCircleHole(false);
        set5.setValueTextSize(9f);
        set5.setDrawFilled(false);
        set5.setDrawCircles(false);
        set5.setCircleRadius(1f);
        set5.enableDashedLine(5f, 3f, 0f);
        set5.setDrawVerticalHighlightIndicator(false);
        set5.setDrawHorizontalHighlightIndicator(false);

        // The list order sets1 to set5 (5th to 95th percentile) is also the order of the legend
        // entries.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);
        dataSets.add(set5);

        LineData d = new LineData(dataSets);

        // A CombinedData keeps one data object per chart kind, so bar, line and scatter data below
        // each fill their own slot instead of replacing each other.
        CombinedData lineData = new CombinedData();

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        // The bar height equals the left axis maximum that the matching show method sets, so each
        // bar fills the full plot height: 40 lb or 20 kg for weight, 42 in or 110 cm for height,
        // 24 in or 60 cm for head size.
        float yVal = 0;
        switch (measurementType) {
            case 0:
                yVal = (imperialUnits ? 40 : 20);
                break;
            case 1:
                yVal = (imperialUnits ? 42 : 110);
                break;
            case 2:
                yVal = (imperialUnits ? 24 : 60);
                break;
            default:
                yVal = (imperialUnits ? 40 : 20);
                break;
        }
        // The loop is inclusive, giving 25 bars at x = 0 to 24, one per month mark.
        for (int i = 0; i <= 24; i++) {
            barEntries.add(new BarEntry(i, yVal));
        }

        String empty = getResources().getString(R.string.empty);
        BarDataSet barDataSet1 = new BarDataSet(barEntries, empty);
        // Colours cycle by entry index, so even months take the first colour and odd months the
        // second, which gives the alternating stripes.
        barDataSet1.setColors(BACKGROUND_COLORS);
        barDataSet1.setValueTextColor(Color.rgb(60, 220, 78));
        barDataSet1.setValueTextSize(10f);

        barDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData bd = new BarData(new IBarDataSet[]{barDataSet1});
        // A bar width of 1 x unit makes neighbouring bars touch, so the stripes leave no gaps.
        bd.setBarWidth(1f);

        lineData.setData(bd);
        lineData.notifyDataChanged();
        // notifyDataChanged after each setData lets the combined data recompute its bounds from
        // the slots filled so far.
        lineData.setData(d);
        lineData.notifyDataChanged();

        // measurements starts as an empty list, so this branch is taken only if the field has been
        // set to null; otherwise the scatter set is built even when it has no points.
        if (measurements == null) {
            lineData.setData((ScatterData) null);
        } else {
            ArrayList lineSet = new ArrayList<>();

            ArrayList<Entry> measure_set = new ArrayList<>();
            for (int i = 0; i < measurements.size(); i++) {
                // The age at each measurement is worked out from birthDate and the entry's epoch;
                // the entry is read twice here, once for the age and once below.
                ChildAge age = NorleRaUtils.calculateAge(birthDate, measurements.get(i).epoch);
                GrowthEntry measurement = measurements.get(i);
                // Only entries aged under two years are plotted, matching the 24-month X axis;
                // null entries and entries with no computed age are skipped.
                if (measurement != null && age != null && age.years < 2) {
                    switch (measurementType) {
                        case 0:
                            float weightValue = (float) measurement.weight;
                            // non-metric weights are converted from ounces to pounds
                            if (!SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard").equalsIgnoreCase("metric")) {
                                weightValue = ((float) measurement.weight / 16f);
                            }
                            // Values of zero or below are skipped, so an entry that lacks this
                            // measurement adds no point.
                            if (weightValue > 0) {
                                measure_set.add(new Entry(toChartX(age), weightValue));
                            }
                            break;
                        case 1:
                            float heightValue = (float) measurement.height;
                            if (heightValue > 0) {
                                // Height and head-size values are plotted as stored, with no
                                // convertUnit call; the X position is the age in months from
                                // toChartX.
                                measure_set.add(new Entry(toChartX(age), heightValue));
                            }
                            break;
                        case 2:
                            float headSizeValue = (float) measurement.headSize;
                            if (headSizeValue > 0) {
                                measure_set.add(new Entry(toChartX(age), headSizeValue));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // The scatter set is labelled with the child's formatted name, so profile must be set
            // before any show method runs, even when there are no points.
            String babyName = LocaleUtils.formatName(profile.getName());
            ScatterDataSet measureModel0 = new ScatterDataSet(measure_set, babyName);
            measureModel0.setColor(getResources().getColor(R.color.colorBluePrimaryDark));
            lineSet.add(measureModel0);
            ScatterData d1 = new ScatterData(lineSet);
            int color = Color.rgb(60, 220, 78);
            // The scatter data holds a single set, so each of these loops runs once, setting the
            // value text colour and then its size.
            for (IScatterDataSet dataSet : d1.getDataSets()) {
                dataSet.setValueTextColor(color);
            }

            for (IScatterDataSet dataSet : d1.getDataSets()) {
                dataSet.setValueTextSize(10f);
            }
            lineData.setData(d1);
        }
        lineData.notifyDataChanged();

        // Setting the data does not redraw on its own; each show method animates and invalidates
        // the chart after this call.
        chart.setData(lineData);
    }

    /**
     * Converts a metric reference value for the chart: type 0 multiplies by about 2.2 (3.5 becomes
     * about 7.7), while types 1, 2 and any other type multiply by 0.3937 (50 becomes 19.685). With
     * imperialUnits false the value is returned unchanged.
     */
    public static double convertUnit(int type, boolean imperialUnits, double value) {
        switch (type) {
            case 0:
                if (imperialUnits) {
                    // The float literal is widened to double before the multiply, so the factor is
                    // the nearest float to 2.2, not the exact decimal.
                    return value * 2.20000004768f;
                }
                return value;
            case 1:
                if (imperialUnits) {
                    return value * 0.3937f;
                }
                return value;
            case 2:
                if (imperialUnits) {
                    return value * 0.3937f;
                }
                return value;
            default:
                if (imperialUnits) {
                    return value * 0.3937f;
                }
                return value;
        }
    }

    // age in months, with days counted in 30-day months
    public final float toChartX(ChildAge age) {
        int extraMonths = (age.years * 12) + age.months;
        return extraMonths + (age.days / 30f);
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    /**
     * Marks the head-size tab as selected and the other two as unselected, sets the left axis to
     * 0–24 in or 0–60 cm, redraws the data with type 2 and animates it over 500 ms.
     */
    public final void showHeadSize() {
        weightTab.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) weightTab).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        heightTab.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) heightTab).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        headSizeTab.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_selected));
        ((TextView) headSizeTab).setTextColor(getResources().getColor(R.color.white));
        YAxis leftAxis = chart.getAxisLeft();
        // Limit lines are cleared on every switch, so none carry over from another measurement.
        leftAxis.removeAllLimitLines();
        if (imperialUnits) {
            leftAxis.setAxisMaximum(24);
            leftAxis.setAxisMinimum(0);
            leftAxis.setGranularity(1);
            yAxisTitle.setText(getResources().getString(R.string.head_inch_unit));
        } else {
            leftAxis.setAxisMaximum(60);
            leftAxis.setAxisMinimum(0);
            leftAxis.setGranularity(4);
            // In metric, 15 forced labels across 0–60 cm give a step of 60 / 14, about 4.3, not a
            // whole number; the imperial branch sets no label count.
            leftAxis.setLabelCount(15, true);
            yAxisTitle.setText(getResources().getString(R.string.head_cm_unit));
        }

        // A dash length of 10 with a space of 0 draws the grid lines as solid lines.
        leftAxis.enableGridDashedLine(10f, 0f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGranularityEnabled(true);

        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.gray_2));
        // setChartData must run after the axis setup, because it only builds data; the axis range
        // set here is what the background bar heights are meant to fill.
        setChartData(2);
        ((Chart) chart).animateY(500, Easing.EaseInOutQuad);
        chart.invalidate();
    }

    /**
     * Marks the height tab as selected, sets the left axis to 0–42 in or 0–110 cm, redraws the
     * data with type 1 and animates it over 500 ms.
     */
    public final void showHeight() {
        weightTab.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) weightTab).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        heightTab.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_selected));
        ((TextView) heightTab).setTextColor(getResources().getColor(R.color.white));

        headSizeTab.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) headSizeTab).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        if (imperialUnits) {
            leftAxis.setAxisMaximum(42);
            leftAxis.setAxisMinimum(0);
            leftAxis.setGranularity(2);
            // 21 forced labels across 0–42 give one label every 2 in; in metric, 11 labels across
            // 0–110 give one every 10 cm.
            leftAxis.setLabelCount(21, true);
            yAxisTitle.setText(getResources().getString(R.string.height_inch_unit));
        } else {
            leftAxis.setAxisMaximum(110);
            leftAxis.setAxisMinimum(0);
            leftAxis.setGranularity(10);
            leftAxis.setLabelCount(11, true);
            yAxisTitle.setText(getResources().getString(R.string.height_cm_unit));
        }
        leftAxis.enableGridDashedLine(10f, 0f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGranularityEnabled(true);

        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.gray_2));

        setChartData(1);
        ((Chart) chart).animateY(500, Easing.EaseInOutQuad);
        chart.invalidate();
    }

    /**
     * Marks the weight tab as selected, sets the left axis to 0–40 lb or 0–20 kg, redraws the data
     * with type 0 and animates it over 250 ms, half the time used by the other two tabs.
     */
    public final void showWeight() {
        weightTab.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_selected));
        ((TextView) weightTab).setTextColor(getResources().getColor(R.color.white));

        heightTab.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) heightTab).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        headSizeTab.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) headSizeTab).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        if (imperialUnits) {
            leftAxis.setAxisMaximum(40);
            leftAxis.setAxisMinimum(0);
            leftAxis.setGranularity(4);
            // 10 forced labels across 0–40 give a step of 40 / 9, about 4.4, so the labels do not
            // land exactly on the granularity of 4.
            leftAxis.setLabelCount(10, true);
            yAxisTitle.setText(getResources().getString(R.string.weight_lb_unit));
        } else {
            leftAxis.setAxisMaximum(20);
            leftAxis.setAxisMinimum(0);
            leftAxis.setGranularity(2);
            leftAxis.setLabelCount(10, true);
            yAxisTitle.setText(getResources().getString(R.string.weight_kg_unit));
        }
        leftAxis.enableGridDashedLine(10f, 0f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGranularityEnabled(true);

        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.gray_2));

        setChartData(0);

        // chart.getData() returns the CombinedData that setChartData just set; highlighting is
        // turned off only for weight, so tapping a point on this graph highlights nothing.
        CombinedData cd = (CombinedData) chart.getData();
        cd.setHighlightEnabled(false);

        ((Chart) chart).animateY(250, Easing.EaseInOutQuad);
        chart.invalidate();
    }

    /**
     * The value-selection and gesture callbacks below are required by the listener interfaces
     * registered on the chart and are left empty, so taps and drags only get the chart's default
     * behaviour.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflate) {
        // The info item is added only when LocaleUtils allows it, so onOptionsItemSelected sees
        // R.id.info_button only in that case.
        if (LocaleUtils.isInfoMenuEnabled()) {
            inflate.inflate(R.menu.graph_growth_icon, menu);
        }
        super.onCreateOptionsMenu(menu, inflate);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItem = item.getItemId();
        // Once infoClicked is set, later taps fall through to the superclass until onResume clears
        // the flag.
        if (menuItem == R.id.info_button && !infoClicked) {
            infoClicked = true;
            // The web view gets the page address, JavaScript turned off and a source value of 1 as
            // extras.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("URL", "https://www.parent24.com/Baby/Development/Growth-charts-what-is-normal-20150826");
            intent.putExtra("java_script_enable", false);
            intent.putExtra("source", 1);
            if (getActivity() != null) {
                // The event is reported as handled even when there is no activity to start the
                // intent from.
                getActivity().startActivity(intent);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartScale(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the flag here lets the info page open again after the user comes back from it.
        infoClicked = false;
        // hubbleAnalyticsManager is used here without being declared in this class, so it comes
        // from BaseFragment or above; it records this screen as "Growth Graph" on every resume.
        hubbleAnalyticsManager.setScreen(getActivity(), "Growth Graph");
        // A feature-use event is sent on every resume, not only the first.
        EventTracker.getInstance().trackFeature(204, null, null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
