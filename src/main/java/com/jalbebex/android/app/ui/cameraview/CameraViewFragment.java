package com.jalbebex.android.app.ui.cameraview;

import android.Manifest;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.android.app.ui.evrivo.ZoneView;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.request.evrivo.EvriVoRequest;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.tls.KeyStoreUtils;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.DeviceManagementViewModel;
import app.camera.observer.CameraDialogClickListener;
import app.camera.observer.CameraDismissListener;
import app.camera.observer.CameraObserver;
import app.camera.observer.CameraTouchListener;
import app.camera.observer.CameraViewFragmentArgs;
import app.camera.observer.ContactNumberObserver;
import app.camera.observer.EvriVoObserver;
import app.config.LoadingDialog;
import app.camera.observer.FragmentAddedRunnable;
import app.camera.observer.NetworkChangeListener;
import app.camera.observer.ShowDeviceSettingsDirections;
import app.camera.observer.StreamConnectionReceiver;
import app.camera.observer.StreamStartRunnable;
import app.camera.observer.StreamStateRunnable;
import app.camera.observer.StreamTimeoutTimer;
import app.camera.observer.ZoomScaleListener;
import app.config.MediaStorage;
import app.core.AppExecutors;
import app.databinding.CameraViewBindingImpl;
import app.di.SyncMarker;
import app.livestream.StreamViewModel;
import app.livestream.TalkbackViewModel;
import app.navigation.BaseFragment;
import app.prefs.DevicePreferences;
import app.pumping.model.ZoneStatus;
import app.storage.ScopedStorageViewModel;
import app.storage2.DeviceKeys;
import app.support2.DeviceSettingsUtils;
import app.support2.TlsSettings;
import evrivo.EvriVoDraft;
import evrivo.EvriVoViewModel;
import logging.AppLogger;

/**
 * The live view of one camera (navigation destination cameraViewFragment, arguments in
 * app.camera.observer.CameraViewFragmentArgs): the stream and its controls (layout
 * fragment_camera_view_land, bound by CameraViewBindingImpl). Its listeners, observers and
 * runnables live in app.camera.observer and reach its state through the public fields below;
 * the controls send their commands through the device's MQTT wrapper, and CameraObserver handles
 * the camera's replies.
 */
public class CameraViewFragment extends BaseFragment implements SyncMarker {

    @Inject
    public AppExecutors appExecutors;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public DevicePreferences devicePreferences;
    @Inject
    public MediaStorage mediaStorage;

    public CameraViewBindingImpl binding;
    public StreamViewModel streamViewModel;
    public DeviceManagementViewModel deviceViewModel;
    public EvriVoViewModel evriVoViewModel;
    public ProfileSettingsViewModel accountSettingsViewModel;
    public TalkbackViewModel talkbackViewModel;
    public ScopedStorageViewModel mediaViewModel;
    /** The account profile's contact number (ContactNumberObserver), "" when it has none. */
    public String contactNumber = "";
    /** The camera's smart zone (the first one the server lists), null when it has none. */
    public EvriVo evriVo;
    public String deviceId;
    public Device device;
    public DeviceList.DeviceData deviceData;
    public DeviceMqttWrapper mqttWrapper;
    /** The cameras of the device list (CameraObserver): base units and devices without data left out. */
    public List<Device> cameraDevices;
    public FFMpegMovieViewAndroid mediaPlayer;
    /** The frame that holds the player and the zone editor; pinch zoom resizes it (ZoomScaleListener). */
    public RelativeLayout movieFrame;
    public ZoneView zoneView;
    public ImageView qualitySelector;
    public SeekBar volumeSeekBar;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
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
    /** Camera replies are ignored while set. */
    public boolean isMqttPaused = false;
    public boolean accountSettingsOpened = false;
    public boolean dndDialogShowing = false;
    public boolean isMuted = false;
    public boolean talkbackActive = false;
    /** Set from a pan/tilt command until the camera's reply (finishPanTilt). */
    public boolean panTiltBusy = false;
    /** The speaker volume the camera confirmed (1-based; the volume bar shows it less one). */
    public int currentVolume = 1;
    /** The camera's preloaded melodies: MELODY1 to MELODY5 play the first to the fifth. */
    public String[] melodyNames;
    /** 1-based index of the melody playing, 0 for none; previousMelodyIndex is restored when a command fails. */
    public int currentMelodyIndex = 0;
    public int previousMelodyIndex = 0;
    public boolean isMelodyListShown = false;
    public ArrayAdapter<String> melodyAdapter;
    /** The library media playing on a camera with a media library (GET_PLAYING_MEDIA, MEDIA_*). */
    public String currentMediaName;
    public String currentMediaId = "0";
    public String currentBitrate;
    public WifiInfo wifiInfo = new WifiInfo();

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> offlineLiveData = new MutableLiveData<>();
    public MutableLiveData<ZoneStatus> zoneStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> zoneDeleteState = new MutableLiveData<>();
    public MutableLiveData<Boolean> controlHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> contactNumberAvailable = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSharedDevice = new MutableLiveData<>();
    /** Name of the melody or media playing on the camera, null for none. */
    public MutableLiveData<String> currentMelody = new MutableLiveData<>();
    public MutableLiveData<String> bitrate = new MutableLiveData<>();
    public MutableLiveData<WifiInfo> wifiInfoData = new MutableLiveData<>();
    /** The camera's night light setting ("nl"). */
    public MutableLiveData<String> nightLight = new MutableLiveData<>();
    public MutableLiveData<Boolean> privacyMode = new MutableLiveData<>();

