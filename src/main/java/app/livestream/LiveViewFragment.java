/*
 * Hosts one camera tile inside a MultiViewFragment grid. It inflates a data-bound layout, looks up
 * its Device from the "reg_id" argument, and runs playback through StreamViewModel, talkback
 * through TalkbackViewModel and media saving through ScopedStorageViewModel. A set of
 * MutableLiveData flags is bound to the layout, and one observer on StreamViewModel.statusLiveData
 * turns numeric stream statuses into those flags, the retry countdown and reconnect requests. The
 * lifecycle order matters: onViewCreated gets the view models and device, onStart calls
 * initializeDevice or waits for the device list, and onStop stops streaming, talkback and
 * recording. Toggling recording, talkback or mute on one tile stops or mutes the tile whose id the
 * parent last stored for that feature.
 */
package app.livestream;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.tls.KeyStoreUtils;
import com.media.ffmpeg.MediaPlayerUtil;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.navigation2.OpenSettingsClickListener;
import app.accounts.DeviceManagementViewModel;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.core.AppExecutors;
import app.databinding.DeviceSettingsBinding;
import app.di.SyncMarker;
import logging.AppLogger;
import app.prefs.DevicePreferences;
import app.storage.ScopedStorageViewModel;
import app.storage2.DeviceKeys;
import app.support2.TlsSettings;

/**
 * The layout receives this fragment through setViewModel and the movie view receives it through
 * setNeoHelper and setParentFragment, so the overridden callbacks below can be reached from both.
 * Most of them cast getParentFragment to MultiViewFragment, so the fragment must always be a child
 * of that page.
 */
public class LiveViewFragment extends Fragment implements SyncMarker, PlayerCallback, IdSource {

    public StreamViewModel streamViewModel;
    public TalkbackViewModel talkbackViewModel;
    public DeviceManagementViewModel deviceViewModel;
    public ScopedStorageViewModel mediaViewModel;

    /**
     * Nothing in this class increments this value. The unexpected-end branch retries only while it
     * is below 30, and startRetryTimer resets it to 0 only when it replaces an existing timer.
     */
    public long retrySeconds = 0L;
    /**
     * Besides naming the device, this id is the tag this fragment is found under in the parent's
     * child fragment manager and its key in page.frameLayouts, as onClose and toggleControls rely
     * on.
     */
    public String registrationId;
    public Device device;
    public DeviceList.DeviceData deviceData;
    /**
     * Set by initializeDevice when the device data names a parent. When the device data has no key
     * of its own, the parent's key is used instead, and buildStreamUrl switches to the base URL
     * format that includes this device's MAC address.
     */
    public Device parentDevice;
    public DeviceSettingsBinding binding;
    public CountDownTimer retryTimer;
    /**
     * Registered for "neo_status_change_action" in onCreateView and unregistered and nulled in
     * onDestroyView, so each view creation pairs with exactly one unregister.
     */
    public BroadcastReceiver neoStatusReceiver;
    public NetworkStatusReceiver.NetworkStatusListener networkListener = null;

    @Inject
    public AppExecutors appExecutors;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MediaStorage snapshotStorage;
    public FFMpegMovieViewAndroid movieView;

    public static final int DEFAULT_TYPE = 0;
    /**
     * Copied into streamViewModel.state on every initializeDevice; nothing here changes it from 1.
     */
    public int streamQuality = 1;
    public boolean wasPaused = false;
    /**
     * Guards the unexpected-end branch, so only the first end in a cycle starts the countdown and
     * a reconnect. Status 100 clears it.
     */
    public boolean retrying = false;
    /**
     * True from a talkback start until a stop or a talkback state of 0. stopTalkback checks it so
     * that onStop and other tiles only toggle an active session.
     */
    public boolean talkbackActive = false;
    public Observer<Integer> streamStatusObserver;
    private MediaActionSound mediaActionSound;

    /**
     * Each flag is bound under a different binding variable than its field name (isUnavailable via
     * setCheckedData, controlsHidden via setLoadingData, isOffline via setRecordingData, and so
     * on), so layout expressions must be read against the setters in onCreateView.
     */
    public MutableLiveData<Boolean> isUnavailable = new MutableLiveData<>();
    public MutableLiveData<Boolean> controlsHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> isStreaming = new MutableLiveData<>();
    public MutableLiveData<Boolean> isMuted = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRecording = new MutableLiveData<>();
    public MutableLiveData<String> recordingTime = new MutableLiveData<>();
    public MutableLiveData<Integer> talkbackStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> playVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isOffline = new MutableLiveData<>();

    /**
     * Set when the user stops a running stream in onClick. initializeDevice then shows the play
     * button instead of reconnecting automatically, and toggleControls keeps the button visible.
     */
    public boolean wasStreaming = false;
    /**
     * Set once the user presses play. After that, a status of 100 no longer reports success to the
     * parent page.
     */
    public boolean userStarted = false;
    public long recordStartTime;
    /**
     * True between onStart and onStop or onDestroyView. The status observer drops every update
     * while it is false.
     */
    public boolean isStarted = false;

    @Inject
    public DevicePreferences devicePreferences;

