package com.jalbebex.android.app.ui.cameraview;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.tls.KeyStoreUtils;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.util.List;

import javax.inject.Inject;

import app.accounts.AccountSettingsViewModel3;
import app.accounts.DeviceManagementViewModel;
import app.camera.observer.CameraViewFragmentArgs;
import app.camera.observer.ContactNumberObserver;
import app.camera.observer.EvriVoObserver;
import app.camera.observer.FragmentAddedRunnable;
import app.camera.observer.NetworkChangeListener;
import app.camera.observer.StreamConnectionReceiver;
import app.camera.observer.StreamStartRunnable;
import app.camera.observer.StreamStateRunnable;
import app.camera.observer.StreamTimeoutTimer;
import app.core.AppExecutors;
import app.di.SyncMarker;
import app.livestream.StreamViewModel;
import app.navigation.BaseFragment;
import app.pumping.model.ZoneStatus;
import app.storage2.DeviceKeys;
import app.support2.TlsSettings;
import evrivo.EvriVoViewModel;
import logging.AppLogger;

/**
 * The live view of one camera (navigation destination cameraViewFragment, arguments in
 * app.camera.observer.CameraViewFragmentArgs). Its listeners, observers and runnables live in
 * app.camera.observer and reach its state through the public fields below.
 */
public class CameraViewFragment extends BaseFragment implements SyncMarker {

    @Inject
    public AppExecutors appExecutors;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public StreamViewModel streamViewModel;
    public DeviceManagementViewModel deviceManagementViewModel;
    public EvriVoViewModel evriVoViewModel;
    public AccountSettingsViewModel3 accountSettingsViewModel;
    /** The account profile's contact number (ContactNumberObserver), "" when it has none. */
    public String contactNumber = "";
    /** The camera's smart zone (the first one the server lists), null when it has none. */
    public EvriVo evriVo;
    public String deviceId;
    public Device device;
    public DeviceList.DeviceData deviceData;
    public FFMpegMovieViewAndroid mediaPlayer;
    public StreamConnectionReceiver connectionReceiver;
    public NetworkChangeListener networkListener;
    public StreamTimeoutTimer streamTimer;
    public Observer<Integer> streamStatusObserver;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Last connection state applied (StreamStateRunnable): -1 no network, 0 cellular, 1 Wi-Fi. */
    public int streamState = 0;
    public boolean isStreaming = false;
    /** Ticks of the stream timeout timer (StreamTimeoutTimer). */
    public int timerCount = 0;
    /** Set while an activity started with request code 4118 (IntentClickListener) is open. */
    public boolean awaitingResult = false;
    /** Set when the player must restart on the next connection broadcast (StreamConnectionReceiver). */
    public boolean needToResume = false;

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> offlineLiveData = new MutableLiveData<>();
    public MutableLiveData<ZoneStatus> zoneStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> zoneDeleteState = new MutableLiveData<>();
    public MutableLiveData<Boolean> controlHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> contactNumberAvailable = new MutableLiveData<>();

