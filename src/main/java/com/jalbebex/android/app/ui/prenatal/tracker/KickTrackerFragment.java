/*
 * Runs a kick-count tracker screen: it loads kick records page by page from the view model's
 * repository, keeps those with a positive count and duration in the kicks list, and shows the
 * records of one chosen day through the list adapter and view model. A persisted TrackerState
 * carries a running timer, today's latest count and duration, and a flag for a session still to be
 * uploaded. onCreateView restores that state, either uploads the pending session or starts a
 * cache-first fetch, and resumes the chronometer if a timer was running. saveKickCount turns the
 * view model's timer result into a new KickData, and row selections either confirm deletion or
 * open the record after a storage permission check.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.PermissionUtils;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.KickData;

import app.navigation.BaseFragment;

import lullaby.DialogClickListener;

import app.prenatal.ChronometerTickHandler;
import app.prenatal.MotherProfile;
import app.prenatal.TrackerState;

import app.ui.adapter.ItemDividerDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import prenatal.tracker.HealthDataSelectionListener;
import prenatal.tracker.KickTrackerAdapter;
import prenatal.tracker.KickTrackerObserver;
import prenatal.tracker.KickTrackerPermissionListener;
import prenatal.tracker.KickTrackerStoragePermissionListener;
import prenatal.tracker.KickTrackerViewModel;
import prenatal.tracker.KickTrackerFragmentDirections;

import app.health.log.TrackerType;

import app.databinding.KickTrackerBinding;

import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import app.norlera.sleep.ActionClickListener;

import app.di.SyncMarker;

import logging.AppLogger;

import analytics.EventTracker;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class KickTrackerFragment extends BaseFragment implements SyncMarker, HealthDataSelectionListener {




    /**
     * Index that updateLatestKick reads as the latest record in kicks.
     */
    public static final int ZERO = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MotherProfile profile;
    @Inject
    public AppPreferences sessionStore;
    @Inject
    public UserPreferences preferences;
    @Inject
    public BackupPreferences config;
    public KickTrackerBinding layoutBinding;
    /**
     * Gathers records from every fetched page; only entries with kickCount > 0 and duration > 0
     * are added. It is cleared before each full reload, and showDay expects the records of one day
     * to sit next to each other.
     */
    public List<KickData> kicks = new ArrayList<>();
    public KickTrackerAdapter kickAdapter;
    public KickTrackerViewModel kickViewModel;
    /**
     * Loaded from sessionStore in onCreateView; updateViewState, showDay and showEmptyState all
     * read timerActive from it, so it must be set before any fetch result arrives.
     */
    public TrackerState kickState;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Formats the header label as weekday, day and month with a trailing space; Locale.ENGLISH
     * keeps the names in English whatever the device locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM ", Locale.ENGLISH);
    /**
     * Holds the record chosen for opening while a permission dialog is up; openPendingKick clears
     * it after navigating, so a record opens once.
     */
    public KickData pendingKick;
    public HealthDataList healthDataList = new HealthDataList();
    /**
     * Start of the shown day in epoch seconds, as returned by PrenatalUtils.startOfDaySeconds;
     * callers multiply by 1000 to get milliseconds.
     */
    public int currentDay = 0;

    public boolean fetching = false;
    /**
     * Set false by each reload so that only the first non-empty page after it refreshes the saved
     * latest kick.
     */
    public boolean dataLoaded = false;

    /**
     * Picks the screen state once a fetch ends: with records it redraws the current day; with none
     * and a running timer it drops the saving indicator so the timer view stays; otherwise it sets
     * the saving flag and clears the list.
     */
    public static void updateViewState(KickTrackerFragment fragment) {
        if (fragment.kicks != null && fragment.kicks.size() > 0) {
            fragment.showDay(fragment.currentDay);
        } else if (fragment.kickState.timerActive) {
            //stop fetching as kick count timer is active
            fragment.fetching = false;
            fragment.kickViewModel.setSaving(false);
        } else {
            //start fetching
            fragment.fetching = true;
            fragment.kickViewModel.setSaving(true);
            fragment.showEmptyState();
        }
    }

    @Override
    public void onHealthDataSelected(HealthData data, int type) {

        // Type 2 asks for confirmation and hands deletion to ConfirmDialogClickListener; type 3
        // opens the record. Any other type, or data that is not a KickData, is ignored.
        if (type == 2) {
            if (data instanceof KickData) {
                KickData kickData = (KickData) data;
                AlertDialog dialog = new AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.delete_warning))
                        .setPositiveButton(getString(R.string.delete),
                                new ConfirmDialogClickListener(this, kickData))
                        .setNegativeButton(getString(R.string.cancel), DialogClickListener.CLICK_0)
                        .show();
                // The buttons and message view are looked up after show(), because the dialog
                // builds its views only when it is shown.
                Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btnNegative.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnNegative.setAllCaps(true);

                Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btnPositive.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnPositive.setAllCaps(true);

                TextView message = (TextView) dialog.findViewById(android.R.id.message);
                message.setGravity(Gravity.CENTER);
            }
        } else if (type == 3) {
            if (data instanceof KickData) {
                pendingKick = (KickData) data;
                // Below API 23 there are no runtime permissions, so the record opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // With scoped storage, or when write access is already granted, no dialog is
                    // needed and the record opens directly.
                    if (!PermissionUtils.isScopedStorage() && ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        if (ContextCompat.checkSelfPermission(requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

                            // Both branches show the same explanation dialog and differ only in
                            // the listener that handles its button, chosen by whether the system
                            // asks for a rationale.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                DialogHelper.showPermissionDialogSimple(getContext(),
                                        getResources().getString(R.string.require_storage_permission_title),
                                        getResources().getString(R.string.require_write_storage_description),
                                        getResources().getString(R.string.require_location_access_btn),
                                        new KickTrackerPermissionListener(KickTrackerFragment.this));
                            } else {
                                DialogHelper.showPermissionDialogSimple(getContext(),
                                        getResources().getString(R.string.require_storage_permission_title),
                                        getResources().getString(R.string.require_write_storage_description),
                                        getResources().getString(R.string.require_location_access_btn),
                                        new KickTrackerStoragePermissionListener(KickTrackerFragment.this));
                            }
                        }
                    } else {
                        openPendingKick();
                    }
                } else {
                    openPendingKick();
                }
            }
        }
    }

    /**
     * Requests up to 200 records per page for the given profile; a non-null next token in a result
     * starts a new call for the following page, so the whole history ends up in kicks. A null
     * observable from the repository ends the fetch with no view update.
     */
    public final void fetchKickData(String profileUuid, String nextToken, TrackerUtil.ResponseType responseType) {
        AppLogger.log.d("Get all timeline data", new Object[0]);
        Observable<HealthDataList> dataList = kickViewModel.repository.getHealthDataForProfileByType(profileUuid, TrackerType.KICK_TRACKER, 200, nextToken, responseType);

        if (dataList == null) {
            return;
        }

        // Work runs on the IO scheduler and results arrive on the main thread, where the binding
        // and view model are touched.
        dataList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking each subscription lets refresh clear and onDestroy dispose all
                        // page requests still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress dialog and pull-to-refresh spinner are stopped
                        // and the view is rebuilt from whatever pages were already added.
                        PrenatalUtils.dismissProgressDialog();
                        layoutBinding.refreshLayout.setRefreshing(false);
                        e.printStackTrace();
                        updateViewState(KickTrackerFragment.this);
                    }

                    @Override
                    public void onNext(Object kickdataList) {
                        HealthDataList receivedList = (HealthDataList) kickdataList;
                        layoutBinding.refreshLayout.setRefreshing(false);
                        if (receivedList != null) {
                            healthDataList = receivedList;

                            List<HealthData> list = new ArrayList<>(healthDataList.getHealthDataList());
                            // The next page is requested before this page's items are added; each
                            // page appends to the same kicks list as it arrives.
                            if (healthDataList.getNextToken() != null) {
                                fetchKickData(profileUuid, healthDataList.getNextToken(), responseType);
                            }

                            if (list.size() > 0) {
                                for (HealthData item : list) {
                                    if (item instanceof KickData) {
                                        KickData kick = (KickData) item;
                                        if (kick.getKickCount() > 0 && kick.getDuration() > 0) {
                                            kicks.add(kick);
                                        }
                                    }
                                }

                                // Only the first non-empty page writes today's latest values into
                                // kickState.
                                if (!dataLoaded) {
                                    updateLatestKick();
                                }
                            }

                        }
                        // Runs even when the result is null, so the spinner and view state are
                        // always settled.
                        updateViewState(KickTrackerFragment.this);
                    }
                });

    }

    /**
     * Collects the kicks whose start-of-day equals day and stops at the first non-matching record
     * after a match. For example, with record days [D, D, D-1, D], showDay(D) shows only the first
     * two. An empty result shows the empty state.
     */
    public final void showDay(int day) {
        List<KickData> list = new ArrayList<>();

        boolean startAdd = false;

        for (KickData item : kicks) {
            int dayInMonth = PrenatalUtils.startOfDaySeconds((long) item.getEpochValue() * 1000);

            if (dayInMonth == day) {
                startAdd = true;
                list.add(item);
            } else {
                if (startAdd) {
                    //found all kicks of the day
                    break;
                }
            }
        }

        updateDateLabel(day);
        if (list.size() > 0) {

            if (!kickState.timerActive) {
                // show latest kick count
                if (day == PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
                    kickViewModel.counter.setValue(kickState.kickProgress);
                    kickViewModel.setProgress(kickState.kickTarget);
                } else {
                    //show latest kick
                    KickData item = list.get(0);

                    kickViewModel.counter.setValue(item.getKickCount());
                    kickViewModel.setProgress((int) item.getDuration());
                }
            }

            // A day that already has records cannot start a new session from this view.
            kickViewModel.startEnabled.setValue(Boolean.FALSE);
            kickAdapter.items.clear();
            kickAdapter.items.addAll(list);
            kickAdapter.notifyDataSetChanged();
        } else {
            showEmptyState();
        }
    }

    /**
     * Days after the current time are ignored. Today disables the stop control and any past day
     * enables it before the day is redrawn.
     */
    public final void selectDay(int day) {
        if ((long) day * 1000 <= System.currentTimeMillis()) {
            if (day == PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
                kickViewModel.setStopEnabled(false);
            } else {
                kickViewModel.setStopEnabled(true);
            }
            currentDay = day;
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis((long) currentDay * 1000);
            showDay(currentDay);
        }
    }

    /**
     * Does nothing while a timer runs, so a session in progress keeps its counter and list.
     */
    public final void showEmptyState() {
        if (!kickState.timerActive) {
            kickViewModel.counter.setValue(0);
            kickViewModel.setProgress(0);
            kickViewModel.startEnabled.setValue(Boolean.TRUE);
            kickAdapter.items.clear();
            kickAdapter.items.addAll(new ArrayList<>());
            kickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops the in-memory records, optionally empties the adapter, and fetches again from the
     * first page, with profile.doctorName as the profile id.
     */
    public final void reloadData(TrackerUtil.ResponseType responseType, boolean reset) {
        dataLoaded = false;

        if (reset) {
            kickAdapter.clearItems();
        }
        kicks.clear();
        fetchKickData(profile.doctorName, null, responseType);
    }

    /**
     * Takes kicks[0]; if it started today its count, duration and day are stored in kickState,
     * otherwise, or with no records, all three are zeroed. Each branch persists the state to
     * sessionStore.
     */
    public final void updateLatestKick() {
        dataLoaded = true;

        if (kicks != null && kicks.size() > 0) {
            KickData data = kicks.get(ZERO);
            int day = PrenatalUtils.startOfDaySeconds((long) data.getEpochValue() * 1000);
            if (day == PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
                kickState.kickProgress = data.getKickCount();
                kickState.kickTarget = (int) data.getDuration();
                kickState.kickState = day;
                kickState.save(sessionStore);

            } else {
                kickState.kickProgress = 0;
                kickState.kickTarget = 0;
                kickState.kickState = 0;
                kickState.save(sessionStore);
            }
        } else {
            kickState.kickProgress = 0;
            kickState.kickTarget = 0;
            kickState.kickState = 0;
            kickState.save(sessionStore);
        }
    }


    public final void updateDateLabel(int day) {
        Date dt = new Date((long) day * 1000);
        String label = dateFormat.format(dt);
        kickViewModel.statusLabel.setValue(label);
    }

    /**
     * Navigates to the record's detail destination through the bottom navigation host; without a
     * pending record it does nothing.
     */
    public final void openPendingKick() {
        if (pendingKick != null) {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);
            navController.navigate(new KickTrackerFragmentDirections(
                    pendingKick, 1, null, null, null));
            pendingKick = null;
        }
    }

    /**
     * Ends the running session. A null or zero counter only stops the timer, shows a validation
     * message and restores the day view and latest-kick state; nothing is stored.
     */
    public void saveKickCount() {
        hubbleAnalyticsManager.logKickTracker("TP", 0);
        if (kickViewModel.getCounter().getValue() == null || kickViewModel.getCounter().getValue() == 0) {
            kickViewModel.stopTimer(layoutBinding.timer);
            SnackbarUtils.showSnackbar(requireContext(), R.string.kick_count_validation, -1);
            showDay(currentDay);
            updateLatestKick();
            return;
        }

        kickViewModel.stopTimer(layoutBinding.timer);
        // Adds one to a stored kick-session counter in user preferences; commit writes it
        // synchronously.
        long feedbackKickCount = preferences.sharedPreferences.getLong("prefs.user.feedback_kick_count", 0L);
        preferences.editor.delegate.putLong("prefs.user.feedback_kick_count", feedbackKickCount + 1L);
        preferences.editor.commit();

        PrenatalUtils.showProgressDialog(requireContext(), getString(R.string.save_changes));
        // The saved values come from elapsedMillis and lastRecordedCount in the view model, not
        // from the displayed counter.
        long elapsedMillis = kickViewModel.elapsedMillis;
        int count = kickViewModel.lastRecordedCount;
        // Seconds of the session, e.g. 125400 ms gives 125; a negative value aborts with a save
        // failure message.
        int duration = (int) (elapsedMillis / 1000);
        if (duration < 0) {
            PrenatalUtils.dismissProgressDialog();
            SnackbarUtils.showSnackbar(requireContext(), R.string.save_fail, -1);
        } else {
            // Session start in epoch seconds: now minus elapsed time, e.g. now 1700000100000 ms
            // with 100000 ms elapsed gives 1700000000.
            int delta = (int) ((System.currentTimeMillis() - elapsedMillis) / 1000);
            int day = PrenatalUtils.startOfDaySeconds(delta * 1000L);
            // shift the timestamp by 5 seconds when it falls on the day start or 2 or 10 seconds after it
            if (delta == day) {
                delta += 5;
            } else if (delta == 10 + day) {
                delta += 5;
            } else if (delta == 2 + day) {
                delta += 5;
            }
            // Timer fields of kickState are cleared before the record is built.
            kickState.timerActive = false;
            kickState.saved = false;
            kickState.kickCount = 0;
            kickState.timerBase = 0;
            // Week index from the profile's monthlyFacts at the session start; it is sent with the
            // event and stored in the record as a string.
            int kickTarget = PrenatalUtils.findWeekIndex(profile.monthlyFacts, delta);
            EventTracker.getInstance().trackPregnancyEvent(102, kickTarget, null);
            KickData data = new KickData(delta,
                    profile.doctorName,
                    String.valueOf(kickTarget),
                    count,
                    duration);

            //update remote store
            kickViewModel.repository.addKickTracker(data)
                    .observe(getViewLifecycleOwner(), new KickTrackerObserver(KickTrackerFragment.this, 0));
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.share_menu, menu);
        // The share action from the shared menu is hidden; the refresh action from the same menu
        // is handled in onOptionsItemSelected.
        menu.findItem(R.id.share_data).setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The view model, binding and adapter are built first because loading state and reloadData
        // below use all three.
        kickViewModel = new ViewModelProvider(this, viewModelFactory).get(KickTrackerViewModel.class);
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_kick_tracker, container, false);
        kickAdapter = new KickTrackerAdapter(this);


        layoutBinding.setLifecycleOwner(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(layoutBinding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        setHasOptionsMenu(true);

        layoutBinding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        layoutBinding.setKickSession(kickViewModel);
        layoutBinding.setFragment(this);
        layoutBinding.setTrackerState(kickAdapter);
        layoutBinding.timer.setText("00:00:00");

        Drawable drawable = requireActivity().getDrawable(R.drawable.item_divider);
        layoutBinding.listView.addItemDecoration(new ItemDividerDecoration(drawable));
        kickViewModel.setStopEnabled(false);

        // The screen opens on today, as start-of-day epoch seconds.
        currentDay = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        updateDateLabel(currentDay);

        kickState = TrackerState.load(sessionStore);
        // A session flagged as saved with no running timer is uploaded now, or the flag is dropped
        // and a normal load begins.
        if (kickState.saved && !kickState.timerActive) {    // if kick count timer is not active
            // save kick count to remote store to complete previous session
            PrenatalUtils.showProgressDialog(requireContext(), getString(R.string.loading));
            // construct kick count from last value and delta
            if (kickState.kickTarget > 0 && kickState.kickProgress > 0) {
                // shift the timestamp by 5 seconds when it falls on the day start or 2 or 10 seconds after it
                int delta =  kickState.timerSeconds;
                int day = PrenatalUtils.startOfDaySeconds(delta * 1000L);
                if (delta == day) {
                    delta += 5;
                } else if (delta == 10 + day) {
                    delta += 5;
                } else if (delta == 2 + day) {
                    delta += 5;
                }

                KickData data = new KickData(delta, profile.doctorName,
                        String.valueOf(PrenatalUtils.findWeekIndex(profile.monthlyFacts, delta)),
                        kickState.kickProgress,
                        kickState.kickTarget);

                // The flag is cleared before the upload starts.
                kickState.saved = false;
                kickViewModel.repository.addKickTracker(data)
                        .observe(getViewLifecycleOwner(), new KickTrackerObserver(KickTrackerFragment.this, 1));
            } else {
                kickState.saved = false;
                reloadData(TrackerUtil.ResponseType.CACHE_FIRST, true);
            }
        } else {
            // No pending session: load cached data first and empty the adapter.
            reloadData(TrackerUtil.ResponseType.CACHE_FIRST, true);
        }
        // A timer still running from before resumes from the stored chronometer base, so elapsed
        // time continues rather than restarting, and the counter shows the stored kick count.
        if (kickState.timerActive) {
            //continue timer
            Chronometer timer = layoutBinding.timer;
            timer.setText("00:00:00");
            timer.setBase(kickState.timerBase);
            timer.start();
            kickViewModel.setRunning(true);
            timer.setOnChronometerTickListener(new ChronometerTickHandler(kickViewModel));
            kickViewModel.counter.setValue(kickState.kickCount);
        }


        //Pull to Refresh
        layoutBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AppLogger.log.d("User is refreshing. Loading all Kick Data", new Object[0]);

                if (NetworkMonitor.isNetworkConnected(requireContext())) {
                    disposables.clear();
                    kickViewModel.lastRecordedCount = 0;
                    kickViewModel.elapsedMillis = 0;
                    kicks.clear();
                    kickAdapter.clearItems();
                    dataLoaded = false;
                    fetchKickData(profile.doctorName, null, TrackerUtil.ResponseType.NETWORK_FIRST);
                } else {
                    SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, -1);
                }
            }
        });
        return layoutBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops any page callbacks from reaching views after destruction.
        if (disposables != null) disposables.dispose();
        PrenatalUtils.dismissProgressDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Performs the same network reload as pull-to-refresh.
        if (item.getItemId() == R.id.refresh_data) {
            if (NetworkMonitor.isNetworkConnected(requireContext())) {
                disposables.clear();
                kickViewModel.lastRecordedCount = 0;
                kickViewModel.elapsedMillis = 0;
                kicks.clear();
                kickAdapter.clearItems();
                dataLoaded = false;
                fetchKickData(profile.doctorName, null, TrackerUtil.ResponseType.NETWORK_FIRST);
            } else {
                SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, -1);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 4144 is handled, and only when its first permission is write storage.
        switch (requestCode) {
            case 4144:
                if (permissions.length > 0) {
                    if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            openPendingKick();
                        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            // Denied with no rationale to show: the dialog's button dismisses it
                            // and opens the app settings screen.
                            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's name to analytics on each resume.
        this.hubbleAnalyticsManager.setScreen(getActivity(), "Kick Tracker");

    }


}
