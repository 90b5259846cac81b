/*
 * Shows and edits one day's water intake as a count of glasses against a daily target, backed by a
 * remote repository and a locally saved tracker state. On view creation it binds LiveData fields
 * to the layout and restores the saved tracker state. If that state is flagged, it first uploads a
 * pending record for today. It then loads all water records page by page into a map keyed by epoch
 * seconds, and date selection, refresh and each loaded page fill the fields from that map or, when
 * no record exists, from preference defaults. savedQuantity and savedTargetQuantity hold the last
 * written or loaded values, and saveIfChanged compares the live values with them on date change,
 * refresh and pause, writing only when they differ and mirroring today's record into the local
 * state.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.WaterData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.navigation.BaseFragment;
import app.prenatal.IntBox;
import app.prenatal.MotherProfile;
import app.prenatal.ProfileViewModel;
import app.prenatal.TrackerState;
import analytics.EventTracker;
import prenatal.tracker.LaunchShareScreenDirections;
import prenatal.tracker.WaterTrackerViewModel;
import app.health.log.TrackerType;
import logging.AppLogger;
import app.databinding.WaterTrackerBinding;
import app.di.SyncMarker;
import app.notifications.NotificationScheduler;

/**
 * onCreateView reads preferences, user and viewModelFactory directly, so injection has to have
 * filled them by then. The LiveData fields below are the bound state of the layout; the plain int
 * fields are the baseline that saveIfChanged compares against.
 */
