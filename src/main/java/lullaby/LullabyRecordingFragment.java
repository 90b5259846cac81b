/*
 * Manages one device's lullaby list and its single local voice recording. The list holds an entry
 * stored on the device, which is played, paused and deleted by publishing MQTT requests, and a
 * local mp3 that is played with MediaPlayer. A bottom sheet records a WAV into a per-device
 * folder, capped at 150 seconds, and can pause and resume it. Finishing hands the WAV to the base
 * class's convertFile, and showProgressView(false) then stores the first entry of mConvertFileList
 * through ScopedStorageViewModel. The items list, the playback fields and the
 * recordingState/timeText LiveData are shared by all handlers, and setDevice may run before or
 * after the view exists.
 */
package lullaby;

import app.navigation2.OpenSettingsClickListener;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.entity.MediaDetail;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.media.ffmpeg.BaseAudioFFMpegFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

import app.config.LoadingDialog;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.constants.DismissClickListener;
import app.constants.ResourceObserver;
import app.core.AppExecutors;
import app.di.SyncMarker;
import app.prefs.DevicePreferences;
import app.storage.ScopedStorageViewModel;
import app.ui.adapter.MediaListAdapter;
import analytics.AnalyticsEvents;
import audio.AudioRecorder;
import audio.RecordConfig.RecordConfigImpl;
import audio.RecordingTask;
import audio.Recorder.RecorderBase;
import audio.Recorder.WavRecorder;
import audio.RecorderState.ActiveRecorderState;
import audio.WavFileWriter;
import app.databinding.LottieStatusBinding3;
import app.databinding.SwipeRefreshListBinding;
import logging.AppLogger;

