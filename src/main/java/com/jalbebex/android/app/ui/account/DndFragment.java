/*
 * Shows and edits a device's do-not-disturb settings: one indefinite session and one hour-limited
 * timed session, each mirrored from a server into a local repository. onStart gets LiveData
 * sources, starts the server list request and observes the stored sessions. That starts a chain of
 * observers (session list, total count, permanent flag, instant session, scheduled session), each
 * one registering the next, until loadingLive is cleared. Edits to the switches and hour count
 * change instantSession, scheduleSession and hours, and scheduleDelayedSave defers saveDndChanges
 * by ten seconds. saveDndChanges then creates, updates or deletes server records depending on
 * which switch is checked, and onStop calls it to send any pending save straight away.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.DndData;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.io.EOFException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import analytics.AnalyticsEvents;
import app.config.DndDaySelection;
import app.config.DndScheduleParser;
import app.config.SubscriptionState;
import app.config.TimeUtils;
import app.databinding.DndBinding;
import app.di.SyncMarker;
import app.prefs.UserPreferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.securestore.SecureSharedPreferences;
import timber.log.Timber;

/**
 * Needs the injected fields set before onCreateView, which builds the view model with
 * viewModelFactory; userSession, prefs and analytics are read later in the lifecycle.
 */
public class DndFragment extends Fragment implements SyncMarker {

    public static final int ZERO_FLAG = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SubscriptionState userSession;
    @Inject
    public SecureSharedPreferences appRepository;

    @Inject
    public UserPreferences prefs;
    @Inject
    public AnalyticsEvents analytics;
    public DndBinding binding;
    public DndViewModel viewModel;
    public OnBackPressedCallback backCallback;
    /**
     * Hour count for the timed mode; changeHours keeps it within 1 to 23, and updateScheduleUi
     * overwrites it from a stored schedule's duration.
     */
    public int hours = 1;
    /**
     * Server-backed session for the indefinite mode, set by dndObserver; while null,
     * saveDndChanges builds a new one when that mode is saved.
     */
    public DndSessionInfo instantSession = null;
    /**
     * Session for the timed mode, set by scheduleObserver; saveDndChanges reads its id to delete
     * it when the indefinite mode is chosen or both switches are off.
     */
    public DndSessionInfo scheduleSession = null;
    /**
     * Every delayed save is posted to this one handler, so removeCallbacksAndMessages(null)
     * cancels all pending saves at once.
     */
    public Handler handler = new Handler();
    /**
     * Cleared in onDestroyView; network callbacks check it before calling getViewLifecycleOwner,
     * which throws once the view is gone.
     */
    public boolean viewAlive = true;
    public MutableLiveData<Integer> hourLiveData = new MutableLiveData<>();
    /**
     * True when no save is pending; scheduleDelayedSave clears it and saveDndChanges sets it
     * again, so a call with nothing pending returns at once.
     */
    public boolean idle = true;

