/*
 * Shows feeding records as a stacked bar chart with one bar per day for up to a week, plus arrows
 * and horizontal flings to move between weeks. loadFeedPage pulls records page by page through the
 * activity-scoped FeedingViewModel, groups them by start of day into dailyTotals, and sets
 * firstDataMillis and lastDataMillis. refreshChart then reads those fields, along with today and
 * startDate, to rebuild the bars, day labels, y-axis maximum and arrow visibility. Lifecycle
 * callbacks supply the state both methods rely on: context and host in onAttach, the unit in
 * onCreate, the chart and arrows in onCreateView, and today in onStart.
 */
package app.feeding3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.BarValueLabelRenderer;
import com.jalbebex.android.app.ui.norlera.util.IntSelectionListener;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarChart;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarEntry;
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

import org.joda.time.DateTime;
import org.joda.time.Days;

import app.navigation.BaseFragment;
import app.feeding.FeedingItem;
import app.feeding.FeedingListResult;
import app.constants.ResourceObserver;
import analytics.EventTracker;
import app.di.SyncMarker;
import app.util.LocaleUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class FeedTrackGraphFragment extends BaseFragment
        implements OnChartValueSelectedListener, OnChartGestureListener, SyncMarker {

    /**
     * Used as the empty-size bound in the size checks below.
     */
    public static final int ZERO = 0;

    /**
     * Holds every page-load subscription so that onDestroy can dispose of them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public TrackerBarChart barChart;
    public ImageView nextWeekButton;
    public ImageView previousWeekButton;

    public DateTime today;
    public IntSelectionListener trackerHost;
    /**
     * LongSparseArray keeps its keys sorted in ascending order, so index 0 is always the earliest
     * day.
     */
    public LongSparseArray<ProgressStats> dailyTotals = new LongSparseArray<>(); // per-day totals keyed by start-of-day millis
    public List<BarEntry> barEntries = new ArrayList();// current week days

    public List<FeedingItem> feedRecords = new ArrayList();
    /**
     * -1 means no data has been grouped yet; refreshChart leaves the back arrow untouched while it
     * holds this value.
     */
    public long firstDataMillis = -1;
    public long lastDataMillis = -1;
    public ArrayList<String> dayLabels = new ArrayList();
    /**
     * Starts at -1 so the first full load always passes the 3000 ms throttle in loadFeedPage.
     */
    public long lastRefreshMillis = -1;
    public boolean firstLoad = true;
    /**
     * The bar count is derived from the number of days between this date and today, so it must be
     * set before refreshChart runs with data.
     */
    public Date startDate;
    /**
     * Set to false in onCreate only when the stored unit preference is "metric"; it decides how
     * each record's amount is converted while totals are grouped.
     */
    public boolean useOunces = true;
    public ProfileRegistrationResponse profileResponse;
    public HubbleProfileViewModel profileViewModel;
    public UUID mideNixId;
    public FeedingViewModel feedViewModel;
    public TextView yAxisTitleView;
    public ConstraintLayout rootView;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public Context context;

    /**
     * Static, and takes the fragment as a parameter. It needs context, today, the chart and both
     * arrows to be set already, so call it only between onCreateView/onStart and onDetach.
     */
    public static void refreshChart(FeedTrackGraphFragment s) {
        TrackerBarEntry entry;
        s.barEntries.clear();
        s.dayLabels.clear();

        if (s.dailyTotals.size() > ZERO) { // there is data to display

            // The back arrow is hidden when the earliest data day falls on or after the start of
            // the day six days ago. For example, data first seen three days ago lies inside the
            // shown week, so the arrow is hidden.
            if (s.firstDataMillis != -1) { // if oldest data is not within display, show week back arrow
                if (s.today.minusDays(6).withTimeAtStartOfDay().getMillis() <= s.firstDataMillis) {
                    s.previousWeekButton.setVisibility(View.GONE);
                } else {
                    s.previousWeekButton.setVisibility(View.VISIBLE);
                }
            }

            // The forward arrow is hidden when today is at or after lastDataMillis, which
            // loadFeedPage sets from today.
            if (s.lastDataMillis != -1) { // if latest data is not within display, show forward week arrow
                if (s.today.getMillis() >= s.lastDataMillis) {
                    s.nextWeekButton.setVisibility(View.GONE);
                } else {
                    s.nextWeekButton.setVisibility(View.VISIBLE);
                }
            }

            // Bars show counts, not amounts. limit starts at 14 and grows to the largest daily
            // total plus 2; for example, a day with 15 feeds gives a maximum of 17.
            int start, end, limit = 14, i = ZERO; // limit is the initial y-axis maximum

            DateTime endDate = s.today;
            // end is the whole-day gap between startDate and today, and start caps it at 6. With
            // startDate three days back, x runs 3..0 and gives four bars; with ten days back, it
            // gives seven bars.
            end = Days.daysBetween(new DateTime(s.startDate).withTimeAtStartOfDay(), endDate.withTimeAtStartOfDay()).getDays();
            start = (end < 6) ? end : 6;

            // x counts down so the oldest day comes first, while i numbers bars from 0 upward for
            // the x-axis positions.
            for (int x = start; x >= 0; --x) {

                long xLabelTime = endDate.minusDays(x).withTimeAtStartOfDay().getMillis();
                String dayLabel = NorleRaUtils.getRelativeDay(s.context, xLabelTime);

                // Days are looked up by start-of-day millis, the same key used when loadFeedPage
                // fills dailyTotals. A missing day still gets a zero bar and a label, so the week
                // keeps no gaps.
                ProgressStats stats = s.dailyTotals.get(xLabelTime);
                if (stats != null) {
                    float total = (float) (stats.mmCount + stats.bmCount + stats.sampleCount + stats.bfCount);
                    if (total > limit) {
                        limit = (int) total + 2;
                    }
                    // The stack order bfCount, bmCount, sampleCount, mmCount must match the colour
                    // and stack-label order set below, which is breast milk, bottle milk, solid,
                    // formula.
                    entry = new TrackerBarEntry(i, new float[]{stats.bfCount, stats.bmCount, stats.sampleCount, stats.mmCount}, dayLabel, stats);
                } else {
                    entry = new TrackerBarEntry(i, new float[]{0, 0, 0, 0}, dayLabel, null);
                }
                s.barEntries.add(entry);
                ++i;
                s.dayLabels.add(dayLabel);
            }

            if (s.barEntries.size() > ZERO) {
                BarDataSet set2 = new BarDataSet(s.barEntries, "");
                set2.setDrawIcons(false);
                set2.setDrawValues(true);

                // one colour per stacked segment
                set2.setColors(ContextCompat.getColor(s.context, R.color.feed_color_breast_milk),
                        ContextCompat.getColor(s.context, R.color.feed_color_bottle_milk),
                        ContextCompat.getColor(s.context, R.color.feed_color_solid),
                        ContextCompat.getColor(s.context, R.color.feed_color_bottle_formula));
                // Stack labels feed the legend, one per segment, in the same order as the colours.
                set2.setStackLabels(new String[]{
                        s.getResources().getString(R.string.breast_milk),
                        s.getResources().getString(R.string.bottle_milk),
                        s.getResources().getString(R.string.solid),
                        s.getResources().getString(R.string.formula),
                });

                BarData data = new BarData(set2);
                data.setBarWidth(.5f);
                // Highlighting is off, so tapping a bar selects nothing, which leaves the empty
                // selection callbacks unused in practice.
                data.setHighlightEnabled(false);
                // Value labels go through the fragment-aware formatter, and the x-axis formatter
                // below turns bar index i into the matching entry of dayLabels.
                set2.setValueFormatter(new OunceMlValueFormatter(s));

                s.barChart.setData(data);
                s.barChart.getAxisLeft().setAxisMaximum(limit);
                s.barChart.getXAxis().setValueFormatter(new DayLabelAxisFormatter(s));

                s.barChart.setFitBars(true);
                s.barChart.invalidate();
            }
        } else {
            // With no grouped data, both arrows are hidden and the chart keeps whatever data it
            // last had.
            s.previousWeekButton.setVisibility(View.GONE);
            s.nextWeekButton.setVisibility(View.GONE);

        }
    }

    /**
     * Fetches up to 100 records per page, cache first, and calls itself with each returned
     * nextToken until none is left. Every page is appended to feedRecords, and the grouping step
     * runs only after the final page arrives.
     */
    public final void loadFeedPage(final String profileId, String nextToken) {
        Observable<FeedingListResult> observable = feedViewModel.loadRecords(profileId, false, 100, nextToken, LocaleUtils.CacheOption.CACHE_FIRST);

        // A null observable means no request was started, so no totals are rebuilt.
        if (observable == null) {
            return;
        }

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedingListResult>() {
                    @Override
                    public void onError(Throwable e) {
                        // Load failures are only printed; the chart keeps its current state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FeedingListResult result) {
                        if (null != result) {
                            feedRecords.addAll(result.feedingList);
                            if (result.nextToken != null) {
                                loadFeedPage(profileId, result.nextToken);
                            } else {
                                if (feedRecords != null && feedRecords.size() > ZERO) {
                                    // Reversed so that the records run oldest first.
                                    Collections.reverse(feedRecords); // oldest date first
                                }

                                // Rebuilds run at most once every 3000 ms. A final page that
                                // arrives sooner leaves dailyTotals and the chart unchanged.
                                if (System.currentTimeMillis() - lastRefreshMillis > 3000) { // throttle updates
                                    lastRefreshMillis = System.currentTimeMillis();

                                    // Cleared so totals are recomputed from the full feedRecords
                                    // list rather than added onto earlier counts.
                                    dailyTotals.clear();
                                    ProgressStats stats;
                                    for (int i = 0; i < feedRecords.size(); i++) {
                                        // The record's time is derived from its id, and the record
                                        // is bucketed by the start of that day.
                                        DateTime date = NorleRaUtils.toDateTime(feedRecords.get(i).id);
                                        stats = dailyTotals.get(date.withTimeAtStartOfDay().getMillis());
                                        if (null == stats) {
                                            stats = new ProgressStats();
                                        }

                                        String type = feedRecords.get(i).type;
                                        String reason = feedRecords.get(i).note;
                                        float amount = feedRecords.get(i).amount;

                                        if (useOunces) {
                                            // The amount is converted to the unit chosen in
                                            // onCreate before it is added to a day's quantity
                                            // fields.
                                            amount = NorleRaUtils.toFluidOunces(amount);
                                        } else {
                                            amount = NorleRaUtils.toMillilitres(amount);
                                        }

                                        if (type != null) {

                                            // Enum valueOf throws for a name that is not a
                                            // constant, so type, and the note for Bottle records,
                                            // must be exact constant names. A Solid record adds
                                            // only a count, with no amount.
                                            if (NorleRaUtils.FeedingCategory.valueOf(type) == NorleRaUtils.FeedingCategory.Breast) {
                                                stats.bfCount += 1; //breast qty
                                                stats.bfQuality += amount; // breast ml or oz

                                            } else if (NorleRaUtils.FeedingCategory.valueOf(type) == NorleRaUtils.FeedingCategory.Bottle && NorleRaUtils.SolidFoodType.valueOf(reason) == NorleRaUtils.SolidFoodType.FormulaMilk) {
                                                stats.mmCount += 1; // formula milk qty
                                                stats.mmQuality += amount; // formula milk ml or oz

                                            } else if (NorleRaUtils.FeedingCategory.valueOf(type) == NorleRaUtils.FeedingCategory.Bottle && NorleRaUtils.SolidFoodType.valueOf(reason) == NorleRaUtils.SolidFoodType.BreastMilk) {
                                                stats.bmCount += 1; // bottle milk qty
                                                stats.bmQuality += amount; // bottle milk ml or oz

                                            } else if (NorleRaUtils.FeedingCategory.valueOf(type) == NorleRaUtils.FeedingCategory.Solid) {
                                                stats.sampleCount += 1; // solid qty
                                            }

                                            // Any non-null type stores the day, even a Bottle
                                            // record whose note matches neither branch; that day
                                            // then shows a zero-height bar.
                                            dailyTotals.put(date.withTimeAtStartOfDay().getMillis(), stats);
                                        }
                                    }

                                    if (dailyTotals.size() > ZERO) {
                                        // keyAt(0) is the smallest key, because the array is
                                        // sorted.
                                        firstDataMillis = dailyTotals.keyAt(0); // earliest day with data
                                        lastDataMillis = today.getMillis(); // newest bound is the current day
                                    } else {
                                        lastDataMillis = firstDataMillis = -1;
                                    }
                                    refreshChart(FeedTrackGraphFragment.this);
                                    // The first load that gets past the throttle refreshes the
                                    // chart a second time.
                                    if (firstLoad) {
                                        firstLoad = false;
                                        refreshChart(FeedTrackGraphFragment.this);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each page's subscription is kept so that onDestroy can cancel loads
                        // still in flight.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onChartFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        try {
            float verticalDiff = end.getY() - start.getY();
            float horizontalDiff = end.getX() - start.getX();

            if (Math.abs(horizontalDiff) > Math.abs(verticalDiff) && Math.abs(horizontalDiff) > 100
                    && Math.abs(velocityX) > 100) {
                if (horizontalDiff > 0.f) {
                    if (previousWeekButton.getVisibility() == View.VISIBLE) {
                        previousWeekButton.performClick();
                    }
                } else {
                    if (nextWeekButton.getVisibility() == View.VISIBLE) {
                        nextWeekButton.performClick();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to the host activity, so they are shared with other
        // fragments of that activity.
        profileViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(HubbleProfileViewModel.class);
        feedViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(FeedingViewModel.class);
        // String.valueOf turns a null mideNixId, which happens when there are no arguments, into
        // the string "null".
        profileViewModel.getProfileDetails(String.valueOf(mideNixId)).observe(getViewLifecycleOwner(), new ResourceObserver(this));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement IntSelectionListener, otherwise this cast throws
        // ClassCastException.
        trackerHost = (IntSelectionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "metric", including the "standard" default, keeps ounces.
        String unitPref = SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard");
        if (unitPref.equalsIgnoreCase("metric")) {
            useOunces = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_track_graph, container, false);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // When arguments exist, "baby_profile_id" must hold a valid UUID string, otherwise
            // fromString throws.
            mideNixId = UUID.fromString(bundle.getString("baby_profile_id"));
        }
        rootView = view.findViewById(R.id.root_view);
        if (getActivity() != null) {
            // The title view belongs to the host activity's toolbar, so a missing view is skipped.
            TextView title = getActivity().findViewById(R.id.feeding_toolbar_title);
            if (title != null) {
                title.setText(getResources().getString(R.string.view_pattern_feeding));
            }
        }

        barChart = view.findViewById(R.id.feed_track_bar_chart);
        barChart.setOnChartGestureListener(this);
        barChart.setOnChartValueSelectedListener(this);
        barChart.setDrawGridBackground(true);
        barChart.setTouchEnabled(true);

        Description desc = new Description();
        desc.setText(getResources().getString(R.string.empty));
        barChart.setDescription(desc);

        barChart.setDrawBarShadow(false);
        barChart.setScaleXEnabled(false);

        Legend l = barChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(20f);
        l.setTextSize(14f);
        l.setWordWrapEnabled(true);

        // X scaling is off, and the viewport's minimum X scale is set to 2.
        barChart.getViewPortHandler().setMinimumScaleX(2);
        barChart.getViewPortHandler().setMinimumScaleY(1f);

        barChart.getAxisRight().setEnabled(false);

        barChart.setNoDataTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        barChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        barChart.setNoDataTextSize(15f);
        barChart.setNoDataText(getResources().getString(R.string.no_data_present));

        barChart.setRenderer(new BarValueLabelRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));

        XAxis xAxis = barChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        barChart.getXAxis().setGranularity(1);
        barChart.getXAxis().setLabelRotationAngle(-30);
        barChart.getXAxis().setTextSize(10f);

        barChart.getAxisLeft().setGranularity(1);
        // The y axis starts at zero with whole-number steps, to match the counts plotted by
        // refreshChart.
        barChart.getAxisLeft().setAxisMinimum(0);

        nextWeekButton = view.findViewById(R.id.next_week_tv);
        // Both arrow listeners get the fragment, and onChartFling triggers them through
        // performClick.
        nextWeekButton.setOnClickListener(new NextWeekClickListener(this));

        previousWeekButton = view.findViewById(R.id.previous_week_tv);
        previousWeekButton.setOnClickListener(new PreviousWeekClickListener(this));

        yAxisTitleView = view.findViewById(R.id.feed_y_axis_title_tv);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dispose happens in onDestroy, not onDestroyView, so a page that finishes between the two
        // can still touch the views.
        disposables.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here, so refreshChart must not run after detach because it reads context for
        // colours and labels.
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        hubbleAnalyticsManager.setScreen(getActivity(), "Feeding Graph");
        // The feature id and the value passed to the host below are fixed numbers that this code
        // does not interpret.
        EventTracker.getInstance().trackFeature(207, null, null);

        if (trackerHost != null) {
            trackerHost.onMonthSelected(8);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // today is reset on each start, so the week shown and the arrow bounds follow the current
        // date after the fragment returns to view.
        today = new DateTime();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The deprecated Activity overload also stores context, which keeps it set on either
        // attach path.
        this.context = activity;
    }

    /**
     * This and the gesture and selection callbacks below are required by the two listener
     * interfaces; only onChartFling does anything.
     */
    @Override
    public void onChartLongPressed(MotionEvent ev) {

    }

    @Override
    public void onChartGestureStart(MotionEvent ev, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartTranslate(MotionEvent ev, float dX, float dY) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent ev) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent ev, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartScale(MotionEvent ev, float dX, float dY) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

}
