/*
 * Loads all sytalio events for one profile, counts them per calendar day, and draws those counts
 * as stacked bars. fetchSytalioEvents follows page cursors, collecting every page into
 * sytalioEvents. After the last page it rebuilds dailyCounts, keyed by start-of-day millis, then
 * calls renderChart, which turns the days up to currentDate into bars and shows or hides the week
 * buttons. sytalioViewModel must exist before a fetch starts. birthDate, profileResponse and
 * context must be set before renderChart runs with counts present. The fragment itself listens to
 * chart gestures, and a horizontal fling presses the matching week button.
 */
package app.dalnolix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateUtils;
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

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.SytalioBarChart;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;

import analytics.EventTracker;
import app.constants.ResourceObserver;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.tracker.sytalio.SytalioEntity;
import app.tracker.sytalio.SytalioEventPage;
import app.util.LocaleUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


/**
 * Shows a bar chart of one baby's sytalio events over a window of up to seven days ending at
 * currentDate, stacked by pee, poo and mixed.
 */
public class SytalioGraphFragment extends BaseFragment
        implements OnChartGestureListener, OnChartValueSelectedListener, SyncMarker {
    /**
     * Sets the last day of the window. onStart resets it to now, and renderChart measures every
     * bar and button decision from it.
     */
    public DateTime currentDate;
    public ImageView nextWeekButton, previousWeekButton;
    public SytalioBarChart chart;
    public HubbleProfileViewModel viewModel;
    public ProfileRegistrationResponse profileResponse;
    public Date birthDate;
    /**
     * Stored by both onAttach overloads and cleared in onDetach. renderChart uses it for day
     * labels and colors, so rendering needs an attached fragment.
     */
    public Context context;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds per-day totals keyed by the start-of-day millis in the default time zone.
     * LongSparseArray keeps keys sorted ascending, so index 0 is the earliest day.
     */
    public LongSparseArray<DailySytalioCount> dailyCounts = new LongSparseArray<>();

    public ConstraintLayout rootView;
    /**
     * barEntries and dayLabels are cleared and rebuilt on every renderChart call. Index i of
     * dayLabels is the label of the bar at x = i.
     */
    public List<BarEntry> barEntries = new ArrayList<>();
    public List<SytalioEntity> sytalioEvents = new ArrayList<>();
    public SytalioTimelineViewModel sytalioViewModel;
    public ArrayList<String> dayLabels = new ArrayList<>();
    /**
     * Stamp of the last count rebuild, used to skip rebuilds within 3000 ms of each other. -1 lets
     * the first one through.
     */
    public long lastFetchTime = -1;
    public UUID mideNixId;
    public boolean firstLoad = true;
    /**
     * Holds the earliest event day and the end of the window that was current at fetch time. -1
     * means no events were counted.
     */
    public long firstEventTime = -1;
    public long lastEventTime = -1;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sytalio_track_graph, container, false);
        // Without arguments, mideNixId stays null.
        Bundle bundle = getArguments();

        if (bundle != null) {
            String mideNixIdStr = bundle.getString("baby_profile_id");
            // The argument must be a UUID string. With no arguments, mideNixId stays null.
            mideNixId = UUID.fromString(mideNixIdStr);
        }
        rootView = view.findViewById(R.id.root_view);

        if (getActivity() != null) {
            // The title view is looked up in the host activity's layout, not in this fragment's
            // view.
            TextView textView = getActivity().findViewById(R.id.sytalio_title);
            if (textView != null) {
                textView.setText(getResources().getString(R.string.view_sytalio_pattern));
            }
        }

        chart = view.findViewById(R.id.sytalio_track_bar_chart);
        chart.setOnChartGestureListener(this);
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(true);

        // enable touch gestures
        chart.setTouchEnabled(true);

        Description description = new Description();
        description.setText(getResources().getString(R.string.empty));
        chart.setDescription(description);
        chart.setDrawBarShadow(false);

        // Horizontal pinch zoom is turned off, so horizontal swipes reach onChartFling for week
        // paging.
        chart.setScaleXEnabled(false);

        // modify the legend ...
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        l.setDrawInside(false);
        l.setFormSize(20f);
        l.setTextSize(14f);
        l.setWordWrapEnabled(true);


        chart.getViewPortHandler().setMinimumScaleX(2f);
        chart.getViewPortHandler().setMinimumScaleY(1f);

        chart.getAxisRight().setEnabled(false);

        chart.setNoDataTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        chart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        chart.setNoDataTextSize(15f);
        chart.setNoDataText(getResources().getString(R.string.no_data_present));

        XAxis xAxis = chart.getXAxis();
        // Granularity 1 gives one label per bar, since bars sit at whole x positions 0, 1, 2 and
        // so on.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setLabelRotationAngle(-30f);
        chart.getXAxis().setTextSize(10f);

        chart.getAxisLeft().setGranularity(1f);
        // Counts are never negative, so the left axis starts at zero. renderChart sets its
        // maximum.
        chart.getAxisLeft().setAxisMinimum(0f);

        nextWeekButton = view.findViewById(R.id.next_week_tv);
        // WeekNavigationClickListener gets mode 0 for the next button and mode 1 for the previous
        // one.
        nextWeekButton.setOnClickListener(new WeekNavigationClickListener(this, 0));
        previousWeekButton = view.findViewById(R.id.previous_week_tv);
        previousWeekButton.setOnClickListener(new WeekNavigationClickListener(this, 1));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Both view models are scoped to the activity, so fragments in the same activity share
            // the same instances.
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(HubbleProfileViewModel.class);
            sytalioViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(SytalioTimelineViewModel.class);
        }
        // With a null mideNixId, String.valueOf passes the text "null".
        viewModel.getProfileDetails(String.valueOf(mideNixId)).observe(getViewLifecycleOwner(), new ResourceObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops every page subscription still running, so no callback touches the
        // fragment after it is destroyed.
        disposables.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        hubbleAnalyticsManager.setScreen(getActivity(), "Sytalio Graph");
        EventTracker.getInstance().trackFeature(210, null, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window returns to today each time the fragment starts.
        currentDate = new DateTime();
    }

    /**
     * Builds one bar per day from max(currentDate minus 6 days, birth day) to currentDate and sets
     * the chart data. With no counts at all, it only hides both week buttons.
     */
    public final void renderChart() {
        barEntries.clear();
        dayLabels.clear();
        // The y axis keeps a floor of 8 so that small counts do not fill the full height.
        int yAxisMaxValue = 8;
        if (dailyCounts.size() > 0) {
            if (firstEventTime != -1) {
                // Previous is hidden when the window's first day, 6 days back at midnight, is at
                // or before the earliest event day. Example: with events starting on day D and
                // currentDate at D+6, it is hidden.
                if (currentDate.minusDays(6).withTimeAtStartOfDay().getMillis() <= firstEventTime) {
                    previousWeekButton.setVisibility(View.GONE);
                } else {
                    previousWeekButton.setVisibility(View.VISIBLE);
                }
            }

            if (lastEventTime != -1) {
                // Since a fetch sets lastEventTime to currentDate, next stays hidden until
                // currentDate is moved earlier.
                if (currentDate.getMillis() >= lastEventTime) {
                    nextWeekButton.setVisibility(View.GONE);
                } else {
                    nextWeekButton.setVisibility(View.VISIBLE);
                }
            }

            DateTime today = currentDate;
            DateTime dateOfBirth = new DateTime(birthDate).withTimeAtStartOfDay();
            // The window is clamped by age in days. Example: a birth 3 days ago gives dayCount 3,
            // so bars run from the birth day to today, 4 bars in all. A negative age runs no loop,
            // and the chart is left unchanged.
            int age = Days.daysBetween(dateOfBirth, today.withTimeAtStartOfDay()).getDays();
            int dayCount;
            int indexValue = 0;
            if (age >= 6) {
                dayCount = 6;
            } else {
                dayCount = age;
            }
            for (int daysBack = dayCount; daysBack >= 0; daysBack--) {
                String label;

                // The key is built the same way as in the fetch, start of day in the default zone,
                // so lookups hit the same buckets.
                long millis = today.minusDays(daysBack).withTimeAtStartOfDay().getMillis();
                label = NorleRaUtils.getRelativeDay(context, millis);

                DailySytalioCount dailySytalioCount = dailyCounts.get(millis);

                if (dailySytalioCount != null) {
                    int totalDailyCount = dailySytalioCount.peeCount + dailySytalioCount.poopCount + dailySytalioCount.mixedCount;

                    // The axis grows to total + 2 only when a day exceeds the current maximum.
                    // Example: totals 10 then 11 give 12 after the first day, and 11 does not
                    // raise it further.
                    if (totalDailyCount > yAxisMaxValue) {
                        yAxisMaxValue = totalDailyCount + 2;
                    }

                    // Stack order pee, poo, mixed must match the colors and stack labels set
                    // below.
                    barEntries.add(new BarEntry(indexValue, new float[]{dailySytalioCount.peeCount, dailySytalioCount.poopCount, dailySytalioCount.mixedCount}, label));
                } else {
                    barEntries.add(new BarEntry(indexValue, new float[]{0f, 0f, 0f}, label));
                }
                // x positions run 0..dayCount, oldest day first, and the label formatter indexes
                // dayLabels by them.
                indexValue++;
                dayLabels.add(label);
            }

            if (barEntries.size() > 0) {
                BarDataSet set1;
                // profileResponse must be non-null here. Its name becomes the legend title of the
                // data set.
                set1 = new BarDataSet(barEntries, LocaleUtils.toDisplayName(profileResponse.getName()));
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                int[] CHART_COLORS = new int[]{ContextCompat.getColor(context, R.color.baby_graph_pee),
                        ContextCompat.getColor(context, R.color.baby_graph_poo),
                        ContextCompat.getColor(context, R.color.baby_graph_mixed)};
                set1.setColors(CHART_COLORS[0], CHART_COLORS[1], CHART_COLORS[2]);
                set1.setStackLabels(new String[]{getResources().getString(R.string.pee), getResources().getString(R.string.poo), getResources().getString(R.string.sytalio_mixed)});
                BarData barData = new BarData(set1);
                barData.setBarWidth(.5f);
                barData.setHighlightEnabled(false);

                chart.setData(barData);
                chart.getAxisLeft().setAxisMaximum(yAxisMaxValue);

                chart.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Positions beyond the built labels show an empty string.
                        if (value < dayLabels.size()) {
                            return dayLabels.get((int) value);
                        }
                        return getString(R.string.empty);
                    }

                });
                chart.setFitBars(true);
                chart.invalidate();
            }
        } else {
            previousWeekButton.setVisibility(View.GONE);
            nextWeekButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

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
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        try {
            // A fling counts only when it is mostly horizontal and covers more than 100 pixels at
            // more than 100 per second. Rightward goes to the previous week, leftward to the next,
            // and only through a visible button. performClick runs the button's own listener. Any
            // exception is caught and printed.
            float diffY = (me2.getY() - me1.getY());
            float diffX = (me2.getX() - me1.getX());
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        if (previousWeekButton.getVisibility() == View.VISIBLE) {
                            previousWeekButton.performClick();
                        }
                    } else {
                        if (nextWeekButton.getVisibility() == View.VISIBLE) {
                            nextWeekButton.performClick();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChartTranslate(MotionEvent me, float x, float y) {

    }

    @Override
    public void onChartScale(MotionEvent me, float x, float y) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Requests 100 events per page with cache-first loading. A null Observable ends the fetch
     * silently. Pages arrive on the main thread.
     */
    public final void fetchSytalioEvents(String babyId, String nextCursor) {
        Observable<SytalioEventPage> call = sytalioViewModel.loadNappies(babyId, false, 100, nextCursor, LocaleUtils.CacheOption.CACHE_FIRST);

        if (call == null) {
            return;
        }
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An error on any page discards everything collected so far.
                        sytalioEvents.clear();
                    }

                    @Override
                    public void onNext(Object o) {
                        SytalioEventPage page = (SytalioEventPage) o;

                        if (page != null) {
                            // A null cursor marks the first page, so the accumulated list starts
                            // over.
                            if (nextCursor == null) {
                                sytalioEvents.clear();
                            }
                            sytalioEvents.addAll(page.items);
                            if (page.nextToken != null) {
                                // Follows the cursor recursively, adding each page to sytalioEvents.
                                // Counting starts only after the last page.
                                fetchSytalioEvents(babyId, page.nextToken);
                            } else {
                                if (sytalioEvents != null && sytalioEvents.size() > 0) {
                                    // Reversing changes only the walk order. The sorted keys of
                                    // dailyCounts do not depend on it.
                                    Collections.reverse(sytalioEvents);
                                }

                                long currentTime = System.currentTimeMillis();
                                SytalioGraphFragment fragment = SytalioGraphFragment.this;
                                // Rebuilds within 3000 ms of the previous one are skipped, and the
                                // chart keeps its old bars.
                                if (currentTime - fragment.lastFetchTime > 3000) {
                                    fragment.lastFetchTime = System.currentTimeMillis();
                                    SytalioGraphFragment graphFragment = SytalioGraphFragment.this;
                                    graphFragment.dailyCounts.clear();
                                    for (int i = 0; i < graphFragment.sytalioEvents.size(); i++) {
                                        DateTime dateTime = NorleRaUtils.toDateTime(graphFragment.sytalioEvents.get(i).timestamp);
                                        DailySytalioCount dailySytalioCount = graphFragment.dailyCounts.get(dateTime.withTimeAtStartOfDay().getMillis());

                                        if (dailySytalioCount == null) {
                                            dailySytalioCount = new DailySytalioCount();
                                        }

                                        String type = graphFragment.sytalioEvents.get(i).type;
                                        // An exact, case-sensitive match on "Pee" or "Poopy" picks
                                        // that count. Any other non-null type is counted as mixed,
                                        // and null types are skipped without creating a bucket.
                                        if (type != null) {

                                            if (type.compareTo("Pee") == 0) {
                                                dailySytalioCount.peeCount = dailySytalioCount.peeCount + 1;
                                            } else if (type.compareTo("Poopy") == 0) {
                                                dailySytalioCount.poopCount = dailySytalioCount.poopCount + 1;
                                            } else {
                                                dailySytalioCount.mixedCount = dailySytalioCount.mixedCount + 1;
                                            }
                                            graphFragment.dailyCounts.put(dateTime.withTimeAtStartOfDay().getMillis(), dailySytalioCount);
                                        }
                                    }

                                    if (graphFragment.dailyCounts.size() > 0) {
                                        // keyAt(0) is the smallest key, so firstEventTime is the
                                        // earliest day with events.
                                        graphFragment.firstEventTime = graphFragment.dailyCounts.keyAt(0);
                                        graphFragment.lastEventTime = graphFragment.currentDate.getMillis();
                                    } else {
                                        graphFragment.lastEventTime = -1;
                                        graphFragment.firstEventTime = -1;
                                    }
                                    SytalioGraphFragment.this.renderChart();
                                    SytalioGraphFragment firstLoadFragment = SytalioGraphFragment.this;
                                    // On the first rebuild, renderChart runs a second time and
                                    // firstLoad is cleared.
                                    if (firstLoadFragment.firstLoad) {
                                        firstLoadFragment.firstLoad = false;
                                        firstLoadFragment.renderChart();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Every page subscription, including those started by the cursor
                        // recursion, joins disposables so that onDestroy can dispose it.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

}