    public LiveViewFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get bundle
        if (getArguments() != null) {
            // Without arguments registrationId stays null, and onViewCreated then looks the device
            // up with null.
            registrationId = getArguments().getString("reg_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.LOG.d("onCreateView");
        // inflate is called with attachToRoot false, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_stream, container, false);

        movieView = binding.videoView;
        binding.setCheckedData(isUnavailable);
        binding.setLoadingData(controlsHidden);
        binding.setConnectedData(isStreaming);
        binding.setVisibleData(isMuted);
        binding.setViewModel(this);
        binding.setEnabledData(isLoading);
        binding.setPlayingData(isRecording);
        binding.setNameData(recordingTime);
        binding.setCountData(talkbackStatus);
        binding.setOnlineData(playVisible);
        binding.setRecordingData(isOffline);
        // Tying the bound LiveData to the view lifecycle makes layout expressions follow setValue
        // calls and stop updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The movie view keeps a reference to this fragment in two roles, parent and helper.
        // getSessionKey and the player callbacks are reachable through them.
        movieView.setParentFragment(this);

        movieView.setNeoHelper(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("neo_status_change_action");
        // Registered through LocalBroadcastManager on every view creation. onDestroyView
        // unregisters it, keeping registrations balanced when the view is recreated.
        neoStatusReceiver = new ConnectionReceiver(this);

        // Registering for neo service broadcast
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(neoStatusReceiver, filter);

        // onDestroyView nulls the listener, so a fresh NetworkListener is normally built on each
        // view creation. The null check only reuses one that is still present.
        if (networkListener == null) {
            networkListener = new NetworkListener(this);
        }

        // The application context is used, so the monitor does not hold the fragment's context
        // beyond its view; onDestroyView removes the listener.
        NetworkMonitor.registerListener(requireContext().getApplicationContext(), networkListener);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // StreamViewModel is scoped to this fragment, so each tile has its own player state. The
        // device and storage view models are scoped to the activity and shared by every tile in
        // the grid.
        streamViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        mediaViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);

        // When this yields null, onStart defers initialization until the device list emits,
        // instead of calling initializeDevice.
        device = deviceViewModel.findDeviceByRegistrationId(registrationId);

        // Initial UI state before a device is wired: not streaming, controls hidden and no
        // overlays. isLoading and isMuted are left unset here, which is why toggleControls reads
        // isLoading with Boolean.TRUE.equals.
        isStreaming.setValue(false);
        controlsHidden.setValue(true);
        isUnavailable.setValue(false);
        isRecording.setValue(false);
        playVisible.setValue(false);
        isOffline.setValue(false);
    }

    /**
     * Wires the resolved device into the binding, talkback and StreamViewModel, then starts
     * streaming if the device is available. It needs a non-null device and a live view, since it
     * uses binding and getViewLifecycleOwner. onStart calls it on every start, so it rebuilds the
     * status observer and removes old observers before subscribing again.
     */
    public final void initializeDevice() {
        deviceData = this.device.getDeviceData();

        // A parent reference is resolved through the shared device view model. A device without a
        // parent clears any parent kept from an earlier initialization.
        if (deviceData.getParent() != null) {
            String parentId = deviceData.getParent().getParentRegID();
            this.parentDevice = this.deviceViewModel.findDeviceByRegistrationId(parentId);
        } else {
            this.parentDevice = null;
        }

        binding.setDevice(device);

        // The talkback view model is created once and reused across restarts, but a new session is
        // created on every initialization, with a parent device that may be null. Tiles without
        // talkback never create it.
        if (device.doesHaveTalkBack()) {
            if (talkbackViewModel == null) {
                talkbackViewModel = new ViewModelProvider(this, viewModelFactory).get(TalkbackViewModel.class);
            }
            talkbackViewModel.createSession(device, parentDevice);
            talkbackStatus.setValue(0);
        }

        // Maps status codes from statusLiveData to UI flags and retry actions. Only 100, 200, 400,
        // 500 and 600 are handled; any other value changes nothing.
        streamStatusObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Drops updates while stopped, so a status delivered after onStop cannot restart
                // the countdown or report to the parent page.
                if (!isStarted) {
                    return;
                }

                switch (status) {
                    // 100: clears retry state, hides the snapshot still in actionIcon and marks
                    // the tile as streaming.
                    case 100:
                        AppLogger.LOG.d("onVideoStreamStarted for device:" + deviceData.getName());
                        cancelRetryTimer();
                        retrying = false;
                        binding.actionIcon.setVisibility(View.GONE);
                        isLoading.setValue(false);
                        isUnavailable.setValue(false);
                        isOffline.setValue(false);
                        isStreaming.setValue(true);
                        playVisible.setValue(false);

                        if (retryTimer != null) {
                            retryTimer.cancel();
                        }

                        // Every tile starts muted when its stream comes up. The user unmutes one
                        // through onProgress.
                        muteAudio();

                        // Update thumbnail if last updated 10 mins ago
                        String regId = deviceData.getRegistrationId();
                        // With no stored value the default 0 makes the difference the whole epoch
                        // time, so a device with no recorded capture always gets one.
                        long lastSnapTime = devicePreferences.getDeviceLong(regId, "snapshot", 0L);
                        // Captures when more than 600000 ms have passed or no latest snapshot file
                        // exists. For example, a stored time 500000 ms ago skips the capture
                        // unless the file is missing. The Handler is bound to the current thread's
                        // looper, the main thread for LiveData observers, so SnapshotStarter runs
                        // there after the delay.
                        if (System.currentTimeMillis() - lastSnapTime > 600000L ||
                                !snapshotStorage.isLatestSnapshotAvailable(regId)) {
                            // Capture image after 2 sec
                            new Handler().postDelayed(new SnapshotStarter(LiveViewFragment.this), 2000L);
                        }
                        // Only automatic starts report success. Once the user has pressed play,
                        // later starts on this tile stay silent towards MultiViewFragment.
                        if(!userStarted)
                            ((MultiViewFragment) getParentFragment()).setStreamSuccess(registrationId, true);
                        break;
                    // 200: finds the connection key from the device data or, failing that, from
                    // the parent device. With neither, the case ends with only isStreaming
                    // cleared. Otherwise the parent page is told the stream failed, whether or not
                    // a retry starts.
                    case 200:
                        AppLogger.LOG.d("onUnexpectedStreamEnd for device:" + deviceData.getName());
                        isStreaming.setValue(false);
                        String hubbleStr;
                        if (deviceData.getHubbleStr() == null) {
                            if (parentDevice == null) {
                                break;
                            }
                            hubbleStr = DeviceKeys.getHubbleKey(parentDevice);
                        } else {
                            hubbleStr = deviceData.getHubbleStr().getKey();
                        }
                        AppLogger.LOG.d("timer seconds passed:" + retrySeconds);
                        // Retries while NetworkMonitor.getRetryCount(key) is positive and
                        // retrySeconds is below 30. For example, a count of 5 with retrySeconds 12
                        // retries, while retrySeconds 30 or a count of 0 goes to the else branch.
                        if ( NetworkMonitor.getRetryCount(hubbleStr) > 0 && retrySeconds < 30L) {
                            // The player kept for this registration id is removed and the movie
                            // view released on every such end, even while a retry is already
                            // running.
                            MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
                            movieView.release();
                            AppLogger.LOG.d("retryViewCamera"+retrying+" for device:" + deviceData.getName());
                            // Only the first end in a cycle starts the countdown and a reconnect.
                            // Later ends only release the player until status 100 clears retrying.
                            if (!retrying) {
                                retrying = true;
                                isStreaming.setValue(false);
                                wasStreaming = false;
                                // isAdded keeps the countdown, which touches binding, and the
                                // connect service calls from running on a detached fragment.
                                if (isAdded()) {
                                    startRetryTimer();
                                    String hubbleId = null;
                                    if (deviceData.getHubbleStr() == null) {
                                        if (parentDevice != null) {
                                            hubbleId = DeviceKeys.getHubbleKey(parentDevice);
                                        }
                                    } else {
                                        hubbleId = deviceData.getHubbleStr().getKey();
                                    }
                                    if (hubbleId != null) {
                                        int orbId = NetworkMonitor.getRetryCount(hubbleId);
                                        // Any result other than -1 and -2 refreshes the stream
                                        // with buildStreamUrl. For those two, the connect service
                                        // syncs devices when deviceApiMap has no entry for the
                                        // key, or restarts the connection for it otherwise.
                                        if(orbId != -1 && orbId != -2)
                                            streamViewModel.refreshStream(buildStreamUrl(orbId), false);
                                        else {
                                            if(!MainActivity.connectService.deviceApiMap.containsKey(hubbleId))
                                                MainActivity.connectService.syncDevices();
                                            else
                                                MainActivity.connectService.restartConnect(hubbleId);

                                        }
                                    }
                                }
                            }
                        } else {
                            // Out of retries: the countdown and animation stop, and the play
                            // button is shown with isLoading set, so the user can restart through
                            // onClick.
                            cancelRetryTimer();
                            isLoading.setValue(true);
                            playVisible.setValue(true);
                        }
                        ((MultiViewFragment) getParentFragment()).setStreamSuccess(registrationId, false);
                        break;
                    // 400: starts or restarts the 30-second countdown and its animation, clearing
                    // the other overlays.
                    case 400:
                        startRetryTimer();
                        break;
                    // 500: stops the countdown and marks streaming without touching loading,
                    // offline or play-button state.
                    case 500:
                        cancelRetryTimer();
                        isStreaming.setValue(true);
                        break;
                    // 600: shows the unavailable overlay and stops the countdown. isOffline is set
                    // false here, so the unavailable flag alone marks this state. invalidateAll
                    // re-evaluates bindings at once.
                    case 600:
                        AppLogger.LOG.d("camera offline:"+deviceData.getName());
                        isUnavailable.setValue(true);
                        isLoading.setValue(false);
                        isOffline.setValue(false);
                        cancelRetryTimer();
                        binding.invalidateAll();
                        break;
                }
            }
        };