public class LullabyRecordingFragment extends BaseAudioFFMpegFragment implements SyncMarker, AudioItemListener, LibraryEventListener {
    /**
     * Request codes that route permission and activity results back into
     * onRequestPermissionsResult and onActivityResult; each code must stay distinct from the
     * others.
     */
    private static final int PERMISSION_REQUEST_RECORD_AUDIO = 200;
    private static final int REQUEST_WRITE_STORAGE = 400;
    private static final int REQUEST_READ_STORAGE = 300;
    private static final int REQUEST_DELETE_PERMISSION = 123;
    private static final int REQUEST_UPDATE_PERMISSION = 130;
    /**
     * Passed to the adapter, to the repository query for device media and to loadDownloadedMedia
     * on refresh, so all three see the same media type.
     */
    private static final String MEDIA_TYPE = "20";
    public SwipeRefreshListBinding binding;
    public LottieStatusBinding3 sheetBinding;
    public SwipeRefreshLayout swipeRefresh;
    @Inject
    public MediaStorage fileStorage;
    @Inject
    public AppExecutors recordingService;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AnalyticsEvents analytics;
    @Inject
    public DevicePreferences preferences;
    public LullabyViewModel lullabyViewModel;
    public ScopedStorageViewModel mediaViewModel;
    public MediaListAdapter adapter;
    /**
     * Backs the adapter; loadLocalRecordings rebuilds it as remoteItem, when set, followed by at
     * most one local item, so index 0 is the device entry whenever one exists.
     */
    public ArrayList<LullabyItem> items = new ArrayList<>();
    public LullabyItem remoteItem;
    public MediaListChangeListener listener;
    public Device device;
    public DeviceMqttWrapper mqttWrapper;
    public BottomSheetDialog bottomSheet;
    public File recordingFile;
    public RecordingTask recorder;
    public MediaPlayer mediaPlayer;
    /**
     * Index in items of the entry currently playing locally, or -1 when none; stopPlayback only
     * acts while it is zero or more.
     */
    public int playingIndex;
    /**
     * Recording time summed from wall-clock gaps between timer ticks, so it keeps counting
     * correctly across pause and resume.
     */
    public long elapsedMillis;
    /**
     * Wall-clock time of the last tick or start; resumeRecording resets it so the paused interval
     * is not added to elapsedMillis.
     */
    public long lastTickMillis;
    /**
     * Countdown time left at the last tick; resumeRecording restarts the timer from this value.
     */
    public long remainingMillis;
    /**
     * Set by onStop when a recording is active so that onStart resumes it; cleared once used.
     */
    public boolean resumeOnStart = false;
    public String registrationId;
    public String firmwareVersion;
    public CountDownTimer timer;
    /**
     * Tracks onAttach/onDetach so setMenuVisibility and setDevice only touch playback and views
     * while attached.
     */
    public boolean attached = false;
    public boolean menuVisible = true;
    public String localMediaPath;
    public LullabyItem localItem;
    /**
     * Internal copy of a URI-only recording so MediaPlayer can read it from a path; deleted when
     * the view is destroyed.
     */
    public File cachedMediaFile;
    public String currentPlayingMedia = "";
    /**
     * Converted file waiting to be copied or written over an existing entry; reused when the
     * update permission result arrives.
     */
    public File pendingFile;
    /**
     * Static, so every instance of the fragment shares it; reset when a view is created and set
     * true when the save path updates existing audio.
     */
    public static Boolean pendingUpload = false;
    // Elapsed recording time shown as mm:ss
    public MutableLiveData<String> timeText = new MutableLiveData<>();
    // Recording state: 0 -> idle, 1 -> recording, 2 -> paused
    public MutableLiveData<Integer> recordingState = new MutableLiveData<>();
    /**
     * Both start false in onViewCreated; updateLullabyList sets loading false and picks emptyState
     * from the size of items.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Must be set before setMenuVisibility or setDevice can react.
        attached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration id and firmware version come only from arguments; without arguments they
        // stay null and getRecordingFolder and MQTT requests cannot work.
        if (getArguments() != null) {
            registrationId = getArguments().getString("registration_id");
            firmwareVersion = getArguments().getString("fw_version");
        }

        // Created in onCreate so the adapter outlives view recreation; its lifecycle owner is
        // attached later, once a view exists.
        adapter = new MediaListAdapter(new WeakReference<>(requireContext()), MEDIA_TYPE,
                new WeakReference<>(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recordings,
                container, false);
        swipeRefresh = binding.refreshLayout;
        // Rebound on every view creation because each view gets a new lifecycle owner.
        adapter.lifecycleOwner = getViewLifecycleOwner();
        adapter.headerEnabled = true;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so other fragments of that activity using
        // the same factory get the same instances.
        lullabyViewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory)
                .get(LullabyViewModel.class);
        mediaViewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory)
                .get(ScopedStorageViewModel.class);
        loading.setValue(false);
        emptyState.setValue(false);
        // emptyState is bound to the isLoading slot and loading to the isRefreshing slot; the
        // layout decides what each drives.
        binding.setIsLoadingLiveData(emptyState);
        binding.setIsRefreshingLiveData(loading);
        binding.setListViewModel(adapter);
        binding.setEmptyStateViewModel(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Swipe stays off until updateLullabyList has shown the first list, which also turns it
        // back on after each refresh.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(
                R.color.app_refreshview_color_1, R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AppLogger.INSTANCE.log("User is refreshing. Loading all media");
                // Disabling swipe here blocks a second refresh until updateLullabyList re-enables
                // it.
                swipeRefresh.setEnabled(false);
                swipeRefresh.setRefreshing(true);
                // The listener is cast to MediaListActivity, so any listener set here must be that
                // activity type.
                if (listener != null) {
                    ((MediaListActivity) listener).loadDownloadedMedia(registrationId, MEDIA_TYPE);
                }
                loadLocalRecordings();
            }
        });

        // prepare lullaby list for current device only
        loading.setValue(true);
        emptyState.setValue(false);
        AppLogger.INSTANCE.log("fetch preloaded lullaby list from db");
        // Device-stored lullabies for this registration id arrive through MediaDetailObserver,
        // which is given the LiveData so it can manage its own subscription.
        LiveData<List<MediaDetail>> mediaListByType = lullabyViewModel.mediaRepository.getMediaListByType(MEDIA_TYPE, registrationId);
        mediaListByType.observe(getViewLifecycleOwner(), new MediaDetailObserver(this, mediaListByType));
        // Local recordings load only with storage permission; otherwise a dialog is shown whose
        // action is handled by PermissionClickListener2.
        if (PermissionUtils.hasStoragePermission(getContext())) {
            loadLocalRecordings();
        } else {
            DialogHelper.showPermissionDialogSimple(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_read_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new PermissionClickListener2(this));
        }

        // mqttWrapper is the wrapper setDevice stored from the same device, so this registers the
        // status observer when setDevice ran before the view existed.
        if (device != null && device.getDeviceMqttWrapper() != null) {
            mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new MediaResponseObserver(this, 0));
        }
        pendingUpload = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the internal copy made in loadLocalRecordings so it does not outlive the view
        // that listed it.
        if (cachedMediaFile != null && cachedMediaFile.exists()) {
            cachedMediaFile.delete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.setScreen(getActivity(), "Play Recording");
    }

    @Override
    public void onPause() {
        super.onPause();
        PermissionUtils.handlePause(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes a recording that onStop paused; otherwise the sheet state is forced to idle.
        if (resumeOnStart) {
            resumeRecording();
            resumeOnStart = false;
        } else {
            recordingState.setValue(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Local playback always stops when the fragment is no longer visible.
        stopPlayback();
        // Only an active recording is paused; the state stays 1 so onStart knows to resume it.
        if (recordingState.getValue() == 1) {
            pauseRecording();
            resumeOnStart = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
        // Visibility changes before attach or after detach are only stored; when visible the
        // device playing marker is restored, when hidden local playback stops.
        if (attached) {
            if (menuVisible) {
                restorePlayingState();
            } else {
                stopPlayback();
            }
        }
    }

    @Override
    public void showProgressView(final boolean showProgress) {
        // Posts to the UI thread so the loading dialog, snackbars and LiveData updates run there
        // whatever thread calls this.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showProgress) {
                    LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);
                } else {
                    LoadingDialog.dismiss();

                    // A non-empty mConvertFileList means conversion produced output; its first
                    // entry is the file that is kept.
                    if (mConvertFileList != null && mConvertFileList.size() > 0) {
                        SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.save_recording_success), -1);
                        // clean file before store file.
                        String convertedPath = mConvertFileList.get(0);
                        // Deletes every regular file in the device folder except the converted
                        // one, including the source WAV; for example, with A.wav and B.mp3 where
                        // convertedPath is B.mp3, only A.wav is removed. Paths are compared as
                        // exact absolute strings.
                        File[] records = getRecordingFolder().listFiles();
                        if (records != null) {
                            ArrayList<File> needToDelete = new ArrayList<>();
                            for (int i = 0; i < records.length; i++) {
                                File f = records[i];
                                if (f.isFile() && !f.getAbsolutePath().equals(convertedPath)) {
                                    needToDelete.add(f);
                                }
                            }

                            for (File f : needToDelete) {
                                f.delete();
                            }
                        }

                        pendingFile = new File(mConvertFileList.get(0));
                        // With no known audios, an empty list, or a single entry named "new
                        // recording.mp3", the file is copied in as new; otherwise every listed
                        // audio is overwritten by URI, pendingUpload is set and the delete-request
                        // result is observed with ResourceObserver.
                        if (mediaViewModel.getAudios() == null) {
                            mediaViewModel.copyFileToFolder(pendingFile, getRecordingFolder().getName());
                        } else if (mediaViewModel.getAudios().size() == 0) {
                            mediaViewModel.copyFileToFolder(pendingFile, getRecordingFolder().getName());
                        } else if (mediaViewModel.getAudios().size() == 1 && mediaViewModel.getAudios().get(0).getName().equalsIgnoreCase("new recording.mp3")) {
                            mediaViewModel.copyFileToFolder(pendingFile, getRecordingFolder().getName());
                        } else {
                            for (Media audio : mediaViewModel.getAudios()) {
                                if (audio != null) {
                                    mediaViewModel.updateAudio(pendingFile, getRecordingFolder().getName(), audio.getUri());
                                }
                            }

                            pendingUpload = true;
                            mediaViewModel.selectedDeleteRequest.observe(getViewLifecycleOwner(), new ResourceObserver(LullabyRecordingFragment.this));
                        }

                        // The sheet is dismissed only after a successful save; on failure it stays
                        // open.
                        if (bottomSheet != null && bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }

                    } else {
                        SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.save_recording_failed), -1);
                        AppLogger.INSTANCE.log("failed to save recording.. local record: null");
                        // Failed conversion leaves no stored output, so the raw WAV is removed.
                        recordingFile.delete();
                    }
                }
            }
        });
    }

    /**
     * Reads the device's "playing_media" preference; an empty value changes nothing. A value of
     * "new_recording.mp3" marks index 0 as playing, any other value clears index 0 and sets
     * playingIndex to -1. Callers rely on index 0 being remoteItem.
     */
    public final void restorePlayingState() {
        String playingMedia = preferences.getDeviceString(registrationId, "playing_media", "");
        AppLogger.INSTANCE.log("current playing media:" + currentPlayingMedia);
        if (!TextUtils.isEmpty(playingMedia)) {
            currentPlayingMedia = playingMedia;
            if (playingMedia.equals("new_recording.mp3") && items.size() > 0) {
                playingIndex = 0;
                items.get(playingIndex).playing = true;
                adapter.notifyItemChanged(playingIndex);
            } else {
                if (items.size() > 0) {
                    playingIndex = 0;
                    items.get(playingIndex).playing = false;
                    adapter.notifyItemChanged(playingIndex);
                    playingIndex = -1;
                }
            }
        }
    }

