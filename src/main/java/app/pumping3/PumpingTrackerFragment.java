/*
 * Runs a pumping dashboard screen. It inflates the layout, wires the tracker buttons to onClick,
 * and fills a paged timeline of saved pumping records through loadHistory. A timer state machine
 * in pumpingState (0 idle, 1 running, 2 paused) drives a Chronometer. Its transitions write the
 * state, the chronometer base or the elapsed milliseconds into the injected PumpingTracker, so
 * restoreRunningTimer can rebuild a session in onResume or when the quick-track panel opens.
 * Saving pauses the timer, lets the ruler picker set left and right amounts, then builds a
 * PumpingRecord for the view model. Lifecycle order matters: onAttach captures the host callbacks,
 * and onActivityCreated finds the views that onResume later uses.
 */
package app.pumping3;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.AppExecutors;
import app.util.LocaleUtils;
import app.di.SyncMarker;
import app.faq.ContentPrefs;
import app.navigation.BaseFragment;
import app.pumping.PumpingListResult;
import app.pumping.PumpingRecord;
import app.pumping.PumpingRepository;
import app.prefs.AppPreferences;
import app.securestore.PlainPreferences;
import app.support2.AppContextHolder;
import analytics.EventTracker;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.norlera.util.PumpingTracker;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Registered as the click listener for the tracker buttons, so onClick dispatches on the view id;
 * the host Context supplies navigation, toolbar and toggle callbacks in onAttach.
 */
public class PumpingTrackerFragment extends BaseFragment implements View.OnClickListener, SyncMarker {

    public final String className = PumpingTrackerFragment.class.getName();
    public FragmentHost navigationHost;
    public IntValueListener toolbarHost;
    /**
     * Holds the subscriptions of every history page requested by loadHistory; they are disposed in
     * onDestroy, not when the view goes away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read from SDK preferences in onActivityCreated; only a case-insensitive "metric" switches to
     * millilitres, any other value means ounces.
     */
    public String unitSystem = "standard";
    /**
     * Cast from the host in onAttach; onToggled(false) is sent when the add screen or the save
     * panel opens, and true when the screen resumes, the tips close or the session resets.
     */
    public ToggleListener pumpingCallbacks;
    public NorleRaViewModel pumpingViewModel;


    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppExecutors analyticsTracker;

    @Inject
    public AppPreferences appPreferences;

    @Inject
    public ContentPrefs preferenceStore;


    /**
     * Persists the quick-track session under the key Boolean.TRUE: a count set to 4 when Start is
     * pressed, the timer state through setPumpAmount, the paused elapsed milliseconds through
     * setPumpStart and the chronometer base through setPumpDuration.
     */
    @Inject
    public PumpingTracker pumpingStateStore;

    @Inject
    public PlainPreferences ratingPrefs;

    public SwipeRefreshLayout refreshLayout;
    public HubbleProfileViewModel profileViewModel;
    public String babyName;
    public UUID selectedProfileId;
    public UUID trackedBabyId;
    public FrameLayout recyclerViewParent;

    public View timelineView;
    public RecyclerView dashboardRecyclerView;
    public TextView quickTrackView;
    public LinearLayout emptyLayout;
    public PumpingTimelineAdapter pumpingAdapter;
    public ImageView patternView;
    public Spinner babySwitchSpinner;
    public CircleImageView profileImage;
    public TextView babyNameText;
    public ImageView babyContentView;
    /**
     * Replaced in onActivityCreated with the localized ml or oz string; the "oz" default only
     * holds before that.
     */
    public String unitLabel = "oz";
    public Context context;

    // Pumping tracker related
    public Chronometer pumpingTimer;
    public TextView leftQuantityText, rightQuantityText, pumpingQuantityText;
    public Button startButton, pauseButton;
    public Button saveButton, cancelButton;
    public LinearLayout runningLayout, saveLayout;
    public Button leftButton, rightButton;
    public RulerValuePicker quantityPicker;
    public Button saveConfirmButton, cancelConfirmButton;