    public CameraViewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deviceId = CameraViewFragmentArgs.fromBundle(getArguments()).getDeviceRegId();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_camera_view, container, false);
        mediaPlayer = root.findViewById(R.id.stream_view);
        mediaPlayer.setParentFragment(this);

        // The connection broadcasts of the P2P service and the network changes, per view; both
        // are removed in onDestroyView.
        IntentFilter filter = new IntentFilter();
        filter.addAction("neo_status_change_action");
        connectionReceiver = new StreamConnectionReceiver(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(connectionReceiver, filter);
        networkListener = new NetworkChangeListener(this);
        NetworkMonitor.registerListener(requireContext().getApplicationContext(), networkListener);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        streamViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamViewModel.class);
        deviceManagementViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        evriVoViewModel = new ViewModelProvider(this, viewModelFactory).get(EvriVoViewModel.class);
        isLoading.setValue(true);
        offlineLiveData.setValue(false);
        controlHidden.setValue(false);
        zoneDeleteState.setValue(false);
        zoneStatus.setValue(ZoneStatus.ZONE_NA);

        // The contact number of the account profile (the profile whose settings hold IS_ACCOUNT_PROFILE).
        accountSettingsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountSettingsViewModel3.class);
        accountSettingsViewModel.getUserProfile(mUserProperty.planName, "IS_ACCOUNT_PROFILE")
                .observe(getViewLifecycleOwner(), new ContactNumberObserver(this));

        device = deviceManagementViewModel.findDeviceByRegistrationId(deviceId);
        if (device != null) {
            initViews();
        } else {
            // The device list has not loaded yet: the screen is set up once it holds the device.
            deviceManagementViewModel.deviceList.observe(getViewLifecycleOwner(), new Observer<List<Device>>() {
                @Override
                public void onChanged(List<Device> devices) {
                    if (device != null) return;
                    device = deviceManagementViewModel.findDeviceByRegistrationId(deviceId);
                    if (device != null) {
                        initViews();
                        loadDeviceState();
                    }
                }
            });
        }
    }

    /** Sets the stream and the smart zone up for the device; device must be known. */
    public void initViews() {
        deviceData = device.getDeviceData();
        streamViewModel.deviceData = deviceData;
        streamViewModel.movieView = mediaPlayer;
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        streamViewModel.displayMetrics = metrics;
        streamViewModel.setOrientation(getResources().getConfiguration().orientation);
        streamViewModel.state = streamState;

        streamStatusObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                switch (status) {
                    case 100:
                        // Started: the timeout is cancelled and a snapshot is taken after 2 s.
                        cancelStreamTimer();
                        offlineLiveData.setValue(false);
                        setStreamingUi(true);
                        handler.postDelayed(new StreamStartRunnable(CameraViewFragment.this), 2000L);
                        break;
                    case 200:
                        // Ended unexpectedly: tried again while the fragment is still added.
                        setStreamingUi(false);
                        handler.postDelayed(new FragmentAddedRunnable(CameraViewFragment.this), 1000L);
                        break;
                    case 600:
                        cancelStreamTimer();
                        offlineLiveData.setValue(true);
                        setStreamingUi(false);
                        break;
                }
            }
        };
        streamViewModel.statusLiveData.observe(getViewLifecycleOwner(), streamStatusObserver);

        // The camera's smart zone; EvriVoObserver applies the first one listed (updateEvriVo).
        LiveData<Resource<List<EvriVo>>> zones = evriVoViewModel.repository.getEvriVo(evriVoViewModel.executor.planName, deviceData.getRegistrationId());
        zones.observe(getViewLifecycleOwner(), new EvriVoObserver(this, zones));
    }

    /** Streams an available camera; one that is not available shows as offline. */
    public void loadDeviceState() {
        if (deviceData == null || isStreaming) return;
        if (deviceData.isIsAvailable()) {
            updateStreamStatus();
        } else {
            offlineLiveData.setValue(true);
            isLoading.setValue(false);
        }
    }

    /**
     * Applies the camera's smart zone: ZONE_EXISTS for an active zone (ZONE_UPDATED when it was just
     * saved), ZONE_DISABLED for one that is switched off (status 0).
     */
    public static void updateEvriVo(CameraViewFragment fragment, EvriVo evriVo, boolean saved) {
        fragment.evriVo = evriVo;
        if (evriVo.getStatus() == 0) {
            fragment.zoneStatus.setValue(ZoneStatus.ZONE_DISABLED);
        } else {
            fragment.zoneStatus.setValue(saved ? ZoneStatus.ZONE_UPDATED : ZoneStatus.ZONE_EXISTS);
        }
        AppLogger.logger.log("zone status :" + fragment.zoneStatus.getValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        loadDeviceState();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelStreamTimer();
        if (streamViewModel != null && !requireActivity().isInPictureInPictureMode()) {
            streamViewModel.stopStreaming();
            isStreaming = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (connectionReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
        if (networkListener != null) {
            NetworkMonitor.unregisterListener(networkListener);
            networkListener = null;
        }
    }

    /**
     * Network changes from NetworkChangeListener; applied on the main thread, where a repeated
     * state is ignored and -1 resets the stream.
     */
    public static void onNetworkStatus(CameraViewFragment fragment, int status) {
        Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0006 : type:" + status);
        fragment.appExecutors.mainThreadExecutor.execute(new StreamStateRunnable(fragment, status));
    }

    /**
     * Stops the player and forgets its URL, so the next connection broadcast
     * (StreamConnectionReceiver) starts the stream again.
     */
    public void resetStream() {
        if (streamViewModel == null) return;
        streamViewModel.stopStreaming();
        streamViewModel.streamParams.url = null;
    }

    /**
     * Starts the stream on the port of the device's P2P tunnel, or asks the connection service to
     * open the tunnel when it has none yet (its broadcast then starts the stream); a timeout of
     * 30 s reports the failure.
     */
    public void updateStreamStatus() {
        if (deviceData == null || MainActivity.connectService == null) return;
        isLoading.setValue(true);
        startStreamTimer();
        String streamUrl = getStreamUrl(streamState);
        if (streamUrl == null) {
            MainActivity.connectService.syncDevices();
        } else {
            streamViewModel.refreshStream(streamUrl, false);
        }
    }

    /**
     * The local URL of the device's P2P tunnel; null when the device has no key or the tunnel has
     * no port (-1, -2) yet.
     */
    public String getStreamUrl(int p2pType) {
        if (deviceData == null || MainActivity.connectService == null) return null;
        String uid;
        if (deviceData.getHubbleStr() == null) {
            if (device == null) return null;
            uid = DeviceKeys.getHubbleKey(device);
        } else {
            uid = deviceData.getHubbleStr().getKey();
        }
        if (uid == null) return null;
        int streamingPort = MainActivity.connectService.getDevicePort(uid);
        if (streamingPort == -1 || streamingPort == -2) return null;
        AppLogger.logger.log("stream url for p2p type " + p2pType + " port " + streamingPort);
        return String.format(KeyStoreUtils.getZenviVioUrl(), streamingPort);
    }

    public void startStreamTimer() {
        cancelStreamTimer();
        timerCount = 0;
        streamTimer = new StreamTimeoutTimer(this, 30000L, 1000L);
        streamTimer.start();
    }

    public void cancelStreamTimer() {
        if (streamTimer != null) {
            streamTimer.cancel();
            streamTimer = null;
        }
    }

    /** The stream did not start in time (StreamTimeoutTimer): the player is stopped. */
    public void onStreamFailed() {
        Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0004 : stream failed after " + timerCount + " ticks");
        if (streamViewModel != null) streamViewModel.stopStreaming();
    }

    /** Streaming on or off; the loading state ends either way. */
    public void setStreamingUi(boolean streaming) {
        isStreaming = streaming;
        isLoading.setValue(false);
    }

    /**
     * Results forwarded by MainActivity (1017: the snapshot share sheet closed) and the settings
     * screen opened by IntentClickListener (4118).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4118) {
            awaitingResult = false;
        } else if (requestCode == 1017 && mUserProperty.freeTrialEnabled) {
            showProTipForDevice(device);
        }
    }

    /**
     * Picture-in-picture for the live stream (MainActivity.onUserLeaveHint), in the aspect ratio of
     * the video, 16:9 while its size is not known yet.
     */
    public void enterPipMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        int width = 16, height = 9;
        if (streamViewModel != null && streamViewModel.streamParams.videoWidth > 0 && streamViewModel.streamParams.videoHeight > 0) {
            width = streamViewModel.streamParams.videoWidth;
            height = streamViewModel.streamParams.videoHeight;
        }
        PictureInPictureParams params = new PictureInPictureParams.Builder()
                .setAspectRatio(new Rational(width, height)).build();
        requireActivity().enterPictureInPictureMode(params);
    }
}
