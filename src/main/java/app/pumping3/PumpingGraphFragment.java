/*
 * Shows up to the last seven days of pumping sessions for one profile as a bar chart, with one bar
 * per day. onActivityCreated configures the chart and the week-arrow buttons, then starts a
 * profile lookup whose result goes to ResourceObserver. loadSessions pages through session results
 * by following next tokens, groups every session by start of day into dayEntries, and then calls
 * refreshChart. refreshChart rebuilds barEntries and dayLabels from dayEntries, today and
 * startDate, and sets which arrows are visible. DayLabelFormatter and VolumeValueFormatter read
 * dayLabels, context and isStandardUnit back from this fragment while the chart draws.
 */
package app.pumping3;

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

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.BarValueLabelRenderer;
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

import app.util.LocaleUtils;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.pumping.PumpingListResult;
import app.pumping.PumpingRecord;
import app.constants.ResourceObserver;
import app.di.SyncMarker;
import analytics.EventTracker;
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

public class PumpingGraphFragment extends BaseFragment implements OnChartValueSelectedListener, OnChartGestureListener, SyncMarker {

	public static final int DEFAULT_FLAG = 0;

	@Inject
	public ViewModelProvider.Factory viewModelFactory;

	public NorleRaViewModel viewModel;
	public HubbleProfileViewModel viewModelProfile;

	/**
	 * Parsed from the "baby_profile_id" argument in onCreateView and stays null without arguments;
	 * String.valueOf then passes the text "null" to the profile lookup.
	 */
	public UUID mideNixId;
	/**
	 * Set by either onAttach overload and cleared in onDetach; VolumeValueFormatter returns an
	 * empty label while it is null.
	 */
	public Context context;
	/**
	 * Keyed by start-of-day epoch millis; each value adds up that day's rounded total amount and
	 * counts its sessions.
	 */
	public LongSparseArray<PumpingQuantity> dayEntries = new LongSparseArray<>();
	/**
	 * Rebuilt on every refreshChart with one entry per shown day, where x = 0 is the oldest day.
	 */
	public List<BarEntry> barEntries = new ArrayList<>();
	public ProfileRegistrationResponse profile;
	/**
	 * Captured in onStart; refreshChart and the timestamp bounds both measure from this instant,
	 * so it does not advance while the fragment stays started.
	 */
	public DateTime today;

	@Inject
	public AppPreferences dataHelper;

	public ConstraintLayout rootLayout;
	public ImageView nextWeekView;
	public ImageView previousWeekView;

	/**
	 * Collects every page returned by loadSessions; nothing in this class clears it, so repeated
	 * loads add to it.
	 */
	public List<PumpingRecord> sessions = new ArrayList<>();

	/**
	 * Holds every subscription made by loadSessions and is disposed in onDestroy.
	 */
	public CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * A value of -1 means unknown. firstTimestamp is the earliest day key in dayEntries and
	 * lastTimestamp is today's millis. refreshChart skips the matching arrow check while either is
	 * -1.
	 */
	public long firstTimestamp = -1, lastTimestamp = -1;
	public TrackerBarChart chart;
	/**
	 * Runs parallel to barEntries: the label at index i belongs to the bar at x = i, which is how
	 * DayLabelFormatter finds it.
	 */
	public ArrayList<String> dayLabels = new ArrayList<>();
	/**
	 * Becomes false in onCreate when "unit_pref" reads metric; it picks the rounding in
	 * loadSessions and the label resource in VolumeValueFormatter.
	 */
	public boolean isStandardUnit = true;
	/**
	 * Wall-clock millis of the last chart rebuild in loadSessions; the starting value of -1 lets
	 * the first rebuild through.
	 */
	public long lastRefreshMillis = -1;
	/**
	 * Stays true until the first chart rebuild, which then runs refreshChart a second time.
	 */
	public boolean firstLoad = true;
	/**
	 * refreshChart counts the shown days from this date; Joda reads a null instant as now, which
	 * would leave only today's bar.
	 */
	public Date startDate;
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both view models are scoped to the activity, so other fragments in the same activity
		// share these instances.
		viewModelProfile = new ViewModelProvider(getActivity(), viewModelFactory).get(HubbleProfileViewModel.class);
		viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(NorleRaViewModel.class);