    /**
     * Last non-empty page from loadHistory; onError refills an empty adapter from it.
     */
    public PumpingListResult trackerResponse = new PumpingListResult();
    public static final int INITIAL_STATE = 0;
    // 0 = idle, 1 = running, 2 = paused
    public int pumpingState;
    /**
     * Milliseconds the timer has run, captured when it pauses; it becomes the saved duration and
     * the offset used to resume.
     */
    public long elapsedTime;
    /**
     * Set once loadHistory reaches the last page of a load that had entries; onCreateView clears
     * it for each new view.
     */
    public boolean hasLoadedHistory;
    public RelativeLayout quickTrackParent;
    public long lastTimestamp = 0;
    /**
     * Per-side amounts in the picker's unit; showReadyState and resetPumpingView zero them, and
     * they are converted to fluid ounces on save.
     */
    public float leftQuantity, rightQuantity;

    /**
     * Starts idle with no elapsed time and no history loaded; onCreateView clears the history flag
     * again on each inflation.
     */
    public PumpingTrackerFragment() {
        this.pumpingState = INITIAL_STATE;
        this.elapsedTime = 0;
        this.hasLoadedHistory = false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pumping_tracker_dashboard, container, false);
        this.hasLoadedHistory = false;
        return view;
    }

    /**
     * Does all view setup here because it needs both the inflated view from requireView and the
     * activity. The two view models come from the activity-scoped ViewModelProvider, so fragments
     * of the same activity share these instances.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        profileViewModel =
                new ViewModelProvider(getActivity(), viewModelFactory).
                        get(HubbleProfileViewModel.class);
        pumpingViewModel =
                new ViewModelProvider(getActivity(), viewModelFactory).
                        get(NorleRaViewModel.class);

        // Requires a stored selected profile: the fallback string is not a UUID, so
        // UUID.fromString throws IllegalArgumentException when the key is missing.
        selectedProfileId = UUID.fromString(appPreferences.preferences.getString("selected_profile", "selected_profile"));

        unitSystem = SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard");
        unitLabel = unitSystem.equalsIgnoreCase("metric") ?
                getString(R.string.ml_unit) :
                getString(R.string.oz_unit);


        View view = requireView();

        if (getActivity() != null) {
            TextView toolbarTitle = getActivity().findViewById(R.id.pumping_toolbar_title);

            if (toolbarTitle != null) {
                toolbarTitle.setText(getResources().getString(R.string.pumping_tracker_msg));
            }
        }

        recyclerViewParent = view.findViewById(R.id.recycler_view_parent);
        babyContentView = view.findViewById(R.id.baby_content);
        // Closing the tips keeps them hidden on later visits, as on the growth tracker.
        babyContentView.setOnClickListener(v -> {
            animateTipsVisibility(false);
            preferenceStore.editor.putInt("SHOW_PUMPING_TIPS", 1);
            preferenceStore.editor.commit();
            pumpingCallbacks.onToggled(true);
        });
        // Tips show only when the stored value is exactly 0; the default -1 and the 1 written on
        // close both hide them and give the list a 40 dp bottom margin.
        int shouldDisplay = preferenceStore.preferences.getInt("SHOW_PUMPING_TIPS", -1);
        if (shouldDisplay == 0) {
            babyContentView.setVisibility(View.VISIBLE);
            setRecyclerMargin(0);
        } else {
            babyContentView.setVisibility(View.GONE);
            setRecyclerMargin(40);
        }

        profileImage = view.findViewById(R.id.tracking_profile);

        babySwitchSpinner = view.findViewById(R.id.baby_switch_spinner);
        babyNameText = view.findViewById(R.id.baby_name);


        timelineView = view.findViewById(R.id.tracker_timeline_view);
        dashboardRecyclerView = view.findViewById(R.id.tracker_dashboard_recyclerview);
        quickTrackView = view.findViewById(R.id.quick_track_view);
        quickTrackParent = view.findViewById(R.id.quick_track_parent_rl);
        emptyLayout = view.findViewById(R.id.tracker_empty_ll);
        TextView emptyTextLayout = view.findViewById(R.id.tracker_text_two);
        emptyTextLayout.setText(AppContextHolder.context.getString(R.string.tracker_text_two_pump));

        pumpingTimer = view.findViewById(R.id.pumping_timer_text);
        leftQuantityText = view.findViewById(R.id.left_quantity_text);
        rightQuantityText = view.findViewById(R.id.right_quantity_text);
        startButton = view.findViewById(R.id.pumping_start);
        runningLayout = view.findViewById(R.id.pumping_ll);
        pauseButton = view.findViewById(R.id.pumping_pause);
        saveButton = view.findViewById(R.id.pumping_save);
        cancelButton = view.findViewById(R.id.pumping_cancel);
        saveLayout = view.findViewById(R.id.pumping_save_ll);
        leftButton = view.findViewById(R.id.pumping_left);
        rightButton = view.findViewById(R.id.pumping_right);
        pumpingQuantityText = view.findViewById(R.id.pumping_quantity);
        quantityPicker = view.findViewById(R.id.pumping_ruler_picker);
        saveConfirmButton = view.findViewById(R.id.pumping_save_btn);
        cancelConfirmButton = view.findViewById(R.id.pumping_cancel_btn);

        // The ruler range follows the unit: 0 to 320 on the ML ruler for metric, 0 to 11 on the OZ
        // ruler otherwise.
        if (unitSystem.equalsIgnoreCase("metric")) {
            quantityPicker.setRulerType(RulerValuePicker.RulerType.ML);
            quantityPicker.setRange(0, 320);
        } else {
            quantityPicker.setRulerType(RulerValuePicker.RulerType.OZ);
            quantityPicker.setRange(0, 11);
        }

        // RecyclerView LayoutManager
        LinearLayoutManager dashboardLayoutManager = new LinearLayoutManager(getActivity());
        dashboardRecyclerView.setLayoutManager(dashboardLayoutManager);

        // specify an adapter
        pumpingAdapter = new PumpingTimelineAdapter(
                getActivity(),
                new RefreshListener(this, 0));

        // The list starts with its empty message, quick-track panel and timeline hidden;
        // loadHistory, onResume and the quick-track toggle decide what shows afterwards.
        emptyLayout.setVisibility(View.GONE);
        quickTrackParent.setVisibility(View.GONE);
        dashboardRecyclerView.setAdapter(pumpingAdapter);
        timelineView.setVisibility(View.INVISIBLE);
        pumpingAdapter.notifyDataSetChanged();

        quickTrackView.setOnClickListener(this);
        startButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveConfirmButton.setOnClickListener(this);
        cancelConfirmButton.setOnClickListener(this);
        patternView = view.findViewById(R.id.tracker_view_pattern);
        patternView.setVisibility(View.INVISIBLE);
        patternView.setOnClickListener(new ProfileClickListener(this));

        View trackingAddButton = view.findViewById(R.id.tracking_add);
        trackingAddButton.setOnClickListener(this);

        // Puts the timer into its idle layout; this also sends onToggled(true), so
        // pumpingCallbacks from onAttach must already be set.
        resetPumpingView();

        refreshLayout = view.findViewById(R.id.tracker_swipeview);
        refreshLayout.setColorSchemeResources(R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3,
                R.color.app_refreshview_color_4);
        // The adapter and the pull-to-refresh gesture share the RefreshListener type, told apart
        // by the integer passed with this fragment.
        refreshLayout.setOnRefreshListener(new RefreshListener(this, 1));
        pumpingQuantityText.setText(NorleRaUtils.spanWithUnit(0.0f, unitLabel));

        // Both observers use getViewLifecycleOwner, tying them to the current view rather than to
        // the whole fragment.
        profileViewModel.getProfileDetails(String.valueOf(selectedProfileId)).observe(getViewLifecycleOwner(), new TrackerObserver(this, 0));
        ((PumpingRepository) pumpingViewModel.repository).pendingResults.observe(getViewLifecycleOwner(), new TrackerObserver(this, 1));
    }

    /**
     * Dispatches on the clicked view id. Save on the running panel and the save button on the
     * quantity panel are separate ids: the first opens quantity entry, the second builds the
     * record.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tracking_add: {
                this.pumpingCallbacks.onToggled(false);
                Fragment fragment = new AddEditPumpingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("baby_name", this.babyName);
                fragment.setArguments(bundle);
                navigationHost.showFragment(fragment, true, "");
                break;
            }
            case R.id.quick_track_view: {
                // Collapsing falls back to the empty message only when the adapter has no items,
                // so a populated timeline stays visible.
                if (quickTrackParent.getVisibility() == View.VISIBLE) {
                    quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_expand, 0);
                    quickTrackParent.setVisibility(View.GONE);
                    if (pumpingAdapter.getItemCount() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        timelineView.setVisibility(View.GONE);
                    }
                } else {
                    expandQuickTrack();
                    // A non-zero stored count marks an unfinished session. showReadyState runs
                    // before restoreRunningTimer because it zeroes elapsedTime, which the restore
                    // then reloads from the store.
                    int pumpCount = pumpingStateStore.getPumpCount(Boolean.TRUE);
                    if (pumpCount != 0) {
                        showReadyState();
                        expandQuickTrack();
                        restoreRunningTimer();

                    }
                }
                break;
            }
            case R.id.pumping_start: {
                // Start appears only in the idle layout, so togglePumpingTimer normally takes the
                // pumpingState 0 branch and sets a fresh base; the count of 4 then marks the
                // session for later restores.
                showReadyState();
                togglePumpingTimer();
                pumpingStateStore.pumpCountByKey.put(Boolean.TRUE, 4);
                pumpingStateStore.save();
                break;
            }
            case R.id.pumping_pause: {
                // Toggles between running and paused; from paused, the chronometer resumes at the
                // elapsed time kept by pausePumpingTimer.
                togglePumpingTimer();
                break;
            }
            case R.id.pumping_cancel:
            case R.id.pumping_cancel_btn: {
                // resetPumpingView stops a running timer and writes state 0 and elapsed 0 into the
                // store before resetPump is applied to the same key.
                resetPumpingView();
                pumpingStateStore.resetPump(Boolean.TRUE);
                break;
            }
            case R.id.pumping_left: {
                showLeftSide();
                break;
            }
            case R.id.pumping_right: {
                // Mirrors showLeftSide for the right side: it swaps the selected look and scrolls
                // the ruler to the amount already picked for this side, or to 0 with a zero label.
                rightButton.setSelected(true);
                leftButton.setSelected(false);
                rightButton.setBackground(getResources().getDrawable(R.drawable.right_curve_pressed));
                rightButton.setTextColor(getResources().getColor(R.color.white));
                leftButton.setBackground(getResources().getDrawable(R.drawable.left_curve_bg));
                leftButton.setTextColor(getResources().getColor(R.color.text_gray));
                if (rightQuantity > 0) {
                    quantityPicker.scrollToValue(rightQuantity);
                } else
                {
                quantityPicker.scrollToValue(0.0d);
                rightQuantityText.setText(getResources().getString(R.string.right_text) + NorleRaUtils.spanWithUnit(0.0f, unitLabel));
                }
                break;
            }
            case R.id.pumping_save: {
                // Opens quantity entry: it hides the running controls, shows both side labels,
                // starts on the left side and attaches the ruler listener. pausePumpingTimer(true)
                // then freezes elapsedTime, which becomes the saved duration.
                this.pumpingCallbacks.onToggled(false);
                runningLayout.setVisibility(View.GONE);
                saveLayout.setVisibility(View.VISIBLE);
                leftQuantityText.setVisibility(View.VISIBLE);
                rightQuantityText.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
                cancelConfirmButton.setSelected(false);
                saveConfirmButton.setSelected(false);
                showLeftSide();
                leftQuantityText.setText(getResources().getString(R.string.left_text) + NorleRaUtils.spanWithUnit(0.0f, unitLabel));
                rightQuantityText.setText(getResources().getString(R.string.right_text) + NorleRaUtils.spanWithUnit(0.0f, unitLabel));
                quantityPicker.setValuePickerListener(new PumpingRulerListener(this));
                pausePumpingTimer(true);
                break;
            }
            case R.id.pumping_save_btn: {
                saveConfirmButton.setSelected(true);
                // At least one side must be above zero; otherwise a snackbar shows the validation
                // message on the host's coordinator layout and no record is built.
                if (leftQuantity == 0.0f && rightQuantity == 0.0f) {
                    String message = getString(R.string.validation_quantity);
                    NorleRaUtils.showSnackbar(getActivity(), navigationHost.getCoordinatorLayout(), message, null, null);
                } else {
                    if (quantityPicker != null) {
                        // The ruler listener is detached first, so further picker events no longer
                        // reach this fragment while the record is saved.
                        quantityPicker.setValuePickerListener(null);
                    }
                    // Epoch seconds: Date.getTime is milliseconds since the epoch whatever the
                    // calendar's zone, so 1,700,000,000,123 ms becomes 1,700,000,000; the int cast
                    // holds while the value stays below 2^31.
                    int timestamp = (int) (Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime().getTime() / 1000);
                    // The cast binds to elapsedTime before the division, so whole seconds are
                    // truncated: 125,900 ms gives 125.
                    int pumpingDuration = (int)elapsedTime/1000;
                    // Both side amounts pass through toFluidOunces before storing; trackedBabyId
                    // must be non-null here, or toString throws.
                    PumpingRecord pumpingRecord = new PumpingRecord(timestamp, trackedBabyId.toString(),pumpingDuration, NorleRaUtils.toFluidOunces(leftQuantity),
                            NorleRaUtils.toFluidOunces(rightQuantity));
                    NorleRaUtils.showProgressDialog(getActivity(), getString(R.string.save_changes));

                    EventTracker.getInstance().trackFeature(212, null, null);
                    ratingPrefs.editor.putBoolean("enable_pumping_feedback", true);
                    ratingPrefs.editor.apply();
                    // SaveResultObserver receives the result of addPumpingRecord, observed with
                    // the view's lifecycle, after the progress dialog is shown and the feedback
                    // flag is stored.
                    pumpingViewModel.addPumpingRecord(pumpingRecord).observe(getViewLifecycleOwner(), new SaveResultObserver(this));

                }
                // Runs after either branch, including the validation branch that builds no record.
                pumpingStateStore.resetPump(Boolean.TRUE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The host Context must implement FragmentHost, IntValueListener and ToggleListener; each cast
     * throws ClassCastException otherwise, and the same object fills all three fields.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.navigationHost = ((FragmentHost) context);
        this.toolbarHost = ((IntValueListener) context);
        this.pumpingCallbacks = ((ToggleListener) context);

    }

    /**
     * Runs after onActivityCreated, so the views and callbacks used here are set; an unfinished
     * stored session is rebuilt the same way as when quick track is expanded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (toolbarHost != null) {
            toolbarHost.onValueSelected(8);

        }
        this.pumpingCallbacks.onToggled(true);
        dashboardRecyclerView.setVisibility(View.VISIBLE);
        timelineView.setVisibility(View.VISIBLE);
        int pumpCount = pumpingStateStore.getPumpCount(Boolean.TRUE);
        if (pumpCount != 0) {
            showReadyState();
            expandQuickTrack();
            Timber.d("setUpRunningTrackerView before onresume %s", selectedProfileId.toString());
            restoreRunningTimer();
        }
        hubbleAnalyticsManager.setScreen(getActivity(), "Pumping Dashboard");
    }

    @Override
    public void onDestroyView() {
        // Clears the ruler listener so PumpingRulerListener no longer receives picker events once
        // the view is torn down.
        if (quantityPicker != null) {
            quantityPicker.setValuePickerListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any history subscriptions still open, then empties and drops the adapter; the
        // adapter and list fields are null afterwards, so nothing may use them.
        this.disposables.dispose();
        pumpingAdapter.clearItems();
        pumpingAdapter = null;
        dashboardRecyclerView = null;
    }

    /**
     * Opens the quick-track panel and hides the empty message; the timeline line shows only when
     * the adapter has items. The quick-track click may call this twice in a row with the same
     * result.
     */
    public final void expandQuickTrack() {
        quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_collapse, 0);
        quickTrackParent.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        if (pumpingAdapter.getItemCount() == 0) {
            timelineView.setVisibility(View.GONE);
        } else {
            timelineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the empty message in place of the list, timeline and pattern icon; the history
     * callbacks call it when no items are loaded.
     */
    public final void showEmptyState() {
        dashboardRecyclerView.setVisibility(View.GONE);
        timelineView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        patternView.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads pumping history in pages of 100 from the view model, recursing on nextToken until the
     * last page. A null pageToken marks the first page, which replaces the adapter contents; later
     * pages append.
     */
    public final void loadHistory(String userProfileId,
                             LocaleUtils.CacheOption cacheOptions,
                             String pageToken) {

        Observable<PumpingListResult> obs =
                pumpingViewModel.shareDevice(userProfileId,
                        false,
                        100,
                        pageToken,
                        cacheOptions);

        // A null Observable from shareDevice ends the load before the rating count or the refresh
        // spinner is touched.
        if (obs == null) {
            return;
        }
        // The rating count is zeroed at the start of each page request and rewritten with the
        // adapter total only after a last page with entries, so a failed or empty load leaves it
        // at 0.
        ratingPrefs.editor.putInt("app_rating_tracker_count", 0);
        ratingPrefs.editor.apply();
        // Each page is fetched on the io scheduler and handled on the main thread, where the views
        // are updated.
        obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PumpingListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every page's subscription is kept, so onDestroy can dispose the whole chain.
                disposables.add(d);
            }

            @Override
            public void onNext(PumpingListResult response) {
                refreshLayout.setRefreshing(false);
                // Pages with no entries skip the adapter update and the recursion, so an empty
                // first page ends the load and falls to the empty check below.
                if (response != null && response.entries != null && response.entries.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    dashboardRecyclerView.setVisibility(View.VISIBLE);
                    timelineView.setVisibility(View.VISIBLE);


                    trackerResponse = response;

                    // Only the first page clears; with three pages of 100, 100 and 40 entries the
                    // adapter ends with 240 items.
                    if (pageToken == null) {
                        pumpingAdapter.clearItems();
                    }
                    pumpingAdapter.addItems(trackerResponse.entries);

                    // Requests the next page with the same profile and cache option; that page
                    // adds its own subscription.
                    if (trackerResponse.nextToken != null) {
                        loadHistory(userProfileId,
                                cacheOptions,
                                trackerResponse.nextToken);
                    } else {
                        ratingPrefs.editor.putInt("app_rating_tracker_count", pumpingAdapter.getItemCount());
                        ratingPrefs.editor.apply();
                        Timber.d(" Total pumping entries %d", pumpingAdapter.getItemCount());
                        if (!hasLoadedHistory) {
                            hasLoadedHistory = true;

                        }
                    }
                }
                // Checked for every page, empty ones included, so the pattern icon appears as soon
                // as any item is loaded.
                if (pumpingAdapter.getItemCount() == 0) {
                    showEmptyState();
                } else {
                    patternView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                refreshLayout.setRefreshing(false);

                // On failure, an empty adapter is refilled from the last page received, which may
                // come from an earlier load; the spinner stops in every case.
                if (trackerResponse != null && pumpingAdapter.getItemCount() == 0) {
                    pumpingAdapter.addItems(trackerResponse.entries);
                }
                if (pumpingAdapter.getItemCount() == 0) {
                    showEmptyState();
                } else {
                    patternView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Rebuilds the timer from the store: the state comes from pumpAmountByKey and the paused
     * elapsed time from pumpStartByKey, each defaulting to 0 when the key is absent.
     */
    public final void restoreRunningTimer() {

        Boolean firstPump = true;
        this.pumpingState = pumpingStateStore.pumpAmountByKey.containsKey(firstPump)
                ? pumpingStateStore.pumpAmountByKey.get(firstPump).intValue() : 0;
        this.elapsedTime = pumpingStateStore.pumpStartByKey.containsKey(firstPump)
                ? pumpingStateStore.pumpStartByKey.get(firstPump).longValue() : 0L;
        // Paused: the chronometer is not started, so a base of now minus elapsed freezes the
        // display at the elapsed time; 90,000 ms shows 01:30.
        if (pumpingState == 2) {
            pauseButton.setText(getString(R.string.resume));
            pumpingTimer.setBase(SystemClock.elapsedRealtime() - elapsedTime);
        } else if (pumpingState == 1) {
            // Running: the stored base is an elapsedRealtime value, so the display continues from
            // the original start and includes time spent away from the screen.
            pauseButton.setText(getString(R.string.pause));
            pumpingTimer.setBase(pumpingStateStore.getPumpDuration(firstPump));
            pumpingTimer.start();
        } else if (pumpingState == 0) {
            // A stored state of 0 alongside an active count is treated as running: the timer
            // starts from the stored base and the state is raised to 1 in the store.
            pumpingTimer.setBase(pumpingStateStore.getPumpDuration(firstPump));
            pumpingTimer.start();
            pumpingState = 1;
            pumpingStateStore.setPumpAmount(firstPump, pumpingState);
        }
    }

    /**
     * Returns the quick-track panel to idle: it stops and discards a running session, zeroes both
     * amounts and sets the chronometer base to now so it reads 00:00.
     */
    public final void resetPumpingView() {
        this.pumpingCallbacks.onToggled(true);
        dashboardRecyclerView.setVisibility(View.VISIBLE);
        timelineView.setVisibility(View.VISIBLE);
        runningLayout.setVisibility(View.GONE);
        saveLayout.setVisibility(View.GONE);
        leftQuantityText.setVisibility(View.INVISIBLE);
        rightQuantityText.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.VISIBLE);
        // pausePumpingTimer acts only while pumpingState is 1, so it must run before pumpingState
        // is set to 0 below; with false it stops the chronometer and stores state 0 and elapsed 0.
        pausePumpingTimer(false);
        elapsedTime = 0;
        leftQuantity = 0.0f;
        rightQuantity = 0.0f;
        pumpingTimer.setBase(SystemClock.elapsedRealtime());
        leftQuantityText.setText(getResources().getString(R.string.left_text) + " 0.0 " + unitSystem);
        rightQuantityText.setText(getResources().getString(R.string.right_text) + " 0.0 " + unitSystem);
        pumpingState = 0;
        pauseButton.setText(getString(R.string.pause));
    }

    /**
     * Moves the timer one step: idle starts with a fresh base, paused resumes, running pauses.
     * Start and resume write the new base through setPumpDuration and save the store; pausing is
     * handed to pausePumpingTimer.
     */
    public final void togglePumpingTimer() {
        long startTime = 0;
        if (pumpingState == 0) {
            startTime = SystemClock.elapsedRealtime();
            pumpingTimer.setBase(startTime);
            pumpingTimer.start();
            pumpingState = 1;
            pauseButton.setText(getString(R.string.pause));
            pauseButton.setSelected(true);
            pauseButton.setPressed(true);
            Boolean firstPump = true;
            pumpingStateStore.setPumpDuration(firstPump,startTime);
            // A fresh start stores 0 as the paused elapsed time, so a value from an earlier
            // session cannot reach a later restore.
            pumpingStateStore.setPumpStart(firstPump, 0);
            pumpingStateStore.setPumpAmount(firstPump, pumpingState);
            pumpingStateStore.save();
        } else if (pumpingState == 2) {
            // The base is shifted back by the paused time so counting continues: with 90,000 ms
            // elapsed and elapsedRealtime at 500,000, the base becomes 410,000 and the display
            // resumes at 01:30.
            long duration = SystemClock.elapsedRealtime()-elapsedTime;
            pumpingTimer.setBase(duration);
            pumpingTimer.start();
            pumpingState = 1;
            pauseButton.setText(getString(R.string.pause));
            pauseButton.setSelected(true);
            pauseButton.setPressed(true);
            Boolean firstPump = true;
            pumpingStateStore.setPumpDuration(firstPump, duration);
            pumpingStateStore.setPumpAmount(firstPump, pumpingState);
            pumpingStateStore.save();
        } else if (pumpingState == 1) {
            pauseButton.setSelected(false);
            pauseButton.setPressed(false);
            pausePumpingTimer(true);
        }

    }

    /**
     * Shows the running controls with the side labels hidden and clears elapsedTime and both
     * amounts; it leaves pumpingState and the chronometer untouched, and restoreRunningTimer, when
     * called afterwards, reloads elapsedTime.
     */
    public final void showReadyState() {
        runningLayout.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.GONE);
        leftQuantityText.setVisibility(View.INVISIBLE);
        rightQuantityText.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.GONE);
        pauseButton.setText(getString(R.string.pause));
        elapsedTime = 0;
        leftQuantity = 0.0f;
        rightQuantity = 0.0f;
        leftQuantityText.setText(getResources().getString(R.string.left_text) + " 00 " + unitLabel);
        rightQuantityText.setText(getResources().getString(R.string.right_text) + " 00 " + unitLabel);
    }

    /**
     * Does nothing unless the timer is running. elapsedTime is read from the chronometer before it
     * stops: at elapsedRealtime 500,000 with base 410,000 it is 90,000 ms. With true, that value
     * is kept as paused state 2; with false, it is discarded and the state returns to idle.
     */
    public final void pausePumpingTimer(boolean shouldPause) {
        if (pumpingState == 1) {

            elapsedTime = SystemClock.elapsedRealtime() - pumpingTimer.getBase();
            pumpingTimer.stop();
            if (shouldPause) {
                pumpingState = 2;
                pauseButton.setText(getString(R.string.resume));
            } else {
                pumpingState = 0;
                pauseButton.setText(getString(R.string.pause));
                elapsedTime = 0;
            }
            Boolean firstPump = true;
            // The stored elapsed time and state are what restoreRunningTimer reads back on the
            // next visit.
            pumpingStateStore.setPumpStart(firstPump, elapsedTime);
            pumpingStateStore.setPumpAmount(firstPump, pumpingState);
            pumpingStateStore.save();

        }
    }

    /**
     * Shows or hides the tips card with a scale animation and sets the list margin to match: 0
     * while tips show, 40 dp when hidden. Without an activity the animation is skipped, but the
     * visibility still changes.
     */
    public void animateTipsVisibility(boolean shouldDisplay) {
        if (shouldDisplay) {
            babyContentView.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                Animation visiblePhoto = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
                babyContentView.startAnimation(visiblePhoto);
            }
            setRecyclerMargin(0);
        } else {
            babyContentView.setVisibility(View.GONE);
            if (getActivity() != null) {
                Animation goneImage = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down);
                babyContentView.startAnimation(goneImage);
            }
            setRecyclerMargin(40);
        }
    }

    /**
     * Sets only the bottom margin of recyclerViewParent, converting dp to pixels, and skips the
     * conversion for 0. Its layout params must be LinearLayout.LayoutParams or the cast throws;
     * nothing happens while the fragment has no activity.
     */
    public final void setRecyclerMargin(int margin) {
        int pixels = 0;
        if (getActivity() == null) {
            return;
        }
        if (margin != 0) {
            pixels = NorleRaUtils.dpToPx(margin, getActivity());
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerViewParent.getLayoutParams();
        params.setMargins(0, 0, 0, pixels);
        recyclerViewParent.setLayoutParams(params);

    }

    /**
     * Selects the left side for the ruler: it highlights the left button, dims the right one, and
     * scrolls the picker to the left amount already picked, or to 0 while also resetting the left
     * label.
     */
    public final void showLeftSide() {
        leftButton.setSelected(true);
        rightButton.setSelected(false);
        leftButton.setBackground(getResources().getDrawable(R.drawable.left_curve_pressed));
        leftButton.setTextColor(getResources().getColor(R.color.white));
        rightButton.setBackground(getResources().getDrawable(R.drawable.right_curve_bg));
        rightButton.setTextColor(getResources().getColor(R.color.text_gray));
        if (leftQuantity > 0) {
            quantityPicker.scrollToValue(leftQuantity);
        } else {
            quantityPicker.scrollToValue(0.0d);
            leftQuantityText.setText(getResources().getString(R.string.left_text) + NorleRaUtils.spanWithUnit(0.0f, unitLabel));
        }
    }

}