        // The view model keeps the parent in its device field and takes the movie view, so its
        // player renders into this tile.
        streamViewModel.deviceData = this.deviceData;
        streamViewModel.device = this.parentDevice;
        streamViewModel.movieView = movieView;
        streamViewModel.suppressResize = true;
        DisplayMetrics metrics = new DisplayMetrics();
        // If getWindowManager returned null, the metrics object keeps its default zero fields.
        if(requireActivity().getWindowManager() != null)
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        streamViewModel.displayMetrics = metrics;
        streamViewModel.setOrientation(requireActivity().getResources().getConfiguration().orientation);

        streamViewModel.state = streamQuality;
        // Removing earlier observers stops a second observer from stacking up when onStart runs
        // initializeDevice again on the same view.
        streamViewModel.statusLiveData.removeObservers(getViewLifecycleOwner());
        streamViewModel.statusLiveData.observe(getViewLifecycleOwner(), streamStatusObserver);
        isLoading.setValue(false);

        // Watch for device list changes
        deviceViewModel.observeDeviceDataList().observe(getViewLifecycleOwner(), new ModelObserver(this, 1));

        // Watch for device setting changes
        if (device.doesSupportPrivacyMode()) {
            // Devices that support privacy mode also watch their settings row by MAC address.
            // ModelObserver's second argument tells it which source it watches: 1 for the device
            // list, 2 here, 0 for the deferred lookup in onStart.
            deviceViewModel.repository.getDeviceSettingsByMacAddr(device.getDeviceData().getMacAddress()).observe(getViewLifecycleOwner(), new ModelObserver(this, 2));
        }