		View view = requireView();

		rootLayout = view.findViewById(R.id.root_view);

		// The title lives in the activity's toolbar, not in this fragment's layout, and may be
		// absent.
		if (getActivity() != null) {
			TextView tMain = getActivity().findViewById(R.id.pumping_toolbar_title);
			if (tMain != null)
				tMain.setText(getResources().getString(R.string.view_pattern_pumping));
		}

		chart = view.findViewById(R.id.pumping_track_bar_chart);

		chart.setOnChartGestureListener(this);
		chart.setOnChartValueSelectedListener(this);
		chart.setDrawGridBackground(true);

		// enable touch gestures
		chart.setTouchEnabled(true);

		Description description = new Description();
		description.setText(getResources().getString(R.string.empty));
		chart.setDescription(description);

		chart.setDrawBarShadow(false);
		chart.setScaleXEnabled(false);

		Legend l = chart.getLegend();
		l.setForm(Legend.LegendForm.SQUARE);
		l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		l.setDrawInside(false);
		l.setFormSize(20.0F);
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
		// A granularity of 1 keeps x labels on whole indices, matching one bar per day.
		xAxis.setGranularity(1.0F);
		xAxis.setGranularityEnabled(true);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawLabels(true);
		
		chart.setDrawValueAboveBar(true);
		
		chart.getXAxis().setGranularity(1f);
		chart.getXAxis().setLabelRotationAngle(-30f);
		chart.getXAxis().setTextSize(10f);
		chart.getAxisLeft().setGranularity(1f);
		// The left axis starts at zero; refreshChart sets its maximum on each rebuild.
		chart.getAxisLeft().setAxisMinimum(0f);