    /** The camera's Wi-Fi signal as its GET_WIFI_STRENGTH reply gives it. */
    public static class WifiInfo {
        public String strength;
    }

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_view_land, container, false);
        binding.setActivity(requireActivity());
        View root = binding.getRoot();
        movieFrame = root.findViewById(R.id.stream_view);
        mediaPlayer = root.findViewById(R.id.movie_view);
        mediaPlayer.setParentFragment(this);
        zoneView = root.findViewById(R.id.zone_view);
        qualitySelector = root.findViewById(R.id.hd_img);
        volumeSeekBar = root.findViewById(R.id.volume_seekbar);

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
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        evriVoViewModel = new ViewModelProvider(this, viewModelFactory).get(EvriVoViewModel.class);
        mediaViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);
        melodyNames = getResources().getStringArray(R.array.melody_names);
        isLoading.setValue(true);
        offlineLiveData.setValue(false);
        controlHidden.setValue(false);
        zoneDeleteState.setValue(false);
        zoneStatus.setValue(ZoneStatus.ZONE_NA);

        // The contact number of the account profile (the profile whose settings hold IS_ACCOUNT_PROFILE).
        accountSettingsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileSettingsViewModel.class);
        accountSettingsViewModel.getUserProfile(mUserProperty.planName, "IS_ACCOUNT_PROFILE")
                .observe(getViewLifecycleOwner(), new ContactNumberObserver(this));

        setUpControls(view);
        // The screen is set up once the device list holds the camera (CameraObserver kind 0).
        deviceViewModel.deviceList.observe(getViewLifecycleOwner(), new CameraObserver(this, 0));
    }

    /** Hands each control its action; the actions read the device, so they run once it is known. */
    public final void setUpControls(View root) {
        scaleDetector = new ScaleGestureDetector(requireContext(), new ZoomScaleListener(this));
        gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                controlHidden.setValue(!Boolean.TRUE.equals(controlHidden.getValue()));
                return true;
            }
        });
        mediaPlayer.setOnTouchListener(new CameraTouchListener(this));
        root.findViewById(R.id.pan_tilt_up).setOnClickListener(v -> panTilt(CommandTypes.Commands.MOVE_FORWARD));
        root.findViewById(R.id.pan_tilt_down).setOnClickListener(v -> panTilt(CommandTypes.Commands.MOVE_BACKWARD));
        root.findViewById(R.id.pan_tilt_left).setOnClickListener(v -> panTilt(CommandTypes.Commands.MOVE_LEFT));
        root.findViewById(R.id.pan_tilt_right).setOnClickListener(v -> panTilt(CommandTypes.Commands.MOVE_RIGHT));
        root.findViewById(R.id.pan_tilt_center).setOnClickListener(v -> centerPanTilt());
        root.findViewById(R.id.play).setOnClickListener(v -> toggleMelody());
        root.findViewById(R.id.previous).setOnClickListener(v -> skipMelody(false));
        root.findViewById(R.id.next).setOnClickListener(v -> skipMelody(true));
        root.findViewById(R.id.playlist).setOnClickListener(v -> showMelodyList());
        root.findViewById(R.id.mute_img).setOnClickListener(v -> toggleMute());
        root.findViewById(R.id.capture).setOnClickListener(v -> takeSnapshot());
        root.findViewById(R.id.talkback).setOnClickListener(v -> onTalkbackClick());
        root.findViewById(R.id.gallery).setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.galleryFragment));
        root.findViewById(R.id.camera_settings).setOnClickListener(v ->
                NavHostFragment.findNavController(this).navigate(new ShowDeviceSettingsDirections(true, false, null)));
        qualitySelector.setOnClickListener(v -> showQualitySelector());
        View zoneControl = root.findViewById(R.id.evrivo);
        zoneControl.setOnClickListener(v -> toggleZoneEditor());
        zoneControl.setOnLongClickListener(v -> {
            confirmZoneDelete();
            return true;
        });
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setVolume(seekBar.getProgress() + 1);
            }
        });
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

    /**
     * Shows the controls the camera has (pan/tilt, melodies, talkback, temperature), the volume
     * and night light it last reported, and listens for its MQTT connection (CameraObserver kind 1).
     */
    public void updateControls() {
        View root = binding.getRoot();
        root.findViewById(R.id.pan_tilt_group).setVisibility(device.doesHavePanTilt() ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.melody_group).setVisibility(device.isMelodySupported() && !device.hasNoSpeaker() ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.talkback).setVisibility(device.doesHaveTalkBack() ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.temp_group).setVisibility(device.doesSupportTemperature() ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.humidity_group).setVisibility(device.doesSupportHumidity() ? View.VISIBLE : View.GONE);
        ((TextView) root.findViewById(R.id.temp_text)).setText(DeviceSettingsUtils.getDeviceSettingValue(device, "tp"));
        ((TextView) root.findViewById(R.id.humidity_text)).setText(DeviceSettingsUtils.getDeviceSettingValue(device, "hm"));
        String volume = DeviceSettingsUtils.getDeviceSettingValue(device, "vl").trim();
        if (!volume.isEmpty()) {
            currentVolume = Integer.parseInt(volume);
            volumeSeekBar.setProgress(currentVolume - 1);
        }
        refreshNightLight();
        isMuted = devicePreferences.getDeviceBoolean(deviceData.getRegistrationId(), "audio_muted", false);
        streamViewModel.setAudioMuted(isMuted);
        root.findViewById(R.id.mute_img).setSelected(isMuted);
        if (device.doesHaveTalkBack()) {
            talkbackViewModel = new ViewModelProvider(this, viewModelFactory).get(TalkbackViewModel.class);
            talkbackViewModel.createSession(device, deviceViewModel.getParentDevice());
        }
        mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new CameraObserver(this, 1));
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

    /** Publishes a command to the camera: the wrapper queues it and times it out after 10 s. */
    public final void publish(IotPacket.Packet packet) {
        mqttWrapper.publish(packet);
    }

    /** Moves the camera one step; further presses are ignored until the reply (finishPanTilt). */
    public void panTilt(CommandTypes.Commands direction) {
        if (device == null || panTiltBusy) return;
        panTiltBusy = true;
        publish(MqttRequest.sendPanTiltRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), direction, "1"));
    }

    /**
     * Centers the camera: the horizontal cruise to 90 first (the vertical one follows in
     * CameraObserver once the camera reports 90), the vertical one alone for a camera that tilts only.
     */
    public void centerPanTilt() {
        if (device == null) return;
        CommandTypes.Commands cruise = device.doesLeftRightPanTiltOnly() || device.getCenterMode() != Device.CENTER_MODE.V_ONLY
                ? CommandTypes.Commands.SET_H_CRUISE : CommandTypes.Commands.SET_V_CRUISE;
        if (panTiltBusy) return;
        panTiltBusy = true;
        publish(MqttRequest.sendPanTiltRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), cruise, String.valueOf(90)));
    }

    /** Asks for the state of a centering cruise (GET_H_CRUISE or GET_V_CRUISE). */
    public void requestCruiseStatus(CommandTypes.Commands command) {
        publish(MqttRequest.getPanTiltStatus(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), command));
    }

    /** Takes pan/tilt presses again after delayMillis. */
    public void finishPanTilt(int delayMillis) {
        handler.postDelayed(() -> panTiltBusy = false, delayMillis);
    }

    /** Sets the camera's speaker volume (1-based); the bar goes back to currentVolume if the camera refuses. */
    public void setVolume(int volume) {
        if (device == null) return;
        publish(MqttRequest.setVolumeRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), String.valueOf(volume)));
    }

    /** Asks the camera what it plays: the library media on a camera with a media library, the melody otherwise. */
    public void fetchCurrentMelody() {
        if (device.isMediaLibrarySupported()) {
            publish(MqttRequest.getPlayingMedia(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        } else {
            publish(MqttRequest.getCurrentMelodyRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        }
    }

    /** Play stops what the camera plays, or offers the melodies when it plays nothing. */
    public void toggleMelody() {
        if (device == null) return;
        if (currentMelody.getValue() == null) {
            showMelodyList();
            return;
        }
        previousMelodyIndex = currentMelodyIndex;
        if (device.isMediaLibrarySupported() && currentMelodyIndex == 0) {
            publish(MqttRequest.sendAudioPauseRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        } else {
            publish(MqttRequest.stopMelody(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        }
    }

    /** Plays melody index (1-based) on the camera: MELODY1 to MELODY5. */
    public void playMelody(int index) {
        previousMelodyIndex = currentMelodyIndex;
        publish(MqttRequest.startMelody(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(),
                CommandTypes.Commands.valueOf("MELODY" + index)));
    }

    /**
     * Next or previous: the library's next or previous media while library media plays, otherwise
     * the next or previous melody (wrapping round).
     */
    public void skipMelody(boolean next) {
        if (device == null) return;
        if (device.isMediaLibrarySupported() && currentMelodyIndex == 0 && currentMediaName != null) {
            if (next) {
                publish(MqttRequest.sendPlayNextMediaRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), currentMediaName, "00"));
            } else {
                publish(MqttRequest.sendPlayPrevMediaRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), currentMediaName, "00"));
            }
            return;
        }
        int count = melodyNames.length;
        int index = currentMelodyIndex == 0 ? (next ? 1 : count) : (currentMelodyIndex - 1 + (next ? 1 : count - 1)) % count + 1;
        playMelody(index);
    }

    /** The camera's melodies, the one playing checked; picking one plays it. */
    public void showMelodyList() {
        if (device == null) return;
        melodyAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, melodyNames);
        isMelodyListShown = true;
        new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(melodyAdapter, currentMelodyIndex - 1, (dialog, which) -> {
                    dialog.dismiss();
                    playMelody(which + 1);
                })
                .setOnDismissListener(dialog -> isMelodyListShown = false)
                .show();
    }

    /** The stream's sound on or off, kept per camera. */
    public void toggleMute() {
        if (deviceData == null) return;
        isMuted = !isMuted;
        streamViewModel.setAudioMuted(isMuted);
        devicePreferences.setDeviceBoolean(deviceData.getRegistrationId(), "audio_muted", isMuted);
        binding.getRoot().findViewById(R.id.mute_img).setSelected(isMuted);
    }

    /** Video quality: the camera's bitrate steps; the camera confirms the one picked (SET_VIDEO_BITRATE). */
    public void showQualitySelector() {
        if (device == null) return;
        String[] steps = device.getBitrateIntervalValues(requireContext());
        qualitySelector.setSelected(true);
        new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(steps, Arrays.asList(steps).indexOf(currentBitrate), (dialog, which) -> {
                    dialog.dismiss();
                    publish(MqttRequest.setVideoBitRateRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), steps[which]));
                })
                .setOnDismissListener(new CameraDismissListener(this, 1))
                .show();
    }

    /** Saves the frame on screen to the gallery. */
    public void takeSnapshot() {
        if (deviceData == null) return;
        String fileName = mediaStorage.buildImageFileName(deviceData.getName(), String.valueOf(System.currentTimeMillis()), false, false);
        Bitmap bitmap = mediaPlayer.getSnashot();
        mediaViewModel.saveBitmap(fileName, bitmap, false);
    }

    /** Talkback needs the microphone: asked for first (request code 4114), then talkback starts or stops. */
    public void onTalkbackClick() {
        if (talkbackViewModel == null) return;
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            toggleTalkback();
        } else {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 4114);
        }
    }

    public void toggleTalkback() {
        if (talkbackActive) {
            talkbackViewModel.resetTalkback();
            talkbackActive = false;
        } else {
            talkbackViewModel.startTalkback();
            talkbackActive = talkbackViewModel.talkbackActive;
            if (!talkbackActive) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.talkback_failed, -1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4114 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toggleTalkback();
        }
    }

    /**
     * The zone control opens the zone editor over the stream, at the camera's zone or over the
     * whole picture when it has none; a second tap saves the zone (updated, or created when new).
     */
    public void toggleZoneEditor() {
        if (deviceData == null) return;
        if (zoneView.getVisibility() != View.VISIBLE) {
            int maxWidth = movieFrame.getWidth(), maxHeight = movieFrame.getHeight();
            if (evriVo != null && evriVo.getCoordinate() != null) {
                EvriVo.Coordinates c = evriVo.getCoordinate();
                zoneView.init(c.getXcord(), c.getYcord(), c.getWidth(), c.getHeight(), maxWidth, maxHeight);
            } else {
                zoneView.init(0, 0, maxWidth, maxHeight, maxWidth, maxHeight);
            }
            zoneView.setVisibility(View.VISIBLE);
            controlHidden.setValue(true);
            return;
        }
        Point[] corners = zoneView.getStartEndCoords();
        EvriVoDraft draft = new EvriVoDraft(corners[0], corners[1].x - corners[0].x, corners[1].y - corners[0].y,
                zoneView.maxWidth, zoneView.maxHeight);
        LiveData<EvriVo> saved;
        if (evriVo != null) {
            draft.evriVoId = evriVo.getZoneId();
            draft.name = evriVo.getName();
            draft.status = evriVo.getStatus();
            draft.detectors = evriVo.getDetectors() != null ? evriVo.getDetectors() : new ArrayList<>();
            saved = evriVoViewModel.saveEvriVo(draft, true);
        } else {
            EvriVoRequest request = new EvriVoRequest();
            request.setName(getString(R.string.smart_zone));
            request.setType(0);
            request.setStatus(1);
            request.setCoordinate(new EvriVoRequest.Coordinates(draft.origin.x, draft.origin.y, draft.width, draft.height));
            request.setResolution(draft.resolution);
            request.setDetectors(new int[0]);
            request.setNotificationChannel(new int[]{0});
            saved = evriVoViewModel.repository.createEvriVo(evriVoViewModel.executor.planName, deviceData.getRegistrationId(), request);
        }
        LoadingDialog.show(requireContext(), getString(R.string.zone_progress), true);
        saved.observe(getViewLifecycleOwner(), zone -> {
            LoadingDialog.dismiss();
            zoneView.setVisibility(View.GONE);
            controlHidden.setValue(false);
            if (zone != null) {
                updateEvriVo(this, zone, true);
            } else {
                SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.update_evrivo_failed), -1);
            }
        });
    }

    /** A long press on the zone control offers to delete the camera's zone (CameraDialogClickListener 0). */
    public void confirmZoneDelete() {
        if (evriVo == null) return;
        zoneDeleteState.setValue(true);
        DialogHelper.showConfirmDialog(requireContext(), getString(R.string.delete), new CameraDialogClickListener(this, 0),
                (dialog, which) -> zoneDeleteState.setValue(false));
    }

    /** The night light as the camera last reported it. */
    public void refreshNightLight() {
        nightLight.setValue(DeviceSettingsUtils.getDeviceSettingValue(device, "nl"));
    }

    /** Keeps the night light the camera confirmed ("nl") with its settings. */
    public void updateNightLight(String value) {
        DeviceSettings setting = DeviceSettingsUtils.findDeviceSetting(device, "nl");
        if (setting != null && value != null && !value.isEmpty()) {
            setting.setSettingValue(value);
        }
    }

    /** The camera turned privacy mode on: no stream is shown. */
    public void showPrivacyMode() {
        privacyMode.setValue(true);
        setStreamingUi(false);
    }

    /** Signs out (CameraDialogClickListener 1): the session and devices are cleared and the start screen opens. */
    public void logOut(boolean isServerCheck) {
        accountSettingsViewModel.logout();
        startActivity(new Intent(requireContext(), StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        requireActivity().finish();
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