public class WaterTrackerFragment extends BaseFragment implements SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferences preferences;
    @Inject
    public MotherProfile user;
    @Inject
    public UserPreferences feedbackPrefs;
    @Inject
    public RemoteConfigReader cacheHelper;
    @Inject
    public NotificationScheduler notificationHelper;
    public WaterTrackerViewModel viewModel;
    public WaterTrackerBinding binding;
    @Inject
    public BackupPreferences trackerHelper;
    /**
     * When true, the next save that actually writes data sends one tracking event and clears this
     * flag.
     */
    public boolean shouldNotify = false;
    /**
     * Collects the repository subscriptions from fetchWaterData, including every follow-up page
     * request, so onDestroy can dispose them together.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Locally saved tracker state, loaded in onCreateView; for today's date its intake and goal
     * take precedence over remote records in applyWaterData.
     */
    public TrackerState waterState;
    /**
     * Values last written or loaded for the selected day; saveIfChanged writes only when the live
     * consumed or target quantity differs from these.
     */
    public int savedQuantity;
    public int savedTargetQuantity;
    /**
     * Chooses ounce or millilitre labels; it is copied from user.notifyEnabled in onCreateView.
     */
    public boolean useOunces;
    /**
     * Formats the header as abbreviated weekday, two-digit day and abbreviated month with a
     * trailing space; the fixed English locale keeps the names independent of the device language.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM ", Locale.ENGLISH);
    public MutableLiveData<String> dateLabel = new MutableLiveData<>();
    public MutableLiveData<Integer> consumedQuantity = new MutableLiveData<>();
    public MutableLiveData<Integer> targetQuantity = new MutableLiveData<>();
    public MutableLiveData<String> quantityLabel = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSaving = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPastDate = new MutableLiveData<>();
    public MutableLiveData<Integer> syncState = new MutableLiveData<Integer>();
    public MutableLiveData<Boolean> hasError = new MutableLiveData<Boolean>();

    public HealthDataList healthDataList = new HealthDataList();
    /**
     * Water records keyed by their epoch value in seconds; a later record with the same epoch
     * replaces the earlier one.
     */
    public SparseArray<WaterData> waterByEpoch = new SparseArray<>();
    /**
     * Start-of-day epoch seconds of the shown day; records are looked up and saved under this key,
     * and comparing it with PrenatalUtils.startOfDaySeconds decides whether the shown day is
     * today.
     */
    public int selectedEpoch = 0;
    /**
     * Set to the current time in seconds at start, which gives the initial date label, and by
     * selectDate to the selected date at the current time of day.
     */
    public int dayStartEpoch = 0;
    public static final int initialIndex = 0;
    /**
     * Guards the one-time copy of today's remote record into waterState during a load cycle; it is
     * cleared before each fresh load so the copy can happen again.
     */
    public boolean todayLoaded = false;

    /**
     * Chooses what to show after a load: the record for selectedEpoch if the map has one,
     * otherwise preference defaults. An empty map and a missing entry both end in applyDefaults,
     * which sets the consumed count to zero.
     */
    public static void refreshDisplay(final WaterTrackerFragment fragment) {
        if (fragment.waterByEpoch == null || fragment.waterByEpoch.size() <= 0) {
            fragment.applyDefaults();
        } else {
            WaterData data = fragment.waterByEpoch.get(fragment.selectedEpoch);
            if (data != null) {
                fragment.applyWaterData(data);
            } else {
                fragment.applyDefaults();
            }
        }
    }

    /**
     * Loads every water record for the profile one page at a time. Each page that carries a next
     * token starts the request for the following page before its own items are processed, so pages
     * arrive as separate onNext calls and each ends in refreshDisplay. A null observable from the
     * repository ends the call with no request and no UI change.
     */
    public final void fetchWaterData(
            final String profileId,
            String afterToken,
            final TrackerUtil.ResponseType responseType
    ) {
        AppLogger.instance.log("Get all timeline data");
        io.reactivex.Observable<HealthDataList> observable =
                viewModel
                        .repository
                        .getHealthDataForProfileByType(
                                profileId,
                                TrackerType.WATER_TRACKER,
                                200,
                                afterToken,
                                responseType
                        );

        if (observable == null) return;

        // The request runs on the io scheduler and results are delivered on the main thread, which
        // the LiveData setValue calls and view access in the callbacks require.
        observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registered so that onDestroy disposes any request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object response) {
                        HealthDataList dataList = (HealthDataList) response;
                        binding.swipeContainer.setRefreshing(false);
                        hasError.setValue(false);

                        if (dataList != null) {
                            healthDataList = dataList;
                            ArrayList<? extends HealthData> items = new ArrayList<>(healthDataList.getHealthDataList());
                            // The next page is requested with the same response type, so a
                            // cache-first load stays cache-first for every page.
                            if (healthDataList.getNextToken() != null) {
                                fetchWaterData(profileId, healthDataList.getNextToken(), responseType);
                            }

                            if (items.size() > 0) {
                                for (HealthData item : items) {
                                    if (item instanceof WaterData) {
                                        WaterData listItem = (WaterData) item;
                                        // Stored under the record's own epoch; if that equals the
                                        // shown day, the fields are refreshed at once rather than
                                        // waiting for refreshDisplay.
                                        waterByEpoch.put(listItem.getEpochValue(), listItem);
                                        if (listItem.getEpochValue() == selectedEpoch) {
                                            applyWaterData(listItem);
                                        }
                                    }
                                }

                                // Runs once per load cycle, on the first page that has items: if
                                // the map already holds today's record it is copied into
                                // waterState and saved. Because the flag is set even when today is
                                // absent, a today record arriving on a later page is not copied in
                                // this cycle.
                                if (!todayLoaded) {
                                    todayLoaded = true;
                                    if (waterByEpoch != null && waterByEpoch.size() > 0) {
                                        int todayEpoch = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                                        WaterData data = waterByEpoch.get(todayEpoch);
                                        if (data != null) {
                                            cacheWaterData(data);
                                        }
                                    }
                                }
                            }
                        }
                        // Called for every page, including a null or empty one, so the display
                        // falls back to defaults while no record for selectedEpoch exists.
                        refreshDisplay(WaterTrackerFragment.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes any progress dialog left from the upload path in onCreateView,
                        // flags the error for the layout and shows whatever the map already holds.
                        PrenatalUtils.dismissProgressDialog();
                        e.printStackTrace();
                        binding.swipeContainer.setRefreshing(false);
                        hasError.setValue(true);
                        refreshDisplay(WaterTrackerFragment.this);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shows one day from the map without a network request, clearing loading first. With no
     * record, the date label is set from the epoch here because applyDefaults does not touch it,
     * while applyWaterData sets it from the record itself.
     */
    public final void loadEpoch(int epoch) {
        loading.setValue(false);
        if (waterByEpoch.size() > 0 && waterByEpoch.get(epoch) != null)
            applyWaterData(waterByEpoch.get(epoch));
        else {
            updateDateLabel(epoch);
            applyDefaults();
        }
    }

    public final void selectDate(int epoch) {
        // Future epochs are ignored; epoch is in seconds, so it is compared with the current
        // milliseconds divided by 1000.
        if (epoch > System.currentTimeMillis() / 1000L) return;
        if (epoch == PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
            isPastDate.setValue(false);
        } else {
            isPastDate.setValue(true);
        }
        // Saved before selectedEpoch changes so pending edits are written under the day they were
        // made for, not the newly selected one.
        saveIfChanged();
        selectedEpoch = epoch;
        // Takes the calendar day of the selection and moves a calendar holding the current time
        // onto it, so dayStartEpoch is that date at the present time of day; choosing a day two
        // days back at 14:30 gives that day at 14:30, in seconds.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // The long literal makes seconds times 1000 a long multiply, so it cannot overflow int.
        cal.setTimeInMillis(selectedEpoch * 1000L);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(year, month, day);
        dayStartEpoch = (int) (cal.getTime().getTime() / 1000L);

        loadEpoch(this.selectedEpoch);
    }

    /**
     * Builds the target label from a glass count at 8.5 ounces or 250 millilitres per glass; a
     * target of 12 gives "102.0 OZ " or "3000.0 ML ". When the shown day is today, the count is
     * also committed as the recommended target that applyDefaults reads for today.
     */
    public final void updateQuantityLabel(int quantity) {
        String label;
        if (useOunces) {
            label = (quantity * 8.5) + " OZ ";
        } else {
            label = (quantity * 250.0) + " ML ";
        }
        quantityLabel.setValue(label);
        // if date is today, store the recommended quantity
        int today = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        if (selectedEpoch == today) {
            preferences.editorWrapper.editor.putInt("water_glass_recomended_key", quantity);
            preferences.editorWrapper.commit();
        }
    }

    /**
     * Fills the bound fields for one record. For today the values come from waterState instead of
     * the record, so intake cached there wins over what the server returned; for other days the
     * record's double quantities are truncated to int. Both branches reset the saved baseline, so
     * a freshly applied day never counts as changed.
     */
    public final void applyWaterData(WaterData data) {
        updateDateLabel(data.getEpochValue());
        int today = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        if (selectedEpoch == today) {
            savedQuantity = waterState.waterIntake;
            savedTargetQuantity = waterState.waterGoal;
            consumedQuantity.setValue(savedQuantity);
            targetQuantity.setValue(waterState.waterGoal);
            updateQuantityLabel(targetQuantity.getValue());
        } else {
            savedQuantity = (int) data.getQuantity();
            savedTargetQuantity = (int) data.getTargetQuantity();
            consumedQuantity.setValue((int) data.getQuantity());
            targetQuantity.setValue((int) data.getTargetQuantity());
            updateQuantityLabel(targetQuantity.getValue());
        }
    }

    /**
     * Resets to zero glasses with a target from preferences: today reads the recommended key last
     * written by updateQuantityLabel, other days read the default key, and both fall back to 12
     * when unset. The quantity label is left as it was.
     */
    public final void applyDefaults() {
        savedQuantity = 0;
        if (selectedEpoch != PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
            savedTargetQuantity = preferences.sharedPreferences.getInt("water_glass_default_recomended_key", 12);
            targetQuantity.setValue(preferences.sharedPreferences.getInt("water_glass_default_recomended_key", 12));
        } else {
            savedTargetQuantity = preferences.sharedPreferences.getInt("water_glass_recomended_key", 12);
            targetQuantity.setValue(preferences.sharedPreferences.getInt("water_glass_recomended_key", 12));
        }
        consumedQuantity.setValue(0);
    }

    /**
     * Returns true only when a write was started. It compares live consumed and target values with
     * the saved baseline; if either differs it builds a record for selectedEpoch, caches it
     * locally when the day is today, logs which value changed, moves the baseline and sends the
     * record to the repository. With saved 5 of 12 and live 6 of 12, only the quantity change is
     * logged and 6 of 12 is saved.
     */
    public final boolean saveIfChanged() {
        double quantity = consumedQuantity.getValue();
        // if user is not changed anything, return from here
        if (savedQuantity == quantity && savedTargetQuantity == targetQuantity.getValue()) {
            AppLogger.instance.log("Water data is not changed");
            return false;
        }

        AppLogger.instance.log("Water data changed. So saving the data");

        // The week index is derived from the profile's monthlyFacts and the selected day and
        // stored as text in the record.
        int week = PrenatalUtils.findWeekIndex(user.monthlyFacts, selectedEpoch);
        WaterData data = new WaterData(selectedEpoch, user.doctorName, String.valueOf(week), waterState.waterStart, quantity, targetQuantity.getValue());

        // if date is today's, store on preferences
        int today = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        if (selectedEpoch == today)
            cacheWaterData(data);

        // Each changed value sends its own analytics call, so a change to both sends two.
        if (savedQuantity != quantity)
            hubbleAnalyticsManager.logWaterTracker("TP", 0);
        if (savedTargetQuantity != targetQuantity.getValue())
            hubbleAnalyticsManager.logWaterTracker(null, 8);
        // The baseline moves before the remote call returns, so after a failed upload a later
        // saveIfChanged writes again only if the values change again.
        savedQuantity = (int) quantity;
        savedTargetQuantity = targetQuantity.getValue();

        //update remote data
        viewModel.repository
                .addWaterTracker(data)
                .observe(getViewLifecycleOwner(), jsonNode -> {
                    if (jsonNode != null)
                        AppLogger.instance.log("Water data saved");
                    else {
                        // if api call failed
                        AppLogger.instance.log("Water data api failed");
                        isSaving.setValue(false);
                    }
                });

        // The tracking event is sent at most once each time shouldNotify is set to true.
        if (shouldNotify) {
            EventTracker.getInstance().trackPregnancyEvent(101, week, null);
            shouldNotify = false;
        }

        // A water reminder is scheduled after each written save while user.drinks is false, the
        // same condition that shows the reminder menu item.
        if(!user.drinks)
            notificationHelper.scheduleWaterNotification(
                    getString(R.string.water_reminder_title),
                    getString(R.string.water_tracker_reminder),
                    R.drawable.ic_stat_notification,
                    user
            );

        return true;
    }

    /**
     * Epoch seconds are widened to milliseconds with a long multiply before formatting with
     * dateFormat.
     */
    public final void updateDateLabel(int epochValue) {
        Date date = new Date(epochValue * 1000L);
        String dateStr = dateFormat.format(date);
        dateLabel.setValue(dateStr);
    }

    /**
     * Mirrors a record into waterState, writing its epoch into kickStartCount, saves the state to
     * preferences and posts an IntBox event on the default EventBus for any subscriber.
     */
    public final void cacheWaterData(WaterData data) {
        waterState.waterIntake = (int) data.getQuantity();
        waterState.waterGoal = (int) data.getTargetQuantity();
        waterState.kickStartCount = data.getEpochValue();
        waterState.save(preferences);
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntBox(2));
    }


    /**
     * Shares only a non-zero consumed count: it builds a record from the live values for the shown
     * day and navigates to the share screen; a count of zero shows a snackbar instead.
     */
    public final void shareData() {
        double totalWaterCount = consumedQuantity.getValue();
        if (totalWaterCount != 0) {
            String weekLabel = String.valueOf(PrenatalUtils.findWeekIndex(user.monthlyFacts, selectedEpoch));
            WaterData item = new WaterData(selectedEpoch, user.doctorName,
                    weekLabel, waterState.waterStart, totalWaterCount, targetQuantity.getValue());
            NavDirections action = new LaunchShareScreenDirections(item, 1, null, null, null);
            NavHostFragment.findNavController(this).navigate(action);
        } else {
            SnackbarUtils.showSnackbar(requireContext(), R.string.no_date_to_share, Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Keeps one flag per selected day in preferences, so the target-achieved feedback and the
     * counter increment in feedbackPrefs happen at most once per day key.
     */
    public final void checkTargetAchieved() {
        if (!preferences.getBoolean("target_achieve_day" + selectedEpoch, false)) {
            long count = feedbackPrefs.sharedPreferences.getLong("prefs.user.feedback_water_target", 0L);
            feedbackPrefs.editorWrapper.editor.putLong("prefs.user.feedback_water_target", count + 1L);
            feedbackPrefs.editorWrapper.commit();
            PrenatalUtils.showTargetAchieved(requireContext(), feedbackPrefs, hubbleAnalyticsManager, mHubbleRemoteConfigUtil, trackerHelper);
            preferences.putBoolean("target_achieve_day" + selectedEpoch, true);
        }
    }

    /**
     * Hides the main activity's top and flavour bottom views while this screen is shown; the cast
     * requires the host activity to be MainActivity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.water_tracker_menu, menu);
        // The reminder item is shown only while user.drinks is false.
        menu.findItem(R.id.water_reminder).setVisible(!user.drinks);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Order matters below: the binding and view models are set up and the LiveData fields
        // bound before values are set, and waterState is loaded before the first fetch, whose
        // applyWaterData reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_water_tracker, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbarMain);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        setHasOptionsMenu(true);
        binding.toolbarMain.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        // The water view model is scoped to this fragment, while the profile view model comes from
        // the activity scope.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(WaterTrackerViewModel.class);
        ProfileViewModel profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileViewModel.class);

        binding.setFragment(this);
        binding.setLabel(dateLabel);
        binding.setSyncState(loading);
        binding.setQuantity(consumedQuantity);
        binding.setTarget(targetQuantity);
        binding.setPercentage(quantityLabel);
        binding.setIsPastDay(isPastDate);
        binding.setTimeStamp(syncState);
        binding.setError(hasError);

        waterState = TrackerState.load(preferences);
        useOunces = user.notifyEnabled;

        loading.setValue(false);
        isSaving.setValue(false);
        isPastDate.setValue(false);

        // Start state is today: the label is built from the current time and the selected key is
        // today's start of day, so applyDefaults reads the recommended target.
        dayStartEpoch = (int) (System.currentTimeMillis() / 1000L);
        selectedEpoch = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        updateDateLabel(dayStartEpoch);
        applyDefaults();
        // Sets the target from the recommended key again, with the same fallback of 12 as
        // applyDefaults.
        targetQuantity.setValue(preferences.sharedPreferences.getInt("water_glass_recomended_key", 12));

        // The initial label uses the same per-glass factors as updateQuantityLabel but has no
        // trailing space and writes no preference.
        String qtyLabel;
        if (useOunces) {
            binding.setUnit("8.5 OZ " + getString(R.string.cups));
            qtyLabel = targetQuantity.getValue() * 8.5 + " OZ";
        } else {
            binding.setUnit("250.0 ML " + getString(R.string.cups));
            qtyLabel = targetQuantity.getValue() * 250.0 + " ML";
        }
        quantityLabel.setValue(qtyLabel);
        // When waterState is flagged, today's locally tracked intake and goal are uploaded first
        // under a progress dialog and the flag is cleared in memory; the full list is fetched only
        // after the response. Otherwise the fetch starts at once. The cleared flag and new
        // kickStartCount reach preferences only if a later cacheWaterData call saves waterState.
        if (waterState.notified) {
            PrenatalUtils.showProgressDialog(requireContext(), getString(R.string.loading));
            int epoch = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
            final String doctorId = user.doctorName;
            WaterData waterData = new WaterData(epoch, doctorId,
                    String.valueOf(PrenatalUtils.findWeekIndex(user.monthlyFacts, epoch)), waterState.waterStart, waterState.waterIntake, waterState.waterGoal);
            waterState.kickStartCount = epoch;
            waterState.notified = false;
            viewModel.repository
                    .addWaterTracker(waterData)
                    .observe(getViewLifecycleOwner(), jsonNode -> {
                        if (jsonNode != null)
                            AppLogger.instance.log("Water data saved");
                        else
                            AppLogger.instance.log("Water data api failed");
                        PrenatalUtils.dismissProgressDialog();
                        // The fetch runs, cache first, whether the upload succeeded or not.
                        fetchWaterData(user.doctorName, null, TrackerUtil.ResponseType.CACHE_FIRST);
                    });
        } else {
            todayLoaded = false;
            fetchWaterData(user.doctorName, null, TrackerUtil.ResponseType.CACHE_FIRST);
        }

        // Pull to refresh saves pending edits first; if a save was started the refresh stops
        // there. Otherwise the map is reloaded network first, with todayLoaded cleared so today's
        // record is cached again. Without a network the spinner is stopped and a snackbar is
        // shown.
        binding.swipeContainer.setOnRefreshListener(() -> {
            AppLogger.instance.log("User is refreshing. Loading all Water Data");
            if (NetworkMonitor.isNetworkConnected(requireContext())) {
                if (!saveIfChanged()) {
                    todayLoaded = false;
                    fetchWaterData(user.doctorName, null, TrackerUtil.ResponseType.NETWORK_FIRST);
                } else {
                    binding.swipeContainer.setRefreshing(false);
                }
            } else {
                binding.swipeContainer.setRefreshing(false);
                SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, Snackbar.LENGTH_SHORT);
            }
        });
        hasError.setValue(false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every repository subscription added in fetchWaterData, including paged
        // follow-up requests.
        if(disposables != null)
            disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        syncState.removeObserver(null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.share_data:
                // Below API level M, storage permission is granted at install, so sharing proceeds
                // directly; from M on, sharing waits for write-storage permission unless
                // PermissionUtils reports scoped storage.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    shareData();
                } else if (!PermissionUtils.isScopedStorage() &&
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                    if (PackageManager.PERMISSION_DENIED ==
                            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Both branches show the same explanation dialog, and its button requests
                        // the permission with request code 4144: through the activity when a
                        // rationale is due, through the fragment otherwise.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            DialogHelper.showPermissionDialogSimple(getContext(),
                                    getResources().getString(R.string.require_storage_permission_title),
                                    getResources().getString(R.string.require_write_storage_description),
                                    getResources().getString(R.string.require_location_access_btn),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ActivityCompat.requestPermissions(requireActivity(),
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    4144);
                                        }
                                    });
                        } else {
                            DialogHelper.showPermissionDialogSimple(getContext(),
                                    getResources().getString(R.string.require_storage_permission_title),
                                    getResources().getString(R.string.require_write_storage_description),
                                    getResources().getString(R.string.require_location_access_btn),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    4144);
                                        }
                                    });
                        }
                    }
                } else {
                    shareData();
                }
                break;
            case R.id.water_reminder:
                try {
                    // NavController throws IllegalArgumentException when the action cannot be
                    // resolved from the current destination, as on a repeated tap; it is logged
                    // and ignored.
                    NavController navController = Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);
                    navController.navigate(new ActionOnlyNavDirections(R.id.launchWaterRemainder));
                } catch (IllegalArgumentException e) {
                    AppLogger.instance.log("Multiple navigation attempts handled for launchWaterRemainder. %s", e.getMessage());
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen writes any unsaved change for the shown day.
        saveIfChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only code 4144 for write storage. A denial while no rationale is to be shown
        // means the system will not ask again, so the dialog's button opens the app settings
        // instead of asking.
        if (requestCode == 4144) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogHelper.showPermissionDialogSimple(getContext(),
                            getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogHelper.dismissCurrentDialog();
                                    DialogHelper.openAppSettings(getActivity());
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to the inherited analytics manager each time it resumes.
        hubbleAnalyticsManager.setScreen(getActivity(), "Water Tracker");
    }

}