    /**
     * Starts loading the device folder and observes the result. An empty result shows the current
     * items and flags the empty state if there are none. Otherwise the first mp3 becomes the local
     * item and the observer removes itself; if no mp3 is present nothing changes and the observer
     * stays registered.
     */
    public final void loadLocalRecordings() {
        mediaViewModel.loadAudios(getRecordingFolder().getName());
        LiveData<List<Media>> liveData = mediaViewModel.audiosLiveData;
        liveData.observe(getViewLifecycleOwner(), new Observer<List<Media>>() {
            @Override
            public void onChanged(List<Media> audios) {
                if (audios == null || audios.size() == 0) {
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    if (items.size() == 0) {
                        emptyState.setValue(true);
                    }
                } else {
                    for (Media audio : audios) {
                        String extension = FilenameUtils.getExtension(audio.getName());
                        if (!"mp3".equals(extension)) {
                            continue;
                        }

                        if (TextUtils.isEmpty(audio.getPath())) {
                            // Media known only by URI is copied into internal storage so the item
                            // has a real file path for playback and upload.
                            cachedMediaFile = fileStorage.copyUriToInternalFile(audio.getUri(), audio.getName());
                            localMediaPath = cachedMediaFile.getAbsolutePath();
                        } else {
                            localMediaPath = audio.getPath();
                        }

                        String name = FilenameUtils.removeExtension(audio.getName());
                        String path = localMediaPath;
                        localItem = new LullabyItem();
                        localItem.title = name;
                        localItem.file = path;
                        localItem.playing = false;
                        // Type "100" marks a local entry; selection and play handlers branch on it
                        // to choose local or device actions.
                        localItem.type = "100";
                        // Clearing first keeps repeated loads from duplicating remoteItem or the
                        // local item.
                        items.clear();
                        if (remoteItem != null) {
                            items.add(remoteItem);
                        }
                        AppLogger.INSTANCE.log("local record fetched:" + localMediaPath);
                        items.add(localItem);
                        // One-shot: later emissions of the shared audios LiveData will not rebuild
                        // the list through this observer.
                        liveData.removeObserver(this);
                        updateLullabyList();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onRefreshed() {
        // Finishes the recording through the same path the timer uses when it runs out.
        finishRecording();
    }

    @Override
    public void onLoaded() {
        // Discards the raw WAV and resets the counters; does nothing once recordingFile has
        // already been cleared.
        if (recordingFile != null) {
            recordingFile.delete();
            recordingFile = null;
            resetRecordingState();
        }
    }

    @Override
    public void onDownloadClicked(int position) {
        // N/A
    }

    @Override
    public void onItemSelected(int position) {
        // Local entries ask for delete confirmation through ConfirmDialogClickListener; device
        // entries publish a delete request carrying the item's file and type when an MQTT wrapper
        // is present.
        if ("100".equals(items.get(position).type)) {
            // local media
            stopPlayback();
            LullabyItem item = items.get(position);
            String fileName = item.file;
            File file = new File(fileName);

            DialogHelper.showMessageDialog(
                    requireContext(),
                    getResources().getString(R.string.delete),
                    getResources().getString(R.string.delete_local_recording),
                    new ConfirmDialogClickListener(this, item),
                    DismissClickListener.DISMISS_DEFAULT, false
            );
        } else {
            // Without an MQTT wrapper the tap on a device entry is ignored; with one, device must
            // also be set because its MAC address is read.
            if (mqttWrapper != null) {
                LullabyItem item = items.get(position);
                LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);
                mqttWrapper.publish(MqttRequest.sendAudioDeleteRequest(
                        registrationId, firmwareVersion, device.getDeviceData().getMacAddress(),
                        item.file, item.type));
            }
        }
    }

    @Override
    public void onItemDeselected(int position) {
        // Only a local file that still exists is uploaded; the upload URL is requested with the
        // app auth token and the file name, and RecordingUploadObserver receives both the URL
        // LiveData and the file.
        File file = new File(items.get(position).file);
        if (file.exists()) {
            LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);
            LiveData<String> liveData = lullabyViewModel.mediaRepository.getRecordingUploadUrl(
                    lullabyViewModel.appConfig.authToken, registrationId, file.getName());
            liveData.observe(getViewLifecycleOwner(), new RecordingUploadObserver(this, liveData, file));
        }
    }

    @Override
    public void onPlayToggled(int position) {
        // Local entries play in a new MediaPlayer per start; device entries send a pause request
        // when marked playing and a play request otherwise.
        if ("100".equals(items.get(position).type)) {
            // local media
            if (items.get(position).playing) {
                stopPlayback();
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
                // The descriptor may be closed once setDataSource returns, so try-with-resources
                // closing the stream after prepare and start is fine; prepare is synchronous.
                try (FileInputStream stream = new FileInputStream(items.get(position).file)) {
                    mediaPlayer.setDataSource(stream.getFD());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    playingIndex = position;
                    items.get(position).playing = true;
                    adapter.notifyItemChanged(position);
                } catch (IOException e) {
                    // On failure the player is released and the row unmarked so the UI does not
                    // show a stuck playing state.
                    SnackbarUtils.showSnackbar(requireContext(), R.string.failed_to_play_audio, -1);
                    mediaPlayer.release();
                    mediaPlayer = null;
                    items.get(position).playing = false;
                    adapter.notifyItemChanged(position);
                }
            }
        } else {
            LullabyItem item = items.get(position);

            if (item.playing) {
                // stop
                if (mqttWrapper != null) {
                    LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);
                    mqttWrapper.publish(MqttRequest.sendAudioPauseRequest(
                            registrationId, firmwareVersion, device.getDeviceData().getMacAddress()));
                }
            } else {
                if (mqttWrapper != null) {
                    LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);
                    mqttWrapper.publish(MqttRequest.sendAudioPlayRequest(registrationId,
                            firmwareVersion, device.getDeviceData().getMacAddress(),
                            item.file, item.type));
                }
            }
        }
    }

    public final void stopPlayback() {
        // Acts only on a player that is actually playing; a prepared player that has stopped or
        // completed is left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying() && playingIndex >= 0) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
            items.get(playingIndex).playing = false;
            adapter.notifyItemChanged(playingIndex);
            playingIndex = -1;
        }
    }

    /**
     * Opens the recording sheet only when both record audio and storage permissions are held;
     * record permission is asked for first, then storage.
     */
    @Override
    public void onEmpty() {
        // open the recording sheet once audio and storage permissions are granted
        boolean isWriteStoragePermitted = PermissionUtils.hasStoragePermission(getContext());
        boolean isRecordPermitted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (isRecordPermitted && isWriteStoragePermitted) {
            showRecordingSheet();
        } else if (!isRecordPermitted) {
            // When a rationale is due, an explanatory dialog is shown and PermissionClickListener
            // handles its action instead of requesting directly.
            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                LoadingDialog.showWithAction(requireContext(),
                        getResources().getString(R.string.require_record_audio_description),
                        new PermissionClickListener(this), null);
            } else {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_RECORD_AUDIO);
            }
        } else {
            requestWriteStoragePermission();
        }
    }

    public final void requestWriteStoragePermission() {
        // Both branches show the same dialog; with a rationale due it requests the full storage
        // set from PermissionUtils, otherwise only WRITE_EXTERNAL_STORAGE, and both report under
        // REQUEST_WRITE_STORAGE.
        if (shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
            DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogHelper.dismissCurrentDialog();
                            requestPermissions(PermissionUtils.getStoragePermissions(), REQUEST_WRITE_STORAGE);
                        }
                    });
        } else {
            DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogHelper.dismissCurrentDialog();
                            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                        }
                    });
        }
    }

    @Override
    public void onError2() {
        // Ignored until showRecordingSheet has created the sheet binding.
        if (sheetBinding == null) {
            return;
        }

        // Acts as a toggle on the sheet: paused (2) resumes, recording (1) pauses, idle starts a
        // new recording.
        if (recordingState.getValue() == 2) {
            recordingState.setValue(1);
            resumeRecording();
        } else if (recordingState.getValue() == 1) {
            recordingState.setValue(2);
            pauseRecording();
        } else {
            // An existing local item triggers a warning first, since a saved new recording removes
            // or overwrites the stored one.
            if (localItem == null) {
                recordingState.setValue(1);
                startRecording();
            } else {
                // show dialog
                DialogHelper.showMessageDialog(requireContext(), null, getResources().getString(R.string.recording_warning_msg),
                        (dialog, which) -> { recordingState.setValue(1); startRecording(); }, (dialog, which) -> dialog.dismiss(), false);
            }
        }
    }

    public void setDevice(Device device) {
        // A null device is ignored and the previous device and wrapper are kept.
        if (device != null) {
            this.device = device;
            this.mqttWrapper = device.getDeviceMqttWrapper();
            // Observes the MQTT status right away only when attached with a view. Otherwise
            // onViewCreated registers it later from the same wrapper.
            if (attached && getView() != null) {
                this.mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new MediaResponseObserver(this, 0));
            }
        }
    }

    /**
     * Ends the loading and refresh indicators and re-enables swipe, then shows items or the empty
     * state; the playing marker is restored only when a device entry sits at index 0.
     */
    public final void updateLullabyList() {
        AppLogger.INSTANCE.log("Set lullaby media list");
        loading.setValue(false);
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(false);
        if (items != null && items.size() > 0) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
            emptyState.setValue(false);
            if (remoteItem != null) {
                restorePlayingState();
            }
        } else {
            emptyState.setValue(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the system request to delete media: on approval all audios known to the view
        // model are deleted from the device folder.
        if (requestCode == REQUEST_DELETE_PERMISSION) {
            if (resultCode == Activity.RESULT_OK) {
                mediaViewModel.deleteAudio(mediaViewModel.getAudios(), getRecordingFolder().getName());
            } else {
                SnackbarUtils.showSnackbarText(requireActivity(), getResources().getString(R.string.permissions_to_delete_audio), 0);
            }
        } else if (requestCode == REQUEST_UPDATE_PERMISSION) {
            // On approval the pending converted file is written over the first known audio; this
            // expects getAudios() to be non-empty.
            if (resultCode == Activity.RESULT_OK) {
                mediaViewModel.updateAudio(pendingFile, getRecordingFolder().getName(), mediaViewModel.getAudios().get(0).getUri());
            } else {
                SnackbarUtils.showSnackbarText(requireActivity(), getResources().getString(R.string.permissions_to_update_audio), 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, so nothing is decided.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {

            case PERMISSION_REQUEST_RECORD_AUDIO:
                if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // After record audio is granted, the sheet opens if scoped storage access
                        // or storage permission is held; otherwise storage is requested next.
                        if (PermissionUtils.hasScopedStorageAccess() || PermissionUtils.hasStoragePermission(getContext())) {
                            showRecordingSheet();
                        } else {
                            requestWriteStoragePermission();
                        }
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        SnackbarUtils.showSnackbarWithAction(requireActivity(), 0,
                                getResources().getString(R.string.modify_app_settings), getResources().getString(R.string.modify), new OpenSettingsClickListener(this));
                    }
                }
                break;

            case REQUEST_READ_STORAGE:
                // Grant loads the local recordings; a permanent denial points the user to app
                // settings.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadLocalRecordings();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_read_storage_description),
                            getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogHelper.dismissCurrentDialog();
                                    DialogHelper.openAppSettings(requireActivity());
                                }
                            });
                }
                break;

            case REQUEST_WRITE_STORAGE:
                // Checks that the first permission is WRITE_EXTERNAL_STORAGE; a result for the
                // full storage set with another permission first is not handled here.
                if (permissions[0].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showRecordingSheet();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_write_storage_description),
                                getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DialogHelper.dismissCurrentDialog();
                                        DialogHelper.openAppSettings(requireActivity());
                                    }
                                });
                    }
                }
        }
    }

    /**
     * Returns the device folder named by the last 8 characters of registrationId, for example
     * "ABCDEFGH12345678" gives "12345678". The id must have at least 8 characters or substring
     * throws. Missing folders are created with mkdir, one level each.
     */
    public final File getRecordingFolder() {
        String shortRegistrationId = registrationId.substring(registrationId.length() - 8);
        File rootDir = fileStorage.getMediaDir();
        File recordingDir = null;
        if (rootDir.exists()) {
            recordingDir = fileStorage.getRecordingDir(rootDir);
        } else {
            rootDir.mkdir();
            recordingDir = fileStorage.getRecordingDir(rootDir);
        }

        File myDir = new File(recordingDir, shortRegistrationId);

        if (!myDir.exists()) {
            myDir.mkdir();
        }

        return myDir;
    }

    /**
     * Builds a new sheet and binding each time, binds the shared state and time LiveData, and
     * resets them to idle and "00:00"; dismissal is handled by DialogDismissListener.
     */
    public final void showRecordingSheet() {
        sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.record_transfer_layout, null, false);
        bottomSheet = new BottomSheetDialog(requireContext());
        bottomSheet.setContentView(sheetBinding.getRoot());
        bottomSheet.show();

        sheetBinding.setViewModel(this);
        sheetBinding.setProgressLive(recordingState);
        sheetBinding.setTitleLive(timeText);
        sheetBinding.setLifecycleOwner(getViewLifecycleOwner());
        timeText.setValue("00:00");
        recordingState.setValue(0);
        bottomSheet.setOnDismissListener(new DialogDismissListener(this));
    }

    public final void startRecording() {
        AppLogger.INSTANCE.log("start recording");
        // The raw file always has the same name in the device folder, so each recording replaces
        // the previous WAV.
        String fileName = getRecordingFolder() + File.separator + "new_recording" + ".wav";
        recordingFile = new File(fileName);
        WavRecorder recordingConfigRecorder = new WavRecorder(new ActiveRecorderState(new RecordConfigImpl(1, 2, 12, 16000)),
                new AudioPermissionCallback(this));
        // The cast below expects WavFileWriter to be an AudioRecorder; it throws
        // ClassCastException otherwise.
        recorder = new WavFileWriter(recordingConfigRecorder, recordingFile);
        lastTickMillis = System.currentTimeMillis();
        AudioRecorder audioRecorder = (AudioRecorder) recorder;
        File outputFile = audioRecorder.file;
        if (outputFile == null) {
            throw new RuntimeException("file is null !");
        }
        FileOutputStream stream;
        try {
            // Opening the stream creates or truncates the file, so an earlier new_recording.wav is
            // emptied here.
            stream = new FileOutputStream(outputFile);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("could not build OutputStream from this file " + outputFile.getName(), e);
        }
        audioRecorder.output = stream;
        // The write task runs on the recorder's executor, off the UI thread; resumeRecording
        // submits the same task again.
        audioRecorder.executor.submit(audioRecorder.writeTask);
        // 150000 ms is a 2:30 cap; when it runs out, onFinish calls finishRecording.
        startCountdown(150000L);
    }

    public final void startCountdown(long millis) {
        AppLogger.INSTANCE.log(String.format("max time set in timer:%s", millis));
        // Ticks every second and shows time from summed wall-clock gaps rather than from the
        // countdown. For example, elapsedMillis of 125400 gives second 125, so minute 2, second 5
        // and "02:05"; below 60 seconds the minute stays 0.
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                long currentMillis = System.currentTimeMillis();
                long delta = currentMillis - lastTickMillis;
                lastTickMillis = currentMillis;
                elapsedMillis = elapsedMillis + delta;
                long second = elapsedMillis / 1000;
                int minute = 0;
                if (second >= 60) {
                    minute = (int) second / 60;
                    second = second % 60;
                }

                String time = String.format(Locale.getDefault(), "%02d:%02d", minute, second);
                timeText.setValue(time);
            }

            @Override
            public void onFinish() {
                // Zero remaining time means a later resume would start an already finished
                // countdown.
                remainingMillis = 0;
                finishRecording();
            }
        }.start();
    }

    public final void pauseRecording() {
        AppLogger.INSTANCE.log("pause recording");
        if (recorder != null) {
            ((ActiveRecorderState) ((RecorderBase) ((AudioRecorder) recorder).recorder).state).recording = false;
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    public final void resumeRecording() {
        AppLogger.INSTANCE.log("resume recording");
        if (recorder != null) {
            AudioRecorder audioRecorder = (AudioRecorder) recorder;
            ((ActiveRecorderState) ((RecorderBase) audioRecorder.recorder).state).recording = true;
            audioRecorder.executor.submit(audioRecorder.writeTask);
            lastTickMillis = System.currentTimeMillis();
            startCountdown(remainingMillis);
        }
    }

    public final void finishRecording() {
        try {
            if (recorder != null) {
                ((WavFileWriter) recorder).finish();
            }
        } catch (Exception ex) {
            AppLogger.INSTANCE.log(ex.getMessage());
        } finally {
            recordingState.setValue(0);
            resetRecordingState();
        }

        // recordingFile must be set, so this expects startRecording to have run; the base class
        // converts it and reports through showProgressView.
        ArrayList<String> fileList = new ArrayList<>(Arrays.asList(recordingFile.getAbsolutePath()));
        convertFile(fileList);

        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    public final void resetRecordingState() {
        timeText.setValue("00:00");
        recordingState.setValue(0);
        if (timer != null) {
            timer.cancel();
        }
        lastTickMillis = 0L;
        elapsedMillis = 0L;
        remainingMillis = 0L;
    }
}