    /**
     * These three are assigned in onStart before the observer chain that dereferences them is
     * started; until then they are null.
     */
    public LiveData<DndSessionInfo> dndEnabledLive = null;
    public LiveData<Boolean> dndEnabledPermanentLive = null;
    public LiveData<DndSessionInfo> hourlySessionsLive = null;
    /**
     * Bound to the layout as dndEnabled; set true in onStart when a network is available, and set
     * false when the list request finishes or scheduleObserver runs.
     */
    public MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    /**
     * First link of the load chain. On success it caches the session array, publishes the active
     * count from TimeUtils and clears refresh. On success or error it then observes the total
     * count. A null resource or null data stops the chain here.
     */
    public Observer<Resource<DndSessionInfo[]>> sessionsObserver = new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> resource) {
            if (resource != null && resource.data != null) {
                if (resource.status == Status.SUCCESS) {
                    viewModel.dndSessions = resource.data;
                    viewModel.countLiveData.setValue(TimeUtils.countActiveDndSessions(viewModel.dndSessions));
                    viewModel.refresh = false;
                    viewModel
                            .getTotalCount()
                            .observe(getViewLifecycleOwner(), countObserver);
                } else if (resource.status == Status.ERROR) {
                    viewModel
                            .getTotalCount()
                            .observe(getViewLifecycleOwner(), countObserver);
                }

            }
        }
    };
    /**
     * Third link: copies the permanent-enabled flag into the view model, with null treated as
     * false. When the flag is true it records the current time in seconds under a per-device key.
     * It then observes the instant session.
     */
    public Observer<Boolean> enabledObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {

            if (aBoolean != null) {
                viewModel.setFlag(aBoolean);
                if (aBoolean) {
                    UserPreferences.PrefsEditor editor = prefs.editor;
                    editor.putLong(
                            "prefs.app.dnd_schedule_update_time_" + userSession.deviceSerial,
                            System.currentTimeMillis() / 1000);
                    editor.commit();
                }
            } else {
                viewModel.setFlag(false);
            }
            dndEnabledLive.observe(
                    getViewLifecycleOwner(), dndObserver);
        }
    };
    /**
     * Second link: a non-null count goes into totalLiveData and moves the chain on; a null count
     * stores 0 and stops the chain.
     */
    public Observer<Integer> countObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {

            if (integer != null) {
                viewModel.totalLiveData.setValue(integer);
                dndEnabledPermanentLive.observe(getViewLifecycleOwner(), enabledObserver);
            } else {
                viewModel.totalLiveData.setValue(0);
            }

        }
    };
    /**
     * Fourth link: keeps the latest instant session, sets the view model's enabled state from it
     * (false when there is none), then observes the scheduled session.
     */
    public Observer<DndSessionInfo> dndObserver = new Observer<DndSessionInfo>() {
        @Override
        public void onChanged(DndSessionInfo dndSessionInfo) {
            if (dndSessionInfo != null) {
                instantSession = dndSessionInfo;
                viewModel.setEnabled(dndSessionInfo.getDndData().isEnabled());
            } else {
                instantSession = null;
                viewModel.setEnabled(false);
            }
            hourlySessionsLive.observe(
                    getViewLifecycleOwner(), scheduleObserver);
        }
    };
    /**
     * Last link: with a stored timed session it redraws the timed-mode UI and stamps the same
     * update-time key; with none it unchecks dndSwitch. In both cases loading ends here.
     */
    public Observer<DndSessionInfo> scheduleObserver = new Observer<DndSessionInfo>() {
        @Override
        public void onChanged(DndSessionInfo dndSessionInfo) {
            if (dndSessionInfo != null) {
                scheduleSession = dndSessionInfo;
                // With both flags false, the final check in updateScheduleUi always returns, so
                // this only redraws and never queues a save.
                updateScheduleUi(false, false);
                UserPreferences.PrefsEditor editor = prefs.editor;
                editor.putLong(
                        "prefs.app.dnd_schedule_update_time_" + userSession.deviceSerial,
                        System.currentTimeMillis() / 1000);
                editor.commit();
            } else {
                scheduleSession = null;
                binding.dndSwitch.setChecked(false);
            }
            loadingLive.setValue(false);
        }
    };


    /**
     * Debounces saves: each call drops any pending save and restarts a 10000 ms countdown. Three
     * edits two seconds apart end in one save, ten seconds after the last edit.
     */
    public final void scheduleDelayedSave() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::saveDndChanges, 10000);
        idle = false;
    }

    public void openScheduleList() {
        NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.showScheduleList));
    }

    /**
     * Ignored while dndSwitch is off. The UI is redrawn only if the new value is still in range,
     * and then hours is clamped. From 23, an increment reaches 24, skips the redraw, and is set
     * back to 23 with titleLabel disabled and labelSeven enabled. From 1, a decrement reaches 0
     * and is set back to 1 with the opposite states.
     */
    public void changeHours(boolean isIncrement) {
        if (!binding.dndSwitch.isChecked()) return;
        if (isIncrement) {
            hours++;
            if (hours < 24) {
                // Passing true makes updateScheduleUi write the new duration into the stored
                // schedule and always queue a delayed save.
                updateScheduleUi(true, false);
            }
        } else {
            hours--;
            if (hours >= 1) {
                updateScheduleUi(true, false);
            }
        }
        if (hours <= 1) {
            binding.titleLabel.setEnabled(true);
            binding.labelSeven.setEnabled(false);
            hours = 1;
        } else if (hours >= 24) {
            binding.titleLabel.setEnabled(false);
            binding.labelSeven.setEnabled(true);
            hours = 23;
        }
    }


    /**
     * Sends the current switch state to the server. scheduleSwitch takes priority over dndSwitch:
     * it enables the indefinite session and marks the timed one for deletion. dndSwitch alone
     * creates or updates the timed session and marks the indefinite one. With neither checked,
     * both are marked. Every marked id is then deleted in one request. Each response is saved
     * through the view model and, while the view exists, the instant session is observed again to
     * refresh the chain.
     */
    public final void saveDndChanges() {
        if (idle) return;//for double invocations
        // Cancels the queued delayed save, so a call from onStop is not followed by a second one
        // from the handler.
        handler.removeCallbacksAndMessages(null);
        idle = true;
        // Ids of sessions to remove; only non-empty ids are added, so a session with no server id
        // is skipped.
        List<String> settingIds = new ArrayList<>();
        if (binding.scheduleSwitch.isChecked()) {
            if (instantSession != null) {
                // Only the enabled flag is kept; duration, schedule and time zone are cleared
                // before the session is sent.
                instantSession.getDndData().setEnabled(true);


                instantSession.getDndData().setDuration(null);
                instantSession.getDndData().setSchedule(null);
                instantSession.getDndData().setTimeZone(null);
            } else {
                instantSession = new DndSessionInfo();
                DndData data = new DndData();
                data.setEnabled(true);
                instantSession.setDndData(data);
            }


            // The create call is sent whether instantSession was already stored or has just been
            // built.
            DNDRequest request = viewModel.buildRequest(instantSession);
            viewModel.dndRepository
                    .createDndRequest(request, viewModel.deviceId, viewModel.sessionId)
                    .enqueue(
                            new Callback<DndSessionInfo[]>() {
                                @Override
                                public void onResponse(
                                        Call<DndSessionInfo[]> call, Response<DndSessionInfo[]> response) {
                                    viewModel.saveSchedules(response.body());
                                    if (viewAlive) {
                                        dndEnabledLive.observe(
                                                getViewLifecycleOwner(), dndObserver);
                                    }
                                }

                                @Override
                                public void onFailure(Call<DndSessionInfo[]> call, Throwable t) {
                                    // Clearing idle makes the next saveDndChanges call, such as
                                    // the one in onStop, send again instead of returning early.
                                    idle = false;
                                    if (viewAlive) {
                                        SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg, 0);
                                    }
                                }
                            });
            // Choosing the indefinite mode removes the timed session.
            if (scheduleSession != null) {
                if (!TextUtils.isEmpty(scheduleSession.getId())) {
                    settingIds.add(scheduleSession.getId());

                }
            }
        } else if (binding.dndSwitch.isChecked()) {
            //convert this date and time into utc
            long durationSeconds = TimeUnit.HOURS.toSeconds(hours);
            // Hours become seconds, e.g. hours = 3 gives 10800. When a schedule already exists,
            // only its duration changes and it is sent as an update.
            if (scheduleSession != null && scheduleSession.getDndData().getSchedule() != null) {
                scheduleSession.getDndData().setDuration(durationSeconds);
                DndSessionInfo[] sessions = {scheduleSession};
                viewModel.dndRepository
                        .updateDndRequest(sessions, viewModel.deviceId, viewModel.sessionId)
                        .enqueue(
                                new Callback<DndSessionInfo[]>() {
                                    @Override
                                    public void onResponse(
                                            Call<DndSessionInfo[]> call, Response<DndSessionInfo[]> response) {
                                        viewModel.saveSchedules(response.body());
                                        if (viewAlive) {
                                            dndEnabledLive.observe(getViewLifecycleOwner(), dndObserver);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<DndSessionInfo[]> call, Throwable t) {
                                    }

                                });
            } else {
                // Both date and time are formatted in UTC with English month names, so the start
                // does not depend on the device's zone or language; DndDaySelection builds the
                // schedule from them.
                DndDaySelection dndDaySelection = new DndDaySelection();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                dndDaySelection.date = dateFormat.format(System.currentTimeMillis());
                dndDaySelection.time = timeFormat.format(System.currentTimeMillis());
                if (scheduleSession != null
                        && scheduleSession.getDndData() != null
                        && scheduleSession.getDndData().getSchedule() != null) {
                    scheduleSession.getDndData().setSchedule(dndDaySelection.getSchedule());
                    scheduleSession.getDndData().setDuration(durationSeconds);
                    scheduleSession.getDndData().setTimeZone("UTC");
                    DndSessionInfo[] sessions = {scheduleSession};
                    viewModel.dndRepository
                            .updateDndRequest(sessions, viewModel.deviceId, viewModel.sessionId)
                            .enqueue(
                                    new Callback<DndSessionInfo[]>() {
                                        @Override
                                        public void onResponse(
                                                Call<DndSessionInfo[]> call, Response<DndSessionInfo[]> response) {
                                            viewModel.saveSchedules(response.body());
                                            if (viewAlive) {
                                                dndEnabledLive.observe(getViewLifecycleOwner(), dndObserver);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<DndSessionInfo[]> call, Throwable t) {
                                        }

                                    });
                } else {
                    // A new timed session is created enabled, with the chosen duration, the start
                    // built above and time zone UTC, and is sent to the create endpoint.
                    scheduleSession = new DndSessionInfo();
                    DndData data = new DndData();
                    data.setEnabled(true);
                    data.setDuration(durationSeconds);
                    data.setSchedule(dndDaySelection.getSchedule());
                    data.setTimeZone("UTC");
                    scheduleSession.setDndData(data);
                    DNDRequest request = viewModel.buildRequest(scheduleSession);
                    viewModel.dndRepository
                            .createDndRequest(request, viewModel.deviceId, viewModel.sessionId)
                            .enqueue(new Callback<DndSessionInfo[]>() {
                        @Override
                        public void onResponse(Call<DndSessionInfo[]> call, Response<DndSessionInfo[]> response) {
                            viewModel.saveSchedules(response.body());
                            if (viewAlive) {
                                dndEnabledLive.observe(
                                        getViewLifecycleOwner(), dndObserver);
                            }
                        }

                        @Override
                        public void onFailure(Call<DndSessionInfo[]> call, Throwable t) {
                            idle = false;
                            if (viewAlive) {
                                SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg, 0);
                            }
                        }
                    });
                }
            }

            // Choosing the timed mode removes the indefinite session.
            if (instantSession != null) {
                if (!TextUtils.isEmpty(instantSession.getId())) {
                    settingIds.add(instantSession.getId());
                }

            }
        } else {
            // With both switches off, both sessions are removed, each only if it has an id.
            if (scheduleSession != null) {
                if (!TextUtils.isEmpty(scheduleSession.getId())) {
                    settingIds.add(scheduleSession.getId());
                }
            }
            if (instantSession != null) {
                if (!TextUtils.isEmpty(instantSession.getId())) {
                    settingIds.add(instantSession.getId());
                }
            }
        }
        // One request carries every marked id. Local copies are removed only after a successful
        // HTTP response, so a rejected delete leaves them in the repository.
        if (settingIds.size() > 0) {
            DNDRequest request = new DNDRequest();
            request.setSettingIds(settingIds);
            viewModel.dndRepository
                    .callDeleteDndSchedule(viewModel.deviceId, viewModel.sessionId, request)
                    .enqueue(
                            new Callback<Void>() {
                                @Override
                                public void onResponse(
                                        Call<Void> call, Response<Void> response) {
                                    if (response.isSuccessful() && settingIds != null && settingIds.size() > 0) {
                                        viewModel.dndRepository.deleteDndSchedules(settingIds);
                                    }
                                    if (viewAlive) {
                                        dndEnabledLive.observe(getViewLifecycleOwner(), dndObserver);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    idle = false;
                                    if (viewAlive) {
                                        SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg, 0);
                                    }
                                }
                            });
        }
    }

    /**
     * Redraws the timed-mode labels and may queue a save; it does nothing while scheduleSwitch is
     * checked. With a stored schedule, hours is taken from the stored duration. Without one, the
     * label shows now plus hours.
     */
    public final void updateScheduleUi(boolean updateHourUi, boolean updateSwitch) {
        if (binding.scheduleSwitch.isChecked()) return;
        if (scheduleSession != null
                && scheduleSession.getDndData() != null
                && scheduleSession.getDndData().getSchedule() != null) {
            // The switch follows the stored enabled flag, so this call can uncheck dndSwitch.
            binding.dndSwitch.setChecked(scheduleSession.getDndData().isEnabled());
            // The parser gives the schedule's hour and minute, which TimeUtils combines with the
            // duration into the label text, in 24-hour or 12-hour style depending on the device
            // setting.
            DndScheduleParser dndScheduleParser = new DndScheduleParser();
            dndScheduleParser.parse(scheduleSession.getDndData().getSchedule());
            // The new duration is written back only when hours changed; the assignment below then
            // reads hours back from that duration.
            if (updateHourUi) {
                long durationSeconds = TimeUnit.HOURS.toSeconds(hours);
                scheduleSession.getDndData().setDuration(durationSeconds);
            }
            String formattedUtc =
                    TimeUtils.formatUtcClockWithOffset(
                            dndScheduleParser.hour,
                            dndScheduleParser.minute,
                            scheduleSession.getDndData().getDuration(),
                            DateFormat.is24HourFormat(getContext()));
            // TimeUnit truncates, e.g. a stored duration of 9000 seconds gives hours = 2.
            hours =
                    (int)
                            TimeUnit.SECONDS.toHours(scheduleSession.getDndData().getDuration());
            binding.labelTen.setText(formattedUtc);
        } else {

            // With no stored schedule the end time is now plus hours: at 14:30 with hours = 2 it
            // shows 16:30, or 04:30 PM on a 12-hour clock. The formatter uses the default time
            // zone because none is set.
            long startTimeLong = System.currentTimeMillis();
            long endTimeLong = startTimeLong + TimeUnit.HOURS.toMillis(hours);
            String timeFormat;
            if (DateFormat.is24HourFormat(getContext())) {
                timeFormat = "HH:mm";
            } else {
                timeFormat = "hh:mm aa";
            }
            SimpleDateFormat formatter = new SimpleDateFormat(timeFormat, Locale.ENGLISH);

            binding.labelTen.setText(formatter.format(endTimeLong));
            binding.labelTen.setVisibility(View.VISIBLE);
            binding.labelEleven.setVisibility(View.VISIBLE);
        }

        binding.labelSix.setText(R.string.set_schedule);
        // Keeps both controls in line with the 1 to 23 range: titleLabel is enabled below 23 and
        // labelSeven above 1.
        binding.titleLabel.setEnabled(hours < 23);
        binding.labelSeven.setEnabled(hours > 1);
        binding.labelTen.setVisibility(View.VISIBLE);
        binding.labelEleven.setVisibility(View.VISIBLE);
        // Save is scheduled for hour changes, or when the switch state differs from the stored session
        if (!updateHourUi) {
            // Because && binds tighter than ||, this returns when updateSwitch is false, or when
            // it is true and the stored session is already enabled. So with updateHourUi false, a
            // save is queued only when updateSwitch is true and the stored session is missing or
            // disabled.
            if (scheduleSession != null
                    && scheduleSession.getDndData() != null
                    && scheduleSession.getDndData().isEnabled() == updateSwitch
                    || !updateSwitch) {
                return;
            }
        }
        scheduleDelayedSave();
    }

    /**
     * Casts the host to both MainActivity and FlavourBaseActivity, so any other host activity
     * throws ClassCastException here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Set again here because onDestroyView clears it and the same fragment instance can create
        // a new view.
        viewAlive = true;
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_do_not_disturb, container, false);
        // The view model is scoped to the fragment, so dndSessions and refresh survive view
        // recreation while the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DndViewModel.class);

        binding.setFragment(this);
        binding.setDndLevel(hourLiveData);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setDndEnabled(loadingLive);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so callbacks that arrive later skip work on the view.
        viewAlive = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.setScreen(getActivity(), "DnD Settings");
    }

    /**
     * Each start gets the LiveData sources again, restarts the load chain and resends the server
     * list request.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        setHasOptionsMenu(true);
        // deviceId takes userSession.planName and sessionId takes deviceSerial. Every repository
        // call below uses them, so these assignments come first.
        viewModel.deviceId = userSession.planName;
        viewModel.sessionId = userSession.deviceSerial;

        dndEnabledLive = viewModel.dndRepository.getDndEnabledPermanently(viewModel.sessionId);
        hourlySessionsLive = viewModel.dndRepository.getHourlyDndSessions(viewModel.sessionId);
        dndEnabledPermanentLive = viewModel.dndRepository.isDndEnabled(viewModel.sessionId);
        // Starts the observer chain from local data at once, before the server list arrives.
        viewModel.loadSchedules().observe(getViewLifecycleOwner(), sessionsObserver);
        // refresh is set only when online and is later passed to getDndSchedules; the list request
        // is sent either way.
        if (NetworkMonitor.isNetworkConnected(requireContext())) {
            viewModel.refresh = true;
            loadingLive.setValue(true);
        } else {
            SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg, 0);
        }

        viewModel.dndRepository
                .callDndScheduleList(viewModel.deviceId, viewModel.sessionId)
                .enqueue(
                        new Callback<DndSessionInfo[]>() {
                            @Override
                            public void onResponse(
                                    Call<DndSessionInfo[]> call, Response<DndSessionInfo[]> response) {
                                Timber.d("response received for Dnds");
                                if (response.body() != null) {
                                    Timber.d(response.raw().message());
                                    // A non-null body replaces local data: this session's
                                    // schedules are deleted, getDndSchedules is asked to reload,
                                    // and any returned sessions are saved. An empty array leaves
                                    // the local store cleared.
                                    viewModel.dndRepository.deleteDndSchedules(viewModel.sessionId);
                                    viewModel.dndRepository.getDndSchedules(
                                            viewModel.deviceId, viewModel.sessionId, viewModel.refresh);
                                    DndSessionInfo[] sessions = response.body();
                                    if (sessions.length > 0) {
                                        viewModel.saveSchedules(sessions);
                                    }
                                }
                                if (viewAlive) {
                                    viewModel.loadSchedules().observe(getViewLifecycleOwner(), sessionsObserver);
                                }
                                loadingLive.setValue(false);
                            }

                            @Override
                            public void onFailure(Call<DndSessionInfo[]> call, Throwable t) {
                                Timber.d("error:" + call);
                                // An EOFException clears local schedules just as an empty list
                                // does; any other failure keeps them.
                                if (t instanceof EOFException) {
                                    viewModel.dndRepository.deleteDndSchedules(viewModel.sessionId);
                                    viewModel.dndRepository.getDndSchedules(
                                            viewModel.deviceId, viewModel.sessionId, viewModel.refresh);
                                }
                                if (viewAlive) {
                                    viewModel.loadSchedules().observe(getViewLifecycleOwner(), sessionsObserver);
                                }
                                loadingLive.setValue(false);
                            }
                        });
        binding.toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // Applies a letter spacing of -0.01 em to each of these labels.
        binding.titleLabel.setLetterSpacing(-1 * 0.01f);
        binding.labelFour.setLetterSpacing(-1 * 0.01f);
        binding.labelThree.setLetterSpacing(-1 * 0.01f);
        binding.labelSix.setLetterSpacing(-1 * 0.01f);
        binding.labelEleven.setLetterSpacing(-1 * 0.01f);
        binding.labelTen.setLetterSpacing(-1 * 0.01f);
        binding.labelFive.setLetterSpacing(-1 * 0.01f);
        binding.labelNine.setLetterSpacing(-1 * 0.01f);
        binding.labelEight.setLetterSpacing(-1 * 0.01f);
    }

    @Override
    public void onStop() {
        // Sends a pending delayed save straight away; with nothing pending, idle is true and the
        // call returns at once. It runs before onDestroyView, while the binding's switches can
        // still be read.
        saveDndChanges();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        backCallback =
                new OnBackPressedCallback(true /* enabled by default */) {
                    @Override
                    public void handleOnBackPressed() {
                        // Removing itself first lets the activity's back handling reach the next
                        // handler instead of calling this callback again.
                        backCallback.remove();
                        requireActivity().onBackPressed();
                    }
                };
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), backCallback);
    }
}