		chart.setRenderer(new BarValueLabelRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));


		nextWeekView = view.findViewById(R.id.next_week_tv);
		// The arrows' click handlers are ForwardWeekListener and BackWeekListener; onChartFling
		// also fires them through performClick.
		nextWeekView.setOnClickListener(new ForwardWeekListener(this));

		previousWeekView = view.findViewById(R.id.previous_week_tv);
		previousWeekView.setOnClickListener(new BackWeekListener(this));

		// Observed with the view lifecycle, so updates stop once the view is destroyed.
		viewModelProfile.getProfileDetails(String.valueOf(mideNixId)).observe(getViewLifecycleOwner(), new ResourceObserver(this));


	}

	/**
	 * Static and given the fragment explicitly, this rebuilds the chart from dayEntries, today and
	 * startDate. It must run on the main thread because it changes views. With no day entries it
	 * only hides both arrows and sets no new chart data.
	 */
	public static void refreshChart(PumpingGraphFragment fragment) {

		fragment.barEntries.clear();
		fragment.dayLabels.clear();

		if (fragment.dayEntries.size() > 0) {

			if (fragment.firstTimestamp != -1) {

				// The back arrow hides when the first recorded day falls within the seven days
				// ending today. For example, if today is the 10th and the first day is the 4th at
				// midnight or later, the arrow is hidden.
				if (fragment.today.minusDays(6).withTimeAtStartOfDay().getMillis() <= fragment.firstTimestamp) {
					fragment.previousWeekView.setVisibility(View.GONE);

				} else {
					fragment.previousWeekView.setVisibility(View.VISIBLE);
				}
			}

			if (fragment.lastTimestamp != -1) {

				// loadSessions stores today's millis as lastTimestamp, so this test holds and the
				// forward arrow hides unless lastTimestamp lies after today.
				if (fragment.today.getMillis() >= fragment.lastTimestamp) {
					fragment.nextWeekView.setVisibility(View.GONE);
				} else {
					fragment.nextWeekView.setVisibility(View.VISIBLE);
				}
			}
			int i = 0;
			DateTime dt = fragment.today;
			DateTime start = new DateTime(fragment.startDate).withTimeAtStartOfDay();
			// Counts whole days from startDate to today, both taken at midnight. The cap of 6
			// gives at most seven bars, and the loop below walks them oldest first.
			int daysBetween = Days.daysBetween(start, dt.withTimeAtStartOfDay()).getDays();
			// show at most the last seven days
			if (daysBetween >= 6) {
				daysBetween = 6;
			}
			// The y-axis maximum starts at 14. A day with more than 14 sessions raises it to that
			// count plus 2, so 15 sessions gives 17.
			int amountMax = 14;
			while (daysBetween >= 0) {

				// This key must equal the start-of-day millis used as keys in loadSessions, or the
				// day's lookup misses.
				long dateKey = dt.minusDays(daysBetween).withTimeAtStartOfDay().getMillis();
				String dtLabel = NorleRaUtils.getRelativeDay(fragment.context, dateKey);

				PumpingQuantity item = fragment.dayEntries.get(dateKey);

				if (item != null) {

					if (item.unit > amountMax)
						amountMax = item.unit + 2;

					// Bar height is the day's session count, not its amount.
					fragment.barEntries.add(new TrackerBarEntry(i, new float[]{item.unit}, dtLabel, item));

				} else {
					// A day without sessions still gets a zero bar and a label, which keeps x
					// indices and dayLabels aligned.
					fragment.barEntries.add(new TrackerBarEntry(i, new float[]{0}, dtLabel, null));

				}
				i++;
				fragment.dayLabels.add(dtLabel);
				daysBetween--;
			}

			if (fragment.barEntries.size() > 0) {


				BarDataSet set1;

				// The profile's name labels the data set, so profile must be set before the first
				// rebuild that has entries.
				set1 = new BarDataSet(fragment.barEntries, LocaleUtils.formatName(fragment.profile.getName()));
				set1.setDrawIcons(false);


				set1.setDrawValues(true);
				set1.setColors(ContextCompat.getColor(fragment.context, R.color.pumping_color));
				set1.setValueFormatter(new VolumeValueFormatter(fragment));
				BarData data = new BarData(set1);
				data.setBarWidth(0.5f);
				data.setHighlightEnabled(false);
				fragment.chart.setData(data);
				fragment.chart.getAxisLeft().setAxisMaximum(amountMax);
				fragment.chart.getXAxis().setValueFormatter(new DayLabelFormatter(fragment));
				fragment.chart.setFitBars(true);
				fragment.chart.invalidate();

			}
		} else {

			fragment.previousWeekView.setVisibility(View.GONE);
			fragment.nextWeekView.setVisibility(View.GONE);
		}

	}

	/**
	 * Requests one page of sessions from the view model, cache first, and calls itself again with
	 * each returned next token, adding every page to sessions. When a page has no next token, the
	 * whole list is reversed. At most once every three seconds, the list is then regrouped into
	 * dayEntries and drawn.
	 */
	public final void loadSessions(final String startId, String token) {
		Observable<PumpingListResult> obs = viewModel.shareDevice(startId, false, 100, token, LocaleUtils.CacheOption.CACHE_FIRST);
		// A null Observable ends loading quietly, with no chart update.
		if (obs == null)
			return;

		obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

			@Override
			public void onSubscribe(Disposable d) {
				// Registered so that onDestroy disposes any request still running.
				disposables.add(d);
			}

			@Override
			public void onNext(Object o) {
				PumpingListResult searchResult = (PumpingListResult) o;

				if (searchResult != null) {
					sessions.addAll(searchResult.entries);

					// Each nested call is a new subscription; only the call that receives the
					// final page rebuilds the chart.
					if (searchResult.nextToken != null) {
						// some data left, make one more request
						loadSessions(startId, searchResult.nextToken);
					} else {
						// no next token, consider this as EOF
						if (sessions != null && sessions.size() > 0) {
							// The grouping below does not depend on this order, because
							// LongSparseArray keeps its keys sorted.
							Collections.reverse(sessions);
						}

						// load to chart, at most once every three seconds
						if (System.currentTimeMillis() - lastRefreshMillis > 3000) {
							// A final page that arrives within three seconds of the last rebuild
							// is added to sessions but not drawn.
							lastRefreshMillis = System.currentTimeMillis();

							// The groups are rebuilt each time from the full sessions list.
							dayEntries.clear();

							for (int i = 0; i < sessions.size(); i++) {
								DateTime dateTime = NorleRaUtils.toDateTime(sessions.get(i).timestamp);


								PumpingQuantity item = dayEntries.get(dateTime.withTimeAtStartOfDay().getMillis());
								if (item == null)
									item = new PumpingQuantity();

								double left = sessions.get(i).leftQuantity;
								double right = sessions.get(i).rightQuantity;


								double leftFinal, rightFinal;

								// Each side is rounded before the two are added: to quarters for
								// standard units or to fives for metric, the same rounding the
								// timeline adapter shows.
								if (isStandardUnit) {
									leftFinal = NorleRaUtils.roundDoubleToQuarter(left);
									rightFinal = NorleRaUtils.roundDoubleToQuarter(right);

								} else {
									leftFinal = NorleRaUtils.roundToNearestFive((float) left);
									rightFinal = NorleRaUtils.roundToNearestFive((float) right);
								}

								double quantity = leftFinal + rightFinal;


								item.amount += quantity;

								// unit counts the day's sessions, and refreshChart uses it as the
								// bar height.
								item.unit++;

								// put is needed for a newly created group; for an existing one it
								// stores the same object again.
								dayEntries.put(dateTime.withTimeAtStartOfDay().getMillis(), item);

							}

							if (dayEntries.size() > 0) {
								// keyAt(0) is the smallest key because LongSparseArray keeps keys
								// sorted, so this is the earliest day with sessions.
								firstTimestamp = dayEntries.keyAt(0);
								lastTimestamp = today.getMillis();
							} else {
								lastTimestamp = -1;
								firstTimestamp = -1;
							}
							
							// On the first load the chart is rebuilt twice in a row; later loads
							// rebuild it once.
							refreshChart(PumpingGraphFragment.this);
							if (firstLoad) {
								firstLoad = false;
								refreshChart(PumpingGraphFragment.this);
							}
						}

					}
				}
			}

			@Override
			public void onError(Throwable e) {
				// Errors are only logged, and the chart keeps whatever it last showed.
				e.printStackTrace();

			}

			@Override
			public void onComplete() {

			}
		});

	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any value other than "metric", ignoring case, keeps standard units; the default is
		// "standard".
		String unitPref = SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard");
		if (unitPref.equalsIgnoreCase("metric"))
			isStandardUnit = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pumping_graph, container, false);

		Bundle args = getArguments();
		if (args != null) {
			// UUID.fromString throws if the string is missing or malformed; without a Bundle the
			// id stays null.
			mideNixId = UUID.fromString(args.getString("baby_profile_id"));
		}


		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any paged load still in flight; a disposed CompositeDisposable also disposes
		// anything added to it later.
		disposables.dispose();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Once this is null, VolumeValueFormatter returns an empty label instead of reading
		// resources.
		context = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		hubbleAnalyticsManager.setScreen(getActivity(), "Pumping Graph");
		EventTracker.getInstance().trackFeature(213, null, null);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Fixes "today" once per start; later rebuilds measure the seven-day window from this
		// instant.
		today = new DateTime();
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

	/**
	 * A fling that is mostly horizontal, longer than 100 px and faster than 100 px/s presses
	 * whichever arrow is visible. A rightward fling goes to the previous week and a leftward one
	 * to the next.
	 */
	@Override
	public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
		try {
			float diffY = me2.getY() - me1.getY();
			float diffX = me2.getX() - me1.getX();

			// a horizontal swipe moves to the previous or next week
			if (Math.abs(diffX) > Math.abs(diffY)) {
				if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
					if (diffX > 0) {
						if (previousWeekView.getVisibility() == View.VISIBLE)
							previousWeekView.performClick();
					} else {
						if (nextWeekView.getVisibility() == View.VISIBLE)
							nextWeekView.performClick();
					}
				}
			}
		} catch (Exception e) {
			// Any exception, such as one caused by a null start event, is logged and the fling is
			// ignored.
			e.printStackTrace();
		}
	}

	@Override
	public void onChartTranslate(MotionEvent me, float scaleX, float scaleY) {

	}

	@Override
	public void onChartScale(MotionEvent me, float dX, float dY) {

	}

	@Override
	public void onValueSelected(Entry e, Highlight h) {


	}

	@Override
	public void onNothingSelected() {

	}

	/**
	 * Deprecated overload; both onAttach versions store context, so either call path sets it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}
}