        // Available devices stream automatically unless the user stopped them earlier. Automatic
        // streaming also needs MainActivity.connectService; without it nothing starts and no flag
        // changes. Unavailable devices show the unavailable overlay instead.
        if (deviceData.isIsAvailable()) {
            isUnavailable.setValue(false);
            if (wasStreaming) {
                playVisible.setValue(true);
            } else if (MainActivity.connectService != null) {
                streamViaNeo();
            }

        } else {
            isUnavailable.setValue(true);
            isOffline.setValue(false);
        }

        AppLogger.LOG.d("initialize..controls hidden:"+controlsHidden.getValue()+" for device:"+deviceData.getName()+
                "isStreaming:"+isStreaming.getValue()+" isplayvisible:"+playVisible.getValue());
    }


    /**
     * Shows the newest saved snapshot as a still in actionIcon until status 100 hides it. The
     * attached check comes first because Glide.with(requireContext()) throws on a detached
     * fragment. Without a snapshot, or when detached, the icon is hidden.
     */
    public final void loadLiveSnap() {
        // Load latest snapshot
        if (snapshotStorage.isLatestSnapshotAvailable(registrationId)) {
            if (getActivity() != null && isAdded()) {
                AppLogger.LOG.d("Loading latest live snap for camera: " + deviceData.getName() +
                        ", path: " + snapshotStorage.getLatestSnapshotPath(registrationId));
                binding.actionIcon.setVisibility(View.VISIBLE);
                File latestSnapFile = new File(snapshotStorage.getLatestSnapshotPath(registrationId));
                // RESOURCE stores the transformed result in Glide's disk cache rather than the
                // source file.
                Glide.with(requireContext()).asBitmap().load(latestSnapFile)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.actionIcon);
            } else {
                binding.actionIcon.setVisibility(View.GONE);
            }
        } else {
            binding.actionIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.LOG.d("onStart");
        // Set before initializeDevice, so statuses delivered while streaming starts already pass
        // the observer's guard.
        isStarted=true;

        // With no device yet, initialization is handed to a ModelObserver of type 0 on deviceList,
        // tied to the view lifecycle.
        if (device == null) {
            deviceViewModel.deviceList.observe(getViewLifecycleOwner(), new ModelObserver(this, 0));

        } else {
            initializeDevice();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.LOG.d("onStop");
        // Clearing isStarted first makes the status observer ignore anything delivered once the
        // stream is stopped below.
        isStarted=false;
        wasPaused = true;

        // cancel the timer
        if (retryTimer != null) {
            retryTimer.cancel();
        }

        // stopTalkback and stopRecording only act when something is active, so they do nothing on
        // an idle tile. stopRecording unboxes isRecording, which onViewCreated set.
        controlsHidden.setValue(true);
        streamViewModel.stopStreaming();
        stopTalkback();
        stopRecording();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isStarted=false;
        if (neoStatusReceiver != null) {
            try {
                // requireActivity and requireContext lead to the same LocalBroadcastManager
                // instance, so this undoes the registration from onCreateView. If
                // IllegalArgumentException is thrown, the field keeps its receiver.
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(neoStatusReceiver);
                neoStatusReceiver = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (networkListener != null) {
            // NetworkMonitor is held through the application context, so without this unregister
            // the listener would outlive the view.
            NetworkMonitor.unregisterListener(networkListener);
        }
        networkListener = null;

        // Removes the observer created in initializeDevice; it is the same instance passed to
        // observe there.
        streamViewModel.statusLiveData.removeObserver(streamStatusObserver);
        // The shutter sound is created lazily in takeSnapshot and released here, so a new view
        // builds a new one.
        if (mediaActionSound != null) {
            mediaActionSound.release();
            mediaActionSound = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Closes this tile. It stops its stream, removes this fragment and its frame, drops the device
     * from page.devices, then lays out the remaining frames. If this was the last frame, the
     * activity goes back and the method returns before requestChildLayouts.
     */
    @Override
    public void onClose() {
        streamViewModel.stopStreaming();
        MultiViewFragment page = (MultiViewFragment) getParentFragment();
        String hubbleId = registrationId;
        FrameLayout frameLayout = page.frameLayouts.get(hubbleId);

        // A missing frame means the tile is no longer in the grid. Then only requestChildLayouts
        // runs.
        if (frameLayout != null) {
            if (page.frameLayouts.size() == 1) {
                // Only one left
                page.requireActivity().onBackPressed();
                return;
            }
            else {
                FragmentManager fm = page.getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();

                // Lookup by tag relies on the child having been added under its registration id.
                // commitAllowingStateLoss lets the close proceed even after the page has saved its
                // state, at the cost of that removal not being kept in the saved state.
                Fragment f = fm.findFragmentByTag(hubbleId);
                transaction.remove(f);
                transaction.commitAllowingStateLoss();

                frameLayout.setVisibility(View.GONE);
                page.frameLayouts.remove(hubbleId);

                // Stops at the first match, so only one device entry with this id is removed.
                Iterator<Device> iterator = page.devices.iterator();
                while (iterator.hasNext()){
                    Device next = iterator.next();
                    String registrationId = next.getDeviceData().getRegistrationId();
                    if (registrationId.equals(hubbleId)) {
                        iterator.remove();
                        break;
                    }
                }

                // Layout depends on how many frames remain. With 3, the closed container's view
                // goes to animateLayout. With 2, they split the width at guideline1. With 1, the
                // frame fills the root. With 0, the screen is left.
                if (page.frameLayouts.size() == 3) {
                    switch (frameLayout.getId()) {
                        case R.id.container1:
                            page.animateLayout(page.binding.container1);
                            break;
                        case R.id.container2:
                            page.animateLayout(page.binding.container2);
                            break;
                        case R.id.container3:
                            page.animateLayout(page.binding.container3);
                            break;
                        case R.id.container4:
                            page.animateLayout(page.binding.container4);
                            break;
                    }
                } else if (page.frameLayouts.size() == 2) {
                    // count orders the two entries by the map's iteration order: the first is
                    // placed left of guideline1, the second to its right.
                    int count = 1;
                    for (Map.Entry<String, FrameLayout> entry : page.frameLayouts.entrySet()) {
                        FrameLayout layout = entry.getValue();
                        ConstraintSet constraintSet = new ConstraintSet();
                        // Each pass clones the root's current constraints, so the previous frame's
                        // edges set in the earlier pass are kept and only this frame changes.
                        constraintSet.clone(page.binding.rootLayout);
                        constraintSet.connect(layout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                        constraintSet.connect(layout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                        if (count == 1) {
                            constraintSet.connect(layout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                            constraintSet.connect(layout.getId(), ConstraintSet.END, R.id.guideline1, ConstraintSet.START);
                        } else {
                            constraintSet.connect(layout.getId(), ConstraintSet.START, R.id.guideline1, ConstraintSet.END);
                            constraintSet.connect(layout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                        }
                        constraintSet.applyTo(page.binding.rootLayout);
                        // ChangeBounds with OvershootInterpolator animates the frames to their new
                        // bounds with a slight bounce past the end.
                        Transition transition = new ChangeBounds();
                        transition.setInterpolator(new OvershootInterpolator());
                        TransitionManager.beginDelayedTransition(page.binding.rootLayout, transition);
                        count++;
                    }
                } else if (page.frameLayouts.size() == 1) {
                    for (Map.Entry<String, FrameLayout> entry : page.frameLayouts.entrySet()) {
                        FrameLayout layout = entry.getValue();
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(page.binding.rootLayout);
                        constraintSet.connect(layout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                        constraintSet.connect(layout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                        constraintSet.connect(layout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                        constraintSet.connect(layout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                        // Percent width and height of 1 stretch the single remaining frame over
                        // the whole root layout.
                        constraintSet.constrainPercentWidth(layout.getId(), 1f);
                        constraintSet.constrainPercentHeight(layout.getId(), 1f);
                        constraintSet.applyTo(page.binding.rootLayout);
                        Transition transition = new ChangeBounds();
                        transition.setInterpolator(new OvershootInterpolator());
                        TransitionManager.beginDelayedTransition(page.binding.rootLayout, transition);
                    }
                } else if (page.frameLayouts.size() == 0) {
                    page.requireActivity().onBackPressed();
                }
            }
        }
        // Runs after any removal and re-layout, including when no frame was found.
        page.requestChildLayouts();
    }

    /**
     * Toggle controls
     */
    @Override
    public void toggleControls() {
        // isOffline is unboxed here. onViewCreated sets it, so it is not null once the view
        // exists. While it is true, taps do not toggle controls.
        if (isOffline.getValue()) {
            return;
        }
        boolean hidden = controlsHidden.getValue();
        controlsHidden.setValue(!hidden);
        // The play button shows only when controls are shown and the tile is streaming, loading or
        // was stopped by the user. For example, a tile whose stream never started and is not
        // loading shows controls without the button.
        if (!controlsHidden.getValue() && (isStreaming.getValue() || Boolean.TRUE.equals(isLoading.getValue()) || wasStreaming)) {
            playVisible.setValue(true);
        } else {
            playVisible.setValue(false);
        }

        MultiViewFragment page = (MultiViewFragment) getParentFragment();
        String regId = registrationId;
        // Opening controls on this tile highlights its frame green and closes controls and the
        // play button on every other tile in page.devices, so only this tile keeps them open.
        if (!controlsHidden.getValue()) {
            // Highlight the selected camera and hide the controls of the others
            for (Device item : page.devices) {
                String itemRegId = item.getDeviceData().getRegistrationId();
                FrameLayout layout = page.frameLayouts.get(itemRegId);
                if (layout != null) {
                    if (itemRegId.equals(regId)) {
                        layout.setBackgroundColor(page.getResources().getColor(R.color.green));
                        Fragment fragment = page.getChildFragmentManager().findFragmentByTag(itemRegId);
                        // Only this tile's own root is asked to lay out again after its frame
                        // changes colour.
                        if (fragment != null && fragment instanceof LiveViewFragment) {
                            ((LiveViewFragment) fragment).binding.getRoot().requestLayout();
                        }
                        continue;
                    }
                    layout.setBackgroundColor(page.getResources().getColor(R.color.background));
                    Fragment fragment = page.getChildFragmentManager().findFragmentByTag(itemRegId);
                    if (fragment != null && fragment instanceof LiveViewFragment) {
                        LiveViewFragment liveViewFragment = (LiveViewFragment) fragment;
                        liveViewFragment.controlsHidden.setValue(true);
                        liveViewFragment.playVisible.setValue(false);
                    }
                }
            }
        } else {
            // Hiding controls resets only this tile's frame, to white rather than the background
            // colour given to the other tiles.
            FrameLayout layout = page.frameLayouts.get(regId);
            if (layout != null) {
                layout.setBackgroundColor(page.getResources().getColor(R.color.white));
            }
        }
        // Forces pending binding expressions to re-evaluate now instead of on the next frame.
        binding.invalidateAll();
        AppLogger.LOG.d("controls hidden:" + controlsHidden.getValue() + " for device:" + (deviceData != null ? deviceData.getName() : registrationId) +
                "isStreaming:" + isStreaming.getValue() + " isplayvisible:" + playVisible.getValue());
    }

    /**
     * Below scoped storage, saving needs WRITE_EXTERNAL_STORAGE. Without it, a dialog leads to a
     * request with code 4144, and onRequestPermissionsResult calls takeSnapshot when it is
     * granted. With the permission, or under scoped storage, the snapshot is taken at once.
     */
    @Override
    public void onSnapshotClick() {
        if (!PermissionUtils.isScopedStorage() && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.dismissCurrentDialog();
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4144);
                            }
                        });
            } else {
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.dismissCurrentDialog();
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4144);
                            }
                        });
            }
        } else {
            takeSnapshot();
        }
    }

    /**
     * Uses the same storage permission gate as onSnapshotClick, but with request code 4115, which
     * onRequestPermissionsResult maps to toggleRecording. With the permission, or under scoped
     * storage, recording is toggled directly.
     */
    @Override
    public void onError() {
        if (!PermissionUtils.isScopedStorage() && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.dismissCurrentDialog();
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4115);
                            }
                        });
            } else {
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.dismissCurrentDialog();
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4115);
                            }
                        });
            }
        } else {
            toggleRecording();
        }
    }

    /**
     * Toggles talkback when RECORD_AUDIO is granted. Otherwise it asks with code 4114, first
     * showing a confirm dialog when the system says a rationale should be shown; the dialog's
     * negative button does nothing.
     */
    @Override
    public void onTalkbackClick() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            toggleTalkback();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            DialogHelper.showConfirmDialog(getActivity(), getResources().getString(R.string.require_record_audio_description),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 4114);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        } else {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 4114);
        }
    }

    /**
     * Flips the saved per-device mute flag and applies it to the stream and isMuted. Then, if
     * page.token names a different tile, that tile is muted, and page.token becomes this tile's
     * id. For example, toggling tile A and then tile B leaves A muted.
     */
    @Override
    public void onProgress() {
        // Save audio setting of device
        boolean current = devicePreferences.getDeviceBoolean(deviceData.getRegistrationId(), "audio_muted", false);
        AppLogger.LOG.d("onMute..current value"+current +" for device:"+deviceData.getName());
        boolean newValue = !current;

        streamViewModel.setAudioMuted(newValue);
        isMuted.setValue(newValue);
        devicePreferences.setDeviceBoolean(deviceData.getRegistrationId(), "audio_muted", newValue);

        MultiViewFragment page = (MultiViewFragment) getParentFragment();
        String hubbleID = deviceData.getRegistrationId();
        if (page.token != null && !page.token.equals(hubbleID)) {
            Fragment fragment = page.getChildFragmentManager().findFragmentByTag(page.token);
            if (fragment != null && fragment instanceof LiveViewFragment) {
                LiveViewFragment liveViewFragment = (LiveViewFragment) fragment;
                liveViewFragment.muteAudio();
            }
        }
        page.token = hubbleID;
    }

    /**
     * Forces mute and saves it, so a later onProgress reads true and unmutes, and talkback status
     * 0 restores a muted state.
     */
    public void muteAudio() {
        streamViewModel.setAudioMuted(true);
        isMuted.setValue(true);
        devicePreferences.setDeviceBoolean(deviceData.getRegistrationId(), "audio_muted", true);
    }

    /**
     * Toggling only while recording makes this a no-op otherwise. onStop, onClick and other tiles'
     * toggleRecording call it.
     */
    public void stopRecording() {
        if (isRecording.getValue()) {
            toggleRecording();
        }
    }

    /**
     * Called from onStop and by another tile starting talkback, so it only toggles an active
     * session.
     */
    public void stopTalkback() {
        if (talkbackActive) {
            AppLogger.LOG.d("stopping talkback for :" + deviceData.getName());
            toggleTalkback();
        }
    }

    /**
     * Play and pause. Stopping shows the last snapshot, sets wasStreaming so the tile will not
     * restart automatically, hides controls and ends any recording. Starting sets userStarted and
     * streams only if the device is available and the connect service exists; an unavailable
     * device shows the overlay instead.
     */
    @Override
    public void onClick() {
        if (isStreaming.getValue()) {
            streamViewModel.stopStreaming();
            isStreaming.setValue(false);
            loadLiveSnap();
            wasStreaming = true;
            controlsHidden.setValue(true);
            stopRecording();

        } else {
            userStarted = true;
            if (deviceData.isIsAvailable()) {
                if (MainActivity.connectService != null) {
                    streamViaNeo();
                }

            } else {
                isUnavailable.setValue(true);
                isLoading.setValue(false);
            }
        }
    }

    /**
     * The start time is taken only when recording begins. The same value goes to startRecording
     * and names the thumbnail file, so both refer to one recording.
     */
    public final void toggleRecording() {
        if (!isRecording.getValue()) {
            recordStartTime = System.currentTimeMillis();
        }

        isRecording.setValue(!isRecording.getValue());

        MultiViewFragment page = (MultiViewFragment) getParentFragment();
        String hubbleId = deviceData.getRegistrationId();

        // The other tile's stopRecording runs its own toggleRecording, which sets page.regId to
        // that tile's id. This tile's assignment must come after it, so page.regId ends with this
        // id.
        if (page.regId != null && !page.regId.equals(hubbleId)) {
            Fragment fragment = page.getChildFragmentManager().findFragmentByTag(page.regId);
            if (fragment != null && fragment instanceof LiveViewFragment) {
                LiveViewFragment liveViewFragment = (LiveViewFragment) fragment;
                liveViewFragment.stopRecording();
            }
        }
        page.regId = hubbleId;

        streamViewModel.startRecording(isRecording.getValue(), recordStartTime);

        if (isRecording.getValue()) {
            // The thumbnail is fetched and saved on a new background thread. saveBitmap gets true
            // here and false for snapshots.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = streamViewModel.getThumbnail(recordStartTime);
                    if (bitmap != null) {
                        String name = snapshotStorage.buildImageFileName(deviceData.getName(), String.valueOf(recordStartTime), false, false);
                        mediaViewModel.saveBitmap(name, bitmap, true);
                    }
                }
            };

            new Thread(runnable).start();

            AppLogger.LOG.d("starting record for:" + deviceData.getName());
            // A new observer is added on each start. Stopping removes all recordTimeLiveData
            // observers for the view owner, so they do not pile up across recordings.
            streamViewModel.recordTimeLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    Integer seconds = (Integer) o;
                    // Splits elapsed seconds into clock fields. For example, 3725 gives 1 hour,
                    // (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as 01:02:05.
                    int hours = seconds / 3600;
                    int minutes = (seconds % 3600) / 60;
                    int secs = seconds % 60;
                    // Locale.ENGLISH keeps the digits ASCII whatever the device language is.
                    String time = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs);
                    recordingTime.setValue(time);
                }
            });
        } else {
            streamViewModel.recordTimeLiveData.removeObservers(getViewLifecycleOwner());
            // A null value clears the time shown in the layout bound through setNameData.
            recordingTime.setValue(null);
        }
    }

    public final void takeSnapshot() {
        // Disable the button to prevent multiple clicks
        binding.statusIcon.setEnabled(false);
        // Take a snapshot through Media Player
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Obtain file path from Media Storage & save snapshot in file
                final String fileName = snapshotStorage.buildImageFileName(
                        deviceData.getName(), String.valueOf(System.currentTimeMillis()), false, false);
                // The frame is read on the worker thread, and only the save is moved back to the
                // UI thread through runOnUiThread.
                final Bitmap bitmap = streamViewModel.movieView.getSnashot();

                requireActivity().runOnUiThread(() -> {
                    // Save bitmap to storage
                    mediaViewModel.saveBitmap(fileName, bitmap, false);

                });
            }
        };
        new Thread(runnable).start();

        // Play camera shutter sound - when in normal mode
        AudioManager audioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes skip the shutter sound. The sound object is reused until
        // onDestroyView releases it.
        int currentMode = audioManager.getRingerMode();
        if (currentMode == AudioManager.RINGER_MODE_NORMAL) {
            if (mediaActionSound == null) {
                mediaActionSound = new MediaActionSound();
            }
            mediaActionSound.play(MediaActionSound.SHUTTER_CLICK);
        }

        // Enable the button after 250 milli seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception from re-enabling the button after the view is gone is caught and
                // ignored.
                try {
                    binding.statusIcon.setEnabled(true);
                } catch (Exception e) {
                }
            }
        }, 250L);
    }

    /**
     * Routes results by request code: 4114 with audio granted calls toggleTalkback, 4144 with
     * storage granted calls takeSnapshot, and 4115 with storage granted calls toggleRecording.
     * Only the first permission and result are checked. A denial with no rationale left points the
     * user to app settings, through a snackbar for audio and a dialog for storage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 4114) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, proceed with talkback
                    toggleTalkback();

                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    // User denies permission & don't ask again - show modify option
                    SnackbarUtils.showSnackbarWithAction(requireActivity(), Snackbar.LENGTH_LONG,
                            getResources().getString(R.string.modify_app_settings),
                            getResources().getString(R.string.modify),
                            new OpenSettingsClickListener(this));
                }
            }
        } else if (requestCode == 4144 || requestCode == 4115) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode == 4144) {
                        takeSnapshot();
                    } else
                        toggleRecording();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // User denies permission & don't ask again - show modify option
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogHelper.dismissCurrentDialog();
                                    DialogHelper.openAppSettings(requireActivity());
                                }
                            });
                }
            }
        }

        // super is called after the handling above, for any request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts or stops talkback
     */
    public final void toggleTalkback() {
        // Stopping resets the session, removes the state observer, sets status 0 and re-enables
        // menuIcon. Starting first stops talkback on the tile named by page.deviceName, then
        // subscribes to talkbackState. talkbackViewModel exists only for devices with talkback.
        if (talkbackActive) {
            talkbackViewModel.resetTalkback();
            talkbackActive = false;
            talkbackViewModel.talkbackState.removeObservers(getViewLifecycleOwner());
            talkbackStatus.setValue(0);
            binding.menuIcon.setEnabled(true);

        } else {
            MultiViewFragment page = (MultiViewFragment) getParentFragment();
            String regId = deviceData.getRegistrationId();
            if (page.deviceName != null && !page.deviceName.equals(regId)) {
                Fragment fragment = page.getChildFragmentManager().findFragmentByTag(page.deviceName);
                if (fragment != null && fragment instanceof LiveViewFragment) {
                    LiveViewFragment liveViewFragment = (LiveViewFragment) fragment;
                    liveViewFragment.stopTalkback();
                }
            }

            // Recorded after the other tile is stopped, so the next tile to start talkback stops
            // this one.
            page.deviceName = regId;

            talkbackViewModel.startTalkback();
            talkbackActive = true;
            binding.menuIcon.setEnabled(false);

            talkbackViewModel.talkbackState.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer status) {
                    // Publish the talkback state
                    talkbackStatus.setValue(status);

                    AppLogger.LOG.d("talkback status for" + deviceData.getName() + ":" + status);

                    // 0 restores the saved mute flag and ends the session locally, 1 mutes stream
                    // audio with the button disabled, 2 re-enables the button, and 3 shows a
                    // failure snackbar with the button still disabled.
                    switch (status) {
                        case 0:
                            // Restore the saved mute setting
                            boolean current = devicePreferences.getDeviceBoolean(deviceData.getRegistrationId(), "audio_muted", false);
                            streamViewModel.setAudioMuted(current);
                            binding.menuIcon.setEnabled(true);
                            talkbackActive = false;
                            talkbackViewModel.talkbackState.removeObservers(getViewLifecycleOwner());
                            break;
                        case 2:
                            binding.menuIcon.setEnabled(true);
                            break;
                        case 1:
                            // Mute the stream audio while talking
                            streamViewModel.setAudioMuted(true);
                            binding.menuIcon.setEnabled(false);
                            break;
                        case 3:
                            // Talkback failed
                            binding.menuIcon.setEnabled(false);
                            SnackbarUtils.showSnackbar(requireContext(), R.string.talkback_failed, Snackbar.LENGTH_SHORT);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Starts a 30 second retry countdown and shows the loading animation
     */
    public final void startRetryTimer() {
        // Replacing a running timer resets retrySeconds to 0; with no earlier timer the counter
        // keeps its value. The countdown lasts 30000 ms with a tick every 1000 ms. While the
        // animation plays, isLoading and every other overlay flag are cleared.
        if (retryTimer != null) {
            retryTimer.cancel();
            retrySeconds = 0L;
        }
        retryTimer = new StreamCountdown(LiveViewFragment.this, 30000L, 1000L).start();
        isLoading.setValue(false);
        isStreaming.setValue(false);
        isUnavailable.setValue(false);
        isOffline.setValue(false);
        playVisible.setValue(false);
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.playAnimation();
    }

    /**
     * Only the timer and animation are stopped. retryTimer stays assigned and retrySeconds keeps
     * its value.
     */
    public final void cancelRetryTimer() {
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        binding.animationView.cancelAnimation();
        binding.animationView.setVisibility(View.GONE);
    }

    /**
     * Takes the key from the device data or the parent, asks the connect service for its port and
     * formats the URL. A missing key or a port of -1 or -2 gives null. With a parent device, the
     * base format also gets this device's MAC address.
     */
    public final String buildStreamUrl(int orbId) {
        String uid;
        if (deviceData.getHubbleStr() == null) {
            if (parentDevice == null) {
                return null;
            }
            uid = DeviceKeys.getHubbleKey(parentDevice);
        } else {
            uid = deviceData.getHubbleStr().getKey();
        }
        // Calls MainActivity.connectService directly, so the service must exist here.
        int streamingPort = MainActivity.connectService.getDevicePort(uid);
        String streamUrl;
        if (streamingPort == -1 || streamingPort == -2)
            streamUrl = null;
        else
            streamUrl = (parentDevice != null) ? String.format(KeyStoreUtils.getBaseZenviVioUrl(), streamingPort, deviceData.getMacAddress()) :
                    String.format(KeyStoreUtils.getZenviVioUrl(), streamingPort);
        return streamUrl;
    }

    /**
     * The snapshot and countdown start before the key is resolved, so the animation is already
     * running if the method returns early for lack of a key. A null URL triggers a device sync
     * instead of a stream refresh.
     */
    public final void streamViaNeo() {
        AppLogger.LOG.d("streamViaNeo for device: " + deviceData.getName());
        loadLiveSnap();
        startRetryTimer();
        wasStreaming = false;
        String uId;
        if (deviceData.getHubbleStr() == null) {
            if (parentDevice == null)
                return;
            uId = DeviceKeys.getHubbleKey(parentDevice);
        } else {
            uId = deviceData.getHubbleStr().getKey();
        }
        if (uId == null)
            return;

        String streamUrl = buildStreamUrl(NetworkMonitor.getRetryCount(uId));
        if (streamUrl == null) {
            MainActivity.connectService.syncDevices();
        } else {
            streamViewModel.refreshStream(streamUrl, false);
        }

    }

    /**
     * Posts a NetworkStateApplier for the given type to the main-thread executor, so it can be
     * called from any thread, provided appExecutors has been injected.
     */
    public static void runStreamType(LiveViewFragment fragment, int type) {
        Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0006 : type:" + type);
        fragment.appExecutors.mainThreadExecutor.execute(new NetworkStateApplier(fragment, type));
    }

    /**
     * Returns the stream URL that streamViaNeo would request, or null when no key exists or
     * buildStreamUrl finds no usable port.
     */
    @Override
    public String getSessionKey() {
        String uId;
        if (deviceData.getHubbleStr() == null) {
            if (parentDevice == null)
                return null;
            uId = DeviceKeys.getHubbleKey(parentDevice);
        } else {
            uId = deviceData.getHubbleStr().getKey();
        }
        String streamUrl;
        if (uId == null)
            streamUrl = null;
        else {
            int port = NetworkMonitor.getRetryCount(uId);
            streamUrl = buildStreamUrl(port);
        }
        return streamUrl;
    }
}
